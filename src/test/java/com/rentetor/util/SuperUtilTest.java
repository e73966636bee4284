/*
 * Checks SuperUtil's helpers under Robolectric: phone-number cleanup, field-by-field equality,
 * null-safe hashing and the cached model check, which the last test drives by resetting the cache
 * flag and setting the model through ShadowBuild.
 */
package com.rentetor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SuperUtilTest {

	/**
	 * One primitive and one nullable reference field, so equality is tested on both kinds.
	 */
	static class Point {
		int x;
		String name;

		Point(int x, String name) {
			this.x = x;
			this.name = name;
		}
	}

	@Test
	public void processCellphoneKeepsDigitsAndPlus() {
		// Spaces and parentheses are dropped and the digits and plus kept; null gives an empty
		// string.
		assertEquals("+861381234", SuperUtil.processCellphone("+86 (138) 1234"));
		assertEquals("", SuperUtil.processCellphone(null));
	}

	@Test
	public void equalsComparesEachFieldValue() {
		assertTrue(SuperUtil.equals(new Point(1, "a"), new Point(1, "a")));
		assertTrue(SuperUtil.equals(null, null));
		assertFalse(SuperUtil.equals(new Point(1, "a"), new Point(2, "a")));
		// A null field against a non-null one counts as a difference.
		assertFalse(SuperUtil.equals(new Point(1, "a"), new Point(1, null)));
		assertFalse(SuperUtil.equals(new Point(1, "a"), null));
		// Objects of different classes are never equal.
		assertFalse(SuperUtil.equals(new Point(1, "a"), "a"));
	}

	@Test
	public void hashCodeOfNullIsZero() {
		assertEquals(0, SuperUtil.hashCode(null));
		assertEquals("a".hashCode(), SuperUtil.hashCode("a"));
	}

	@Test
	public void isTattooReadsTheModelOnceAndCachesTheAnswer() {
		// Resetting to the undefined value makes the next isTattoo read the model again.
		SuperUtil.IS_MODEL_TATTOO = SuperUtil.IS_MODEL_TATTOO_UNDEFINED;
		ShadowBuild.setModel("HTC Tattoo");
		assertTrue(SuperUtil.isTattoo());
		ShadowBuild.setModel("Pixel");
		// Still true after the model changes, which shows the first answer is kept.
		assertTrue(SuperUtil.isTattoo());
		SuperUtil.IS_MODEL_TATTOO = SuperUtil.IS_MODEL_TATTOO_UNDEFINED;
		// After another reset, the model is read again and "Pixel" gives false.
		assertFalse(SuperUtil.isTattoo());
	}
}
