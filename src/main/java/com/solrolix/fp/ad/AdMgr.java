/*
 * Inflates the banner layout as a child of the activity's ad area, so it must run after the
 * activity's content view is set.
 */
package com.solrolix.fp.ad;

import android.app.Activity;

import com.solrolix.fp.R;

public class AdMgr {

	// Puts the banner layout into the main layout's ad area.
	public static void init(Activity activity) {
		activity.getLayoutInflater().inflate(R.layout.adview, activity.findViewById(R.id.ad_area));
	}
}
