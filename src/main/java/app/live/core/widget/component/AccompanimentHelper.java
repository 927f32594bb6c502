package app.live.core.widget.component;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.media.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the class's accompaniment tracks on this device, one player per track id (the last three
 * digits of the material id), as the teacher's audio and accompaniment signals ask: from the
 * beginning, on from where it paused, pause, stop, seek (seconds).
 */
public class AccompanimentHelper {
    public final Map<Integer, MediaPlayer> players = new HashMap<>();

    public void playFromBegin(int id, String path) {
        stop(id);
        MediaPlayer player = prepare(id, path);
        if (player != null) {
            player.start();
        }
    }

    public void playFromCurrent(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.release();
        }
    }

    /** Moves to the position; a track that was not loaded yet is loaded and started there. */
    public void seek(String path, int id, int seconds) {
        MediaPlayer player = players.get(id);
        if (player == null) {
            player = prepare(id, path);
            if (player == null) {
                return;
            }
            player.seekTo(seconds * 1000);
            player.start();
        } else {
            player.seekTo(seconds * 1000);
        }
    }

    public boolean isPlaying(int id) {
        MediaPlayer player = players.get(id);
        return player != null && player.isPlaying();
    }

    public void release() {
        for (MediaPlayer player : players.values()) {
            player.release();
        }
        players.clear();
    }

    private MediaPlayer prepare(int id, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            AppLog.logInfo("accompaniment " + path + ": " + e);
            player.release();
            return null;
        }
        players.put(id, player);
        return player;
    }
}
