/*
 * Checks the menu and ad behaviour that the picker and the game screen share. The Sound item flips
 * the static MainApp.mMute, so a toggle on one screen changes the title on the other. Help starts
 * HelpMe, and each resume logs one line under the "AD" tag.
 */
package com.zaldavio.mosatsu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/** The Sound, Help and ad parts that the picker and the game screen both have. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static ActivityController<MainApp> picker() {
		return Robolectric.buildActivity(MainApp.class).setup();
	}

	private static ActivityController<Main> game() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("girl", 1);
		return Robolectric.buildActivity(Main.class, intent).setup();
	}

	/**
	 * A fresh menu runs both create and prepare, so the title matches the current mute flag
	 * whichever hook sets it.
	 */
	private static String soundTitle(Activity screen) {
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onPrepareOptionsMenu(menu);
		return menu.findItem(0x3).getTitle().toString();
	}

	@Test
	public void soundItemTogglesSharedMute() {
		// The flag is static, so the test sets its starting value instead of relying on earlier
		// tests.
		MainApp.mMute = false;
		Activity picker = picker().get();
		Activity game = game().get();
		String off = picker.getString(R.string.menu_sound_off);
		String on = picker.getString(R.string.menu_sound_on);
		// With sound on, the item offers to turn it off.
		assertEquals(off, soundTitle(game));
		shadowOf(picker).clickMenuItem(0x3);
		assertEquals(on, soundTitle(picker));
		assertEquals(on, soundTitle(game));
		shadowOf(game).clickMenuItem(0x3);
		assertEquals(off, soundTitle(picker));
		assertEquals(off, soundTitle(game));
	}

	@Test
	public void helpItemOpensHelpScreen() {
		for (Activity screen : new Activity[] { picker().get(), game().get() }) {
			shadowOf(screen).clickMenuItem(0x4);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(HelpMe.class.getName(), intent.getComponent().getClassName());
			HelpMe help = Robolectric.buildActivity(HelpMe.class, intent).setup().get();
			// The help layout's root view is expected to be the TextView holding the help string,
			// as the first child of the content frame.
			TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(help.getString(R.string.help), text.getText().toString());
		}
	}

	@Test
	public void everyResumeRequestsAnAd() {
		for (ActivityController<?> screen : new ActivityController<?>[] { picker(), game() }) {
			// Clearing drops the log of the resume in setup, so the two later resumes should leave
			// exactly two "AD" lines.
			ShadowLog.clear();
			screen.pause().resume().pause().resume();
			assertEquals(2, ShadowLog.getLogsForTag("AD").size());
		}
	}
}
