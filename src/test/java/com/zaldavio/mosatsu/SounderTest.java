/*
 * Checks Sounder's playback volume with the music stream at 12. The first play must use 0.5. After
 * setVolume(25) it must use 0.25, after setVolume(1) 1/12, and after setVolume(0) a right volume
 * of 0. Each call plays music1, so the shadow must record four playbacks.
 */
package com.zaldavio.mosatsu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SounderTest {
	@Test
	public void playsMusic1AtHalfStreamVolumeThenAtSetPercentage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The stream volume of 12 is the figure the later 1/12 expectation is stated against.
		context.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
		Sounder sounder = new Sounder(context);
		sounder.play("music1");
		sounder.setVolume(25);
		sounder.play("music1");
		sounder.setVolume(1);
		sounder.play("music1");
		sounder.setVolume(0);
		sounder.play("music1");
		// soundPool is private, so it is read with GameTest's reflection helper to reach its
		// shadow's record of playbacks.
		SoundPool pool = (SoundPool) GameTest.field(sounder, "soundPool");
		List<ShadowSoundPool.Playback> played = shadowOf(pool).getResourcePlaybacks(R.raw.music1);
		assertEquals(4, played.size());
		assertEquals(0.5f, played.get(0).leftVolume, 0.001);
		assertEquals(0.25f, played.get(1).leftVolume, 0.001);
		assertEquals(1 / 12f, played.get(2).leftVolume, 0.001);
		assertEquals(0, played.get(3).rightVolume, 0);
	}
}
