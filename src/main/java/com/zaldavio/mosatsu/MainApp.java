/*
 * Shows the picture picker, where a Gallery of thumbnails drives a ViewFlipper so the strip and
 * the large picture stay on the same index. Tapping the flipper opens the game with that index as
 * the "girl" extra. The slide direction comes from comparing the new position with the last one
 * kept in lastPosition. The static mMute flag here is the sound setting read by both activities
 * and by ManView.
 */
package com.zaldavio.mosatsu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ViewFlipper;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainApp extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener,
		AdListener {
	private ViewFlipper viewFlipper;
	static final int LEFT = 11;
	static final int RIGHT = 22;
	private static int WALLPAPER_ID = 15;
	/**
	 * Last selected gallery position. Being static, it outlives the activity instance and steers
	 * the first slide direction after recreation.
	 */
	private static int lastPosition = 0;
	private static Context mContext;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;
	public static boolean mMute = false;
	private static final int MENU_GROUP = 0x1;
	private static final int MENU_BACK = 0x2;
	private static final int MENU_MUTE = 0x3;
	private static final int MENU_HELP = 0x4;
	AdView mAdView;
	private Gallery gallery;

	private void loadAnimations() {

		slideLeftIn = AnimationUtils
				.loadAnimation(mContext, R.anim.a_slide_left_in_s);
		slideLeftOut = AnimationUtils.loadAnimation(mContext,
				R.anim.a_slide_left_out_s);
		slideRightIn = AnimationUtils.loadAnimation(mContext,
				R.anim.a_slide_right_in_s);
		slideRightOut = AnimationUtils.loadAnimation(mContext,
				R.anim.a_slide_right_out_s);
	}

	/**
	 * LEFT installs the right-slide pair and RIGHT the left-slide pair, then the flipper shows
	 * child position, which must be a valid child index.
	 */
	private void slideTo(int dir, int position) {
		switch (dir) {
		case LEFT:
			viewFlipper.setInAnimation(slideRightIn);
			viewFlipper.setOutAnimation(slideRightOut);
			break;
		case RIGHT:
			viewFlipper.setInAnimation(slideLeftIn);
			viewFlipper.setOutAnimation(slideLeftOut);
			break;
		}
		viewFlipper.setDisplayedChild(position);
	}
	
	private void initViews() {
		setContentView(R.layout.main);
		gallery = findViewById(R.id.Gallery_wallpaper);
		gallery.setAdapter(new GalleryImageAdapter(this));
		gallery.setOnItemClickListener(this);
		gallery.setOnItemSelectedListener(this);
		viewFlipper = findViewById(R.id.ViewFlipper);
		viewFlipper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Log.e("ViewFlipper","--------------->"+viewFlipper.getDisplayedChild());
				Intent intent = new Intent(MainApp.this, Main.class);
				// The displayed child index becomes Main.girl, which selects the game images. For
				// example, child 2 picks the drawables 6 IDs past g1_up and g1_back.
				intent.putExtra("girl",viewFlipper.getDisplayedChild());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MainApp.this.startActivity(intent);
			}
		});
		viewFlipper.setAnimateFirstView(true);
		viewFlipper.setClickable(true);
		viewFlipper.setDisplayedChild(0);		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext must be assigned before loadAnimations, which loads them through it.
		mContext = this;
		initViews();
		loadAnimations();
	}
	
	protected void onResume(){
		super.onResume();		
		// Issues a fresh ad request each time the activity comes to the foreground.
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
		menu.add(MENU_GROUP, MENU_BACK, 0, R.string.menu_out)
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
			finish();
			// Kills the whole process after finishing, so static state such as mMute and
			// lastPosition starts over on the next launch.
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		case MENU_MUTE:
			MainApp.mMute = !MainApp.mMute;
			break;
		case MENU_HELP:
			Intent intent = new Intent(MainApp.this, HelpMe.class);
			startActivity(intent);
			break;
		}
		// Always returns true, consuming every item, whereas Main defers to the superclass.
		return true;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("MainApp", "onItemClick");
		viewFlipper.setDisplayedChild(position);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("MainApp", "onItemSelected");
		// An equal or lower position takes RIGHT and the left-slide pair. With lastPosition at 5,
		// selecting 3 goes here, while selecting 7 takes LEFT and the right-slide pair.
		if (lastPosition >= position)
			slideTo(RIGHT, position);
		else
			slideTo(LEFT, position);
		lastPosition = position;
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}

	public void onClick(View arg0) {
		
	}
}
