/*
 * Runs the scratch game screen. It stores the picture index passed by the picker in a static
 * field, rebuilds the game layout and an ad request on every resume, and offers back, mute and
 * help menu items. On pause it stops the drawing loop through ManView.end().
 */
package com.zaldavio.mosatsu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Main extends Activity implements AdListener {
	/**
	 * Static so the draw thread can read it when it decodes the front and back images; onCreate
	 * overwrites it.
	 */
	public static int girl = 15;	
	public static boolean start = false;
	private static final int MENU_GROUP = 0x1;
	private static final int MENU_BACK = 0x2;
	private static final int MENU_MUTE = 0x3;
	private static final int MENU_HELP = 0x4;
	public static Context mContext;
	AdView mAdView;	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Bundle.getInt yields 0 when the key is absent, so the first picture is used in that
        // case.
        girl = extras.getInt("girl");
        
	}
	protected void onResume(){
		super.onResume();
		// Setting the layout here rather than in onCreate rebuilds the view tree every time the
		// activity returns to the foreground. initAd must come after it because it looks up adView
		// in that layout.
		setContentView(R.layout.game);
		initAd();
	}
	void initAd() {			    
		Log.e("AD", "start ad request!");
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(this);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		mAdView.loadAd(adRequest);
	}
	@Override
	public void onDismissScreen(Ad ad) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	@Override
	public void onPresentScreen(Ad ad) {
		
	}
	@Override
	public void onReceiveAd(Ad ad) {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(MENU_GROUP, MENU_BACK, 0, R.string.menu_back)
				.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(MENU_GROUP, MENU_MUTE, 0, R.string.menu_sound_off).setIcon(
				android.R.drawable.ic_menu_rotate);
		menu.add(MENU_GROUP, MENU_HELP, 0, R.string.menu_help).setIcon(
				android.R.drawable.ic_menu_help);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem sound = menu.findItem(MENU_MUTE);
		// mMute is shared with MainApp and ManView, so the title reflects a toggle made on either
		// screen.
		if (MainApp.mMute) {
			sound.setTitle(R.string.menu_sound_on);
		} else {
			sound.setTitle(R.string.menu_sound_off);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
		case MENU_BACK:
			// Returns to the picker by starting it again, then closes this screen.
			Intent intent2 = new Intent(Main.this, MainApp.class);
			startActivity(intent2);
			finish();
			break;
		case MENU_MUTE:
			MainApp.mMute = !MainApp.mMute;
			break;
		case MENU_HELP:
			Intent intent = new Intent(Main.this, HelpMe.class);
			startActivity(intent);
			break;
		}
		return super.onOptionsItemSelected(item);
	}	
	protected void onPause() {
		super.onPause();		
		// Sets the static mode that the draw thread checks, so its loop returns on its next pass.
		ManView.end();
	}
}
