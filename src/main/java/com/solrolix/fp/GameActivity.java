/*
 * Runs a full-screen game whose play is started in native code through nativeStart, and gives that
 * game access to Android services. onCreate sets up the window, ads, sound and recommendations,
 * then starts native play at level 0. The lifecycle callbacks pass pause, resume and end on to the
 * engine's Director. A level picked in LevelList comes back through onActivityResult and restarts
 * native play at that level. The public methods expose level unlocking, sounds, sharing and store
 * links.
 */
package com.solrolix.fp;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.solrolix.fp.ad.AdMgr;
import com.solrolix.fp.data.LevelData;
import com.solrolix.fp.effect.SoundManager;
import com.droidhen.recommend.RecommendUtil;
import com.wiyun.engine.nodes.Director;
import com.rentetor.logger.LoggerFactory;
import com.rentetor.util.AndroidUtil;

public class GameActivity extends Activity {
	
	static{
		// The libraries load in a static block, so they are in place before any instance can call
		// nativeStart.
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");
		System.loadLibrary("fp");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView below, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.main);
		
		AdMgr.init(this);

		// While this activity is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		SoundManager.init(this);
		
		RecommendUtil.fetch(this);

		// Level 0 is used only here, because onActivityResult never forwards 0.
		nativeStart(0, this);
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
		LoggerFactory.logger.error(getClass(), "onResume");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
	}
	
	@Override
	protected void onDestroy() {
		// The engine is ended before the activity itself is torn down.
		Director.getInstance().end();
		super.onDestroy();
	}

	private native void nativeStart(int level ,Activity activity);
	
	public void openLevelActivity() {
		Intent i = new Intent(this, LevelList.class);
		startActivityForResult(i, REQUEST_LEVEL);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result code 2 is sent back when a level was picked
		if((requestCode == REQUEST_LEVEL) && (resultCode == 2)){
			// If the extra is missing, this defaults to 0, which the check below treats as no
			// selection.
			int level = data.getIntExtra(LEVEL_NUMBER, 0);
			LoggerFactory.logger.error(getClass(),  "level=" ,level);
			if(level != 0){
				nativeStart(level, this);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static final String LEVEL_NUMBER = "level_number";
	public static final int REQUEST_LEVEL = 1;

	public void more(){
        Uri uri = Uri.parse("market://search?q=pub:apkgame8");
        final Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
	}
	
	public void cleared(int level){
		// A level is unlocked only when the cleared level equals the current enabled value. For
		// example, with enabled 3, clearing level 3 stores 4, while replaying level 2 changes
		// nothing.
		int enabled =  LevelData.getEnableLevel(this);
		LoggerFactory.logger.error(getClass(),  "cleared",level, enabled);
		// the last level has nothing to unlock after it
		if(level == enabled && level != LevelList.LEVEL_COUNT){
			LevelData.setEnableLevel(this, level + 1);
		}
	}
	
	public void mem(){
		AndroidUtil.mem(this);
	}
	
	public void playNormalSound(int type){
		// Type codes 0 to 7 each select one sound; any other value plays nothing.
		switch (type) {
			case 0:
				SoundManager.playCleared();
				break;
			case 1:
				SoundManager.playUndo();
				break;
			case 2:
				SoundManager.playButton();
				break;
			case 3:
				SoundManager.playSelect();
				break;
			case 4:
				SoundManager.playUnSelect();
				break;
			case 5:
				SoundManager.playMove1();
				break;
			case 6:
				SoundManager.playMove2();
				break;
			case 7:
				SoundManager.playPlaced();
				break;
		}
	}
	
	public void playFruitSound(int number){
		SoundManager.playFruit(number);
	}
	
	public int isSoundOn(){
		// Returns the state as 1 or 0 rather than a boolean.
		return SoundManager.isSoundOn(this)?1:0;
	}
	
	public void setSoundOn(){
		SoundManager.setSoundState(this, true);
	}
	
	public void setSoundOff(){
		SoundManager.setSoundState(this, false);
	}
	
	
	public void share(){
		Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    // The share text fills the recommend_content string with the app name, the device model
	    // and the package name.
	    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend_content, getString(R.string.app_name),Build.MODEL, getPackageName()));
	    startActivity(intent);
	}
	
	public void showRecommend(){
		RecommendUtil.show(this);
	}

}
