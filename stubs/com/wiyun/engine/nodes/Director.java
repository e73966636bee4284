/*
 * Stand-in for the WiEngine engine's Java side, which is not rebuilt here: the game's Director
 * only notes each call it gets in the log.
 */
package com.wiyun.engine.nodes;

import android.util.Log;

public class Director {

	private static final Director instance = new Director();

	public static Director getInstance() {
		return instance;
	}

	public void pause() {
		Log.i("Director", "pause");
	}

	public void resume() {
		Log.i("Director", "resume");
	}

	public void end() {
		Log.i("Director", "end");
	}
}
