/*
 * Stores the highest open level as one int in private shared preferences, so it survives restarts;
 * a reader gets 1 when nothing is saved yet.
 */
package com.solrolix.fp.data;

import android.content.Context;
import android.content.SharedPreferences;

public class LevelData {

	private static final String PREFS = "level";
	private static final String ENABLE_LEVEL = "enable_level";

	// The highest open level; level 1 is open from the start.
	public static int getEnableLevel(Context context) {
		return prefs(context).getInt(ENABLE_LEVEL, 1);
	}

	/**
	 * Any int is stored as given, with no range check.
	 */
	public static void setEnableLevel(Context context, int level) {
		// commit writes at once, so a read straight after sees the new level.
		prefs(context).edit().putInt(ENABLE_LEVEL, level).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
