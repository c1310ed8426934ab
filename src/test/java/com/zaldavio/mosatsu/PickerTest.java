/*
 * Tests the picker screen: launched through the package's launcher intent, it shows nine
 * thumbnails in a gallery above a flipper of nine pictures and an ad banner. The selected index
 * drives the flipper, and the slide direction comes from comparing indices. Clicking the large
 * picture starts the game with that index. Gallery cell size depends on screen qualifiers, and the
 * exit item ends the process.
 */
package com.zaldavio.mosatsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ViewFlipper;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
	private static MainApp launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainApp.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainApp.class, intent).setup().get();
	}

	private static void select(Gallery gallery, int position) {
		gallery.setSelection(position);
		// Idling the main looper runs the gallery's posted selection callback before the test
		// checks the flipper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Where the flipper's incoming picture starts, as a share of its width: -1 is the left edge. */
	private static float inFrom(ViewFlipper flipper) {
		Animation in = flipper.getInAnimation();
		// With a 100-pixel width, the X translation at time 0 divided by 100 gives the start
		// position as a share of the width.
		in.initialize(100, 100, 100, 100);
		in.setStartTime(0);
		Transformation t = new Transformation();
		in.getTransformation(0, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X] / 100;
	}

	@Test
	public void launcherEntryShowsStripPicturesAndBanner() {
		MainApp app = launch();
		Gallery gallery = app.findViewById(R.id.Gallery_wallpaper);
		ViewFlipper flipper = app.findViewById(R.id.ViewFlipper);
		View banner = app.findViewById(R.id.adView);
		assertEquals(9, gallery.getAdapter().getCount());
		// The adapter's item id is the thumbnail's drawable resource, so position 8 maps to
		// g9_icon.
		assertEquals(R.drawable.g9_icon, gallery.getAdapter().getItemId(8));
		assertEquals(9, flipper.getChildCount());
		assertEquals(0, flipper.getDisplayedChild());
		assertTrue(banner instanceof AdView);
		assertEquals(50, banner.getHeight());
		assertTrue(flipper.getHeight() > 0);
	}

	@Test
	public void pickingThumbnailShowsSameIndex() {
		MainApp app = launch();
		Gallery gallery = app.findViewById(R.id.Gallery_wallpaper);
		ViewFlipper flipper = app.findViewById(R.id.ViewFlipper);
		select(gallery, 4);
		assertEquals(4, flipper.getDisplayedChild());
		// A click with a null view at position 7 moves the flipper just as selection does.
		gallery.performItemClick(null, 7, 0);
		assertEquals(7, flipper.getDisplayedChild());
	}

	@Test
	public void higherIndexSlidesRightElseLeft() {
		MainApp app = launch();
		Gallery gallery = app.findViewById(R.id.Gallery_wallpaper);
		ViewFlipper flipper = app.findViewById(R.id.ViewFlipper);
		// Going from 8 to 4 must slide in from the right edge (+1), and 4 to 6 from the left (-1).
		// Reselecting 6 gives +1, so an equal index counts as not higher.
		app.onItemSelected(gallery, null, 8, 0);
		app.onItemSelected(gallery, null, 4, 0);
		assertEquals(4, flipper.getDisplayedChild());
		assertEquals(1, inFrom(flipper), 0.01);
		app.onItemSelected(gallery, null, 6, 0);
		assertEquals(-1, inFrom(flipper), 0.01);
		app.onItemSelected(gallery, null, 6, 0);
		assertEquals(1, inFrom(flipper), 0.01);
	}

	@Test
	public void tappingLargePictureOpensGameWithItsIndex() {
		MainApp app = launch();
		select((Gallery) app.findViewById(R.id.Gallery_wallpaper), 5);
		app.findViewById(R.id.ViewFlipper).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("girl", -1));
	}

	private static ViewGroup.LayoutParams cellOn(String screen) {
		// The qualifiers are set before the adapter is built so it reads the new configuration.
		// With mdpi, dp and pixels match.
		RuntimeEnvironment.setQualifiers(screen);
		return new GalleryImageAdapter(RuntimeEnvironment.getApplication()).getView(0, null, null).getLayoutParams();
	}

	@Test
	public void cellsGrowWhenEitherScreenSideReaches800() {
		// A height of 799 keeps 100 by 100 cells. An 800 on either side gives 214 by 160.
		ViewGroup.LayoutParams small = cellOn("w480dp-h799dp-mdpi");
		assertEquals(100, small.width);
		assertEquals(100, small.height);
		for (String large : new String[] { "w480dp-h800dp-mdpi", "w800dp-h480dp-mdpi" }) {
			ViewGroup.LayoutParams cell = cellOn(large);
			assertEquals(214, cell.width);
			assertEquals(160, cell.height);
		}
	}

	@Test
	public void exitFinishesAndEndsProcess() {
		MainApp app = launch();
		// Clearing earlier kills makes wasKilled reflect only the exit item.
		ShadowProcess.clearKilledProcesses();
		shadowOf(app).clickMenuItem(0x2);
		assertTrue(app.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
