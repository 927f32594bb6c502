package com.cybetra.vipsing.cameratask;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cybetra.vipsing.R;

/**
 * For the dance screens with music (effect type 9): the prompt music plays while the screen is
 * shown and stops when it is left.
 */
public class AudioObserver implements DefaultLifecycleObserver {
    public final android.content.Context context;
    public MediaPlayer player;

    public AudioObserver(android.content.Context context) {
        this.context = context;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (player == null) {
            player = MediaPlayer.create(context, R.raw.dancer_camera_tip);
        }
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
