/*
 * Drives GameActivity under Robolectric through its public methods and checks the results via
 * shadows: window flags and banner at launch, share and market intents, memory logging, level
 * choice through LevelList, unlocking on clear, and the sound switch. Sound checks read
 * SoundManager's private static pool by reflection, and log checks take the last line for a
 * class's simple-name tag, which is how LoggerFactory tags. Level and sound settings sit in shared
 * preferences, so a value saved through one launched activity is seen by the next one.
 */
package com.solrolix.fp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;

import java.util.List;

import com.solrolix.fp.data.LevelData;
import com.solrolix.fp.effect.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Same order as SoundManager's normal sounds, so index i is the sound that code i must play.
	 */
	private static final int[] NORMAL_SOUNDS = {R.raw.cleared, R.raw.undo, R.raw.button, R.raw.select,
			R.raw.unselect, R.raw.move_1, R.raw.move_2, R.raw.placed};

	// Starts the app as the launcher does.
	private static GameActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup carries the activity through create, start and resume, so it is running when
		// returned.
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	private static ShadowSoundPool sounds() {
		// Reads the pool at each call, so checks see whichever pool init built last.
		return shadowOf((SoundPool) ReflectionHelpers.getStaticField(SoundManager.class, "soundPool"));
	}

	private static String lastLog(Class<?> cls) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(cls.getSimpleName());
		// Throws if nothing was logged under that tag, and fails unless the last line is at error
		// level.
		ShadowLog.LogItem last = logs.get(logs.size() - 1);
		assertEquals(Log.ERROR, last.type);
		return last.msg;
	}

	@Test
	public void launchOpensTheGameFullScreenWithItsBannerAndSound() {
		GameActivity game = launch();
		int flags = LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_KEEP_SCREEN_ON;
		// Masking checks that both flags are set, whatever other flags there are.
		assertEquals(flags, game.getWindow().getAttributes().flags & flags);
		assertNotNull(game.findViewById(R.id.ad_area).findViewById(R.id.adview));
		// The volume keys then adjust the music stream, the one SoundManager plays on.
		assertEquals(AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
		game.playNormalSound(0);
		assertTrue(sounds().wasResourcePlayed(R.raw.cleared));
	}

	@Test
	public void shareSendsTheAppModelAndPackage() {
		GameActivity game = launch();
		game.share();
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		// The text itself is the failure message, so a failing run shows what was sent.
		assertTrue(text, text.contains("FP") && text.contains(Build.MODEL) && text.contains("com.solrolix.fp"));
	}

	@Test
	public void moreSearchesTheMarketForThePublisher() {
		GameActivity game = launch();
		game.more();
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("market://search?q=pub:apkgame8", sent.getDataString());
	}

	@Test
	public void memLogsTheMemoryFigures() {
		// mem goes through AndroidUtil, so its line is tagged with AndroidUtil's simple name.
		launch().mem();
		String line = lastLog(com.rentetor.util.AndroidUtil.class);
		assertTrue(line, line.contains("availMem") && line.contains("maxMemory"));
	}

	@Test
	public void choosingAnOpenLevelStartsTheGameWithIt() {
		GameActivity game = launch();
		// With 3 open, positions 0 to 2 are unlocked and position 3 (level 4) is the first locked
		// one.
		LevelData.setEnableLevel(game, 3);
		game.openLevelActivity();
		Intent open = shadowOf(game).getNextStartedActivityForResult().intent;
		LevelList levels = Robolectric.buildActivity(LevelList.class, open).setup().get();
		ListView list = levels.getListView();
		assertEquals(40, list.getCount());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.lock).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.lock).getVisibility());

		// Clicking locked level 4 leaves the list open.
		list.performItemClick(null, 3, 3);
		assertFalse(levels.isFinishing());
		list.performItemClick(null, 2, 2);
		assertTrue(levels.isFinishing());
		// Gives the list's result back to the game as the answer to the request it started, which
		// it logs.
		shadowOf(game).receiveResult(open, shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());
		assertEquals("level= 3", lastLog(GameActivity.class));
	}

	@Test
	public void clearingTheHighestOpenLevelOpensTheNext() {
		GameActivity game = launch();
		// Clearing level 1 twice leaves 2 open, not 3, so only clearing the highest open level
		// raises it.
		game.cleared(1);
		game.cleared(1);
		// Read through a fresh launch, this shows the level was saved.
		assertEquals(2, LevelData.getEnableLevel(launch()));
		LevelData.setEnableLevel(game, 40);
		// Clearing the last level keeps 40, as there is no level 41.
		game.cleared(40);
		assertEquals(40, LevelData.getEnableLevel(game));
	}

	@Test
	public void eachSoundCodePlaysItsOwnSound() {
		GameActivity game = launch();
		// Codes -1 and 8 fall outside the table and must play nothing; each code from 0 to 7 plays
		// only its own sound.
		for (int code = -1; code <= NORMAL_SOUNDS.length; code++) {
			sounds().clearPlayed();
			game.playNormalSound(code);
			for (int i = 0; i < NORMAL_SOUNDS.length; i++) {
				assertEquals("code " + code, i == code, sounds().wasResourcePlayed(NORMAL_SOUNDS[i]));
			}
		}
		// Fruits count from 1, so 5 plays sf05.
		game.playFruitSound(5);
		assertTrue(sounds().wasResourcePlayed(R.raw.sf05));
	}

	@Test
	public void soundOffSilencesEverySoundAndOutlivesTheActivity() {
		// The switch is set off in one activity and read back by the next launch.
		launch().setSoundOff();
		GameActivity game = launch();
		// isSoundOn reports 0 for off and 1 for on.
		assertEquals(0, game.isSoundOn());
		game.playNormalSound(0);
		game.playFruitSound(1);
		// While off, neither normal nor fruit sounds play.
		assertFalse(sounds().wasResourcePlayed(R.raw.cleared) || sounds().wasResourcePlayed(R.raw.sf01));
		game.setSoundOn();
		assertEquals(1, game.isSoundOn());
		game.playFruitSound(1);
		assertTrue(sounds().wasResourcePlayed(R.raw.sf01));
	}
}
