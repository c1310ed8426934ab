/*
 * Drives the game screen under Robolectric and checks what scratching does to the picture. It
 * opens Main with a "girl" extra and fires the surface callbacks by hand. Then it reads the view's
 * private front pixel array through reflection and compares it with decoded picture resources. It
 * also counts sound playbacks through the SoundPool shadow and checks that the draw thread ends
 * when the surface goes. Every helper but field uses view or front, so open must run before them.
 */
package com.zaldavio.mosatsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/**
	 * Opaque white in ARGB, the colour the first pass leaves on a patch's rim.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private ActivityController<Main> controller;
	private ManView view;
	private int[] front;
	private int cover;

	/**
	 * getDeclaredField searches only the runtime class of owner, not its superclasses, so only
	 * fields declared there can be reached; SounderTest reuses this helper.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Opens the game as the picker does and plays the host's part: the surface is ready. */
	private void open(int girl) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("girl", girl);
		controller = Robolectric.buildActivity(Main.class, intent).setup();
		view = controller.get().findViewById(R.id.ManView);
		SurfaceHolder holder = view.getHolder();
		// Robolectric does not create the surface itself, so each registered callback gets
		// surfaceCreated here, as the host would call it.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		front = (int[]) field(view, "mFrontPixels");
		// The cover colour is taken from the first pixel before any touch, so the tests expect
		// that corner to be unrevealed on opening.
		cover = front[0];
	}

	@After
	public void pause() {
		// Pausing after each test stops the running game; the null check covers tests that never
		// called open.
		if (controller != null) controller.pause();
	}

	private int pixel(int resource, int x, int y) {
		return BitmapFactory.decodeResource(view.getResources(), resource).getPixel(x, y);
	}

	/**
	 * Down time and event time are both now, and the meta state is 0; the event goes straight to
	 * onTouchEvent without view dispatch.
	 */
	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void draw(int x, int y) throws Exception {
		// draw(int, int) is private, so it is called through reflection to paint one patch without
		// touch handling or sound.
		Method draw = ManView.class.getDeclaredMethod("draw", int.class, int.class);
		draw.setAccessible(true);
		draw.invoke(view, x, y);
	}

	private int playbacks() throws Exception {
		SoundPool pool = (SoundPool) field(view.mSounder, "soundPool");
		return shadowOf(pool).getResourcePlaybacks(R.raw.music1).size();
	}

	@Test
	public void scratchRevealsPickedPictureWithSoundUntilPause() throws Exception {
		open(2);
		// front is row-major and 320 wide, so pixel (100, 200) sits at 100 + 200 * 320 = 64100.
		// Girl index 2 opens the g3 pictures, with the up picture as the untouched cover.
		assertEquals(pixel(R.drawable.g3_up, 100, 200), front[100 + 200 * 320]);
		// The draw thread's first frame arms the sound.
		Thread.sleep(400);
		// Muting on the down event must give no playback. Unmuting before the two moves must then
		// give exactly one.
		MainApp.mMute = true;
		touch(MotionEvent.ACTION_DOWN, 100, 200);
		assertEquals(0, playbacks());
		MainApp.mMute = false;
		touch(MotionEvent.ACTION_MOVE, 200, 300);
		touch(MotionEvent.ACTION_MOVE, 210, 300);
		assertEquals(1, playbacks());
		int hidden = pixel(R.drawable.g3_back, 100, 200);
		// If the hidden pixel matched the cover, the equality checks below would pass without any
		// reveal.
		assertTrue(hidden != cover);
		assertEquals(hidden, front[100 + 200 * 320]);
		assertEquals(hidden, front[200 + 300 * 320]);

		// The thread reference is kept before pausing because the check after the destroy
		// callbacks expects surfaceDestroyed to return only once that thread has ended.
		Thread thread = view._drawThread;
		assertTrue(thread.isAlive());
		controller.pause();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(view.getHolder());
		}
		assertFalse(thread.isAlive());
	}

	@Test
	public void firstPassWhitensRimThenOnlyReveals() throws Exception {
		open(0);
		// The hidden colour is read at (0, 0) but compared near (100, 200), so the test expects
		// g1_back to have that one colour at all these spots.
		int hidden = pixel(R.drawable.g1_back, 0, 0);
		// On the first pass at (100, 200), pixels up to 4 columns right or 4 rows down show the
		// picture, while those 5 away turn white.
		draw(100, 200);
		assertEquals(hidden, front[100 + 200 * 320]);
		assertEquals(hidden, front[104 + 200 * 320]);
		assertEquals(hidden, front[100 + 204 * 320]);
		assertEquals(WHITE, front[105 + 200 * 320]);
		assertEquals(WHITE, front[100 + 205 * 320]);
		assertEquals(WHITE, front[107 + 201 * 320]);
		// The patch tapers on its right and ends a column past the touch on its left.
		assertEquals(cover, front[107 + 202 * 320]);
		assertEquals(cover, front[108 + 200 * 320]);
		assertEquals(cover, front[93 + 200 * 320]);
		// A second pass over the same spot turns the white rim into picture, so only the first
		// pass whitens.
		draw(100, 200);
		assertEquals(hidden, front[105 + 200 * 320]);
		assertEquals(hidden, front[107 + 201 * 320]);
	}

	@Test
	public void touchScattersThreePatchesNearFinger() throws Exception {
		// Muting before opening keeps the touches from playing sound.
		MainApp.mMute = true;
		open(4);
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		int changed = 0;
		// Every pixel that left the cover must lie within 16 columns and 14 rows of the touch, the
		// box the three patches scatter in.
		for (int i = 0; i < front.length; ++i) {
			if (front[i] == cover) continue;
			++changed;
			assertTrue(Math.abs(i % 320 - 160) <= 16 && Math.abs(i / 320 - 240) <= 14);
		}
		// One patch alone changes 188 pixels.
		assertTrue(changed > 188);
		// Patches that reach past the picture's edges are cut there.
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		// (319, 479) is the far corner; these two touches pass only if neither throws when its
		// patches reach past the edges.
		touch(MotionEvent.ACTION_MOVE, 319, 479);
	}

	@Test
	public void backOpensPickerAndClosesGame() throws Exception {
		open(0);
		// Item 0x2 on the game screen must start the picker and finish the game.
		shadowOf(controller.get()).clickMenuItem(0x2);
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(MainApp.class.getName(), started.getComponent().getClassName());
		assertTrue(controller.get().isFinishing());
	}
}
