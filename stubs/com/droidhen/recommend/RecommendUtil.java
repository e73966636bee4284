/*
 * Stand-in for the cross-promotion service, which is not rebuilt here: there is nothing to
 * fetch, and show opens a plain dialog.
 */
package com.droidhen.recommend;

import android.app.Activity;
import android.app.AlertDialog;

public class RecommendUtil {

	public static void fetch(Activity activity) {
	}

	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("More games").setPositiveButton(android.R.string.ok, null).show();
	}
}
