package app.base.core.listener;

import android.media.SoundPool;

import com.cybetra.vipsing.ui.TestFragment;

/**
 * Plays a SoundPool sound once it has loaded, at full volume, looping the given number of extra times.
 */
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final TestFragment fragment;
    public final SoundPool soundPool;
    public final int soundId;
    public final float maxVolume;
    public final int loop;

    public SoundLoadListener(TestFragment fragment, SoundPool soundPool, int soundId, float maxVolume, int loop) {
        this.fragment = fragment;
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.maxVolume = maxVolume;
        this.loop = loop;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        if (status == 0 && sampleId == soundId) {
            soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
        }
    }
}
