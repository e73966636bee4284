/*
 * Plays the game's short sounds through one static SoundPool, with an on/off switch saved in
 * private preferences. init must run before any play call, since play uses the pool and the
 * resource-to-sound-id map that init fills. Each play method names a raw resource, and play looks
 * up the id saved at load time and plays it only when the cached switch is on. setSoundState
 * changes the cached switch and the saved value together, so later plays and later init calls
 * agree.
 */
package com.solrolix.fp.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.solrolix.fp.R;

public class SoundManager {

	private static final String PREFS = "sound";
	private static final String SOUND_ON = "sound_on";
	/**
	 * The order sets the fruit numbers: index i is fruit i + 1.
	 */
	private static final int[] FRUITS = {R.raw.sf01, R.raw.sf02, R.raw.sf03, R.raw.sf04,
			R.raw.sf05, R.raw.sf06, R.raw.sf07, R.raw.sf08};
	private static final int[] NORMAL = {R.raw.cleared, R.raw.undo, R.raw.button, R.raw.select,
			R.raw.unselect, R.raw.move_1, R.raw.move_2, R.raw.placed};

	private static SoundPool soundPool;
	// resource id -> SoundPool sound id
	private static final SparseIntArray sounds = new SparseIntArray();
	/**
	 * Cached copy of the saved switch, so play does not read preferences each time.
	 */
	private static boolean soundOn;

	// Loads every sound on the music stream, the one the volume keys adjust.
	public static void init(Context context) {
		soundOn = isSoundOn(context);
		// Up to 4 sounds can play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int[] group : new int[][] {NORMAL, FRUITS}) {
			for (int res : group) {
				sounds.put(res, soundPool.load(context, res, 1));
			}
		}
	}

	private static void play(int res) {
		if (soundOn) {
			// Full volume on both channels, no repeat, normal speed.
			soundPool.play(sounds.get(res), 1, 1, 0, 0, 1);
		}
	}

	public static void playCleared() {
		play(R.raw.cleared);
	}

	public static void playUndo() {
		play(R.raw.undo);
	}

	public static void playButton() {
		play(R.raw.button);
	}

	public static void playSelect() {
		play(R.raw.select);
	}

	public static void playUnSelect() {
		play(R.raw.unselect);
	}

	public static void playMove1() {
		play(R.raw.move_1);
	}

	public static void playMove2() {
		play(R.raw.move_2);
	}

	public static void playPlaced() {
		play(R.raw.placed);
	}

	// Fruits are numbered from 1 to 8.
	public static void playFruit(int number) {
		// Number 1 plays sf01; a number outside 1 to 8 throws ArrayIndexOutOfBoundsException.
		play(FRUITS[number - 1]);
	}

	// The sound is on until it is turned off.
	public static boolean isSoundOn(Context context) {
		return prefs(context).getBoolean(SOUND_ON, true);
	}

	public static void setSoundState(Context context, boolean on) {
		soundOn = on;
		prefs(context).edit().putBoolean(SOUND_ON, on).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
