/*
 * Plays sounds through a SoundPool on the music stream, mapping names to sample ids loaded from
 * raw resources, with one sound loaded at construction. The public play keeps the newest stream id
 * so stop can halt it. The private play turns the stored volume into a share of the current stream
 * volume. Calling delete unloads that sound and releases the pool.
 */
package com.zaldavio.mosatsu;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class Sounder {
    private SoundPool soundPool;
    private HashMap<String, Integer> soundPoolMap;
    private Context context;
    private int volume;
    public static int MaxStreams = 2;

    private int streamId = 0;

    public Sounder(Context c) {
        context = c;

        AudioManager audioM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        volume = audioM.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Starts at half the current music-stream volume, so 12 becomes 6.
        volume /= 2;
        // 创建SoundPool对象
        soundPool = new SoundPool(MaxStreams, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap = new HashMap<String, Integer>();
        loadSound("music1", R.raw.music1);

    }

    public void delete() {
        unloadSound("music1");
        soundPool.release();
    }

    public void unloadSound(String soundName) {
        // Checking for null first means an unknown name is ignored instead of failing when the
        // Integer is unboxed.
        if (null != soundPoolMap.get(soundName)) {
            int id = soundPoolMap.get(soundName);
            soundPool.unload(id);
        }
    }

    public void loadSound(String soundName, int id) {
        int sndId = soundPool.load(context, id, 0);
        soundPoolMap.put(soundName, sndId);
    }

    public void play(String soundName) {
        // Only the newest stream id is kept, and each call overwrites the last one.
        streamId = play(soundName, false);
    }

    public void stop(String soundName) {
        soundPool.stop(streamId);
    }

    /**
     * v is a percent of the current stream volume. With stream volume 10, v=25 gives 2 after
     * truncation, and v=5 gives 0, which is raised to 1 so any nonzero v stays audible.
     */
    void setVolume(int v) {
        if (0 != v) {
            AudioManager audioM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            volume = audioM.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.e("CMIDIPlayer", "volume is: " + v / 100.0f);
            volume = (int) (volume * (v / 100.0f));
            Log.e("CMIDIPlayer", "volume is: " + volume);
            if (0 == volume) {
                volume = 1;
            }
        } else {
            volume = 0;
        }
    }

    private int play(String soundName, boolean isLoop) {
        int id = soundPoolMap.get(soundName);
        Log.e("CMIDIPlayer", "id = " + id);
        // SoundPool takes a share (0 to 1) of the stream volume, so volume 6 on stream 12 plays at
        // 0.5.
        AudioManager audioM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float level = (float) volume / audioM.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Priority 1, loop 0 so it plays once, and rate 1.0 for normal speed.
        return soundPool.play(id, level, level, 1, 0, 1.0f);
    }
}
