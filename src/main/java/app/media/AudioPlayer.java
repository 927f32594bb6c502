/*
 * Plays one audio source at a time through a single MediaPlayer reached via the Holder or
 * InstanceHolder instance. The source can be a raw resource that starts at once, a URL prepared
 * synchronously that waits for togglePlayPause, or a URL prepared asynchronously that can start
 * once it is fully buffered. Elapsed time is counted apart from the player by progressTask, which
 * re-posts itself every second on handler and shares durationSeconds and elapsedSeconds with the
 * play methods. A PlayerListener assigned before playback receives progress, state codes, prepared
 * and completion calls. release drops the MediaPlayer, and the next play call builds a new one.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.RawRes;

import java.io.IOException;

public class AudioPlayer {
    public MediaPlayer player;
    public PlayerListener listener;
    public Handler handler;
    public int durationSeconds = 0;    // 总时长
    public int elapsedSeconds = 0;    // 已过时长
    /**
     * Each run adds one second. While elapsedSeconds is at most durationSeconds, it re-posts
     * itself for one second later and reports progress. Once it passes the duration, it calls
     * onFinish, resets the count and stops posting; with a 4-second duration, the fifth run
     * finishes.
     */
    public Runnable progressTask = new Runnable() { // 播放进度回调
        @Override
        public void run() {
            elapsedSeconds++;
            if (elapsedSeconds <= durationSeconds) {
                handler.postDelayed(progressTask, 1000);
                if (listener != null)
                    listener.onProgress(elapsedSeconds, elapsedSeconds * 100 / durationSeconds);
            } else {
                if (listener != null) listener.onFinish();
                elapsedSeconds = 0;
            }
        }
    };

    /**
     * Private, so every caller shares the holder's instance.
     */
    private AudioPlayer() {
    }

    /**
     * Milliseconds from the MediaPlayer, or 0 when there is none; callers divide by 1000 to get
     * seconds.
     */
    public int getDuration() {
        if (player != null)
            return player.getDuration();
        else return 0;
    }

    public void pause() {
        // The tick is removed even when nothing is playing, while onStateChanged(2) fires only if
        // the player was actually playing.
        if (handler != null)
            handler.removeCallbacks(progressTask);
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                if (listener != null)
                    listener.onStateChanged(2);
            }
        }
    }

    public void stop() {
        // No listener call is made here, and elapsedSeconds is reset only if the player was
        // playing.
        if (handler != null)
            handler.removeCallbacks(progressTask);
        if (player != null) {
            if (player.isPlaying()) {
                // Paused and rewound rather than stopped, so the player stays prepared and a later
                // togglePlayPause starts it again from the beginning.
                player.pause();
                player.seekTo(0);
                elapsedSeconds = 0;
            }
        }
    }

    public void release() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        durationSeconds = 0;
        elapsedSeconds = 0;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            // Nulling the field makes getDuration return 0 and lets playUrl and playUrlAsync
            // create a fresh MediaPlayer.
            player = null;
        }
    }

    /**
     * @Description: 播放停止
     */
    public void togglePlayPause() {
        // Does nothing when no player exists. Resuming posts progressTask at once, so
        // elapsedSeconds gains a second immediately on each resume.
        if (player != null && player.isPlaying()) {
            player.pause();
            if (handler != null)
                handler.removeCallbacks(progressTask);
            if (listener != null)
                listener.onStateChanged(2);
        } else if (player != null && !player.isPlaying()) {
            player.start();
            if (handler != null)
                handler.post(progressTask);
            if (listener != null)
                listener.onStateChanged(1);
        }
    }

    /**
     * onProgress and onFinish come from progressTask, onStateChanged from pause and
     * togglePlayPause, and onPrepared2 and onCompletion2 from the play methods.
     */
    public interface PlayerListener {
        /**
         * @desc 播放进度
         * @param elapsedTime 已播放的时间
         * @param percentage  播放的百分比
         */
        void onProgress(int elapsedTime, int percentage);

        /**
         * @param state 1-播放中，2-暂停
         */
        void onStateChanged(int state);

        /**
         * @desc 准播完成
         */
        void onPrepared2(int duration);

        /**
         * @desc 播放完成
         */
        void onCompletion2(int duration);

        /**
         * @desc 计时超过总时长
         */
        void onFinish();
    }

    /**
     * A player left from an earlier call is released and a new one is created for resId.
     */
    public void playResource(Context context, @RawRes int resId, boolean showProgress) {
        elapsedSeconds = 0;
        // The old player is released before the field is replaced, which frees its native
        // resources.
        if (player != null) {
            player.release();
        }
        // MediaPlayer.create returns a player already prepared for the resource, so start can
        // follow without calling prepare.
        player = MediaPlayer.create(context, resId);
        // A handler is created only when showProgress is true, but an existing one is reused
        // either way, so ticks keep running once any earlier call asked for them. Handler() binds
        // to the calling thread's Looper, so ticks run on that thread.
        if (handler == null && showProgress) {
            handler = new Handler();
        } else if (handler != null) {
            // Clears a tick left from the previous track and reports zero progress so the display
            // resets.
            handler.removeCallbacks(progressTask);
            if (listener != null)
                listener.onProgress(0, 0);
        }
        player.setScreenOnWhilePlaying(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null)
                    listener.onPrepared2(durationSeconds);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion2(durationSeconds);
                }
            }
        });
        // Whole seconds: 125400 ms gives 125.
        durationSeconds = getDuration() / 1000;
        if (handler != null)
            handler.post(progressTask);
        player.start();
    }

    public void playUrl(String url, boolean showProgress) {
        elapsedSeconds = 0;
        if (player == null) {
            player = new MediaPlayer();
        }
        if (handler == null && showProgress) {
            handler = new Handler();
        } else if (handler != null) {
            handler.removeCallbacks(progressTask);
            if (listener != null)
                listener.onProgress(0, 0);
        }
        try {
            // reset returns the reused player to the idle state, which setDataSource requires.
            player.reset();
            player.setDataSource(url);
            player.setScreenOnWhilePlaying(true);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        // Completion reports 0 here instead of durationSeconds.
                        listener.onCompletion2(0);
                    }
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is known only after preparation, so it is read here rather than
                    // before prepare.
                    durationSeconds = getDuration() / 1000;
                    if (listener != null)
                        listener.onPrepared2(durationSeconds);
                }
            });
            // Blocks the calling thread until the source is ready. Playback does not start and no
            // tick is posted, so a later togglePlayPause starts it.
            player.prepare();
        } catch (IOException e) {
            // A failing setDataSource or prepare is only printed; no listener call reports it.
            e.printStackTrace();
        }
    }

    public void playUrlAsync(String url, boolean autoStart, boolean showProgress) {
        // An empty or null URL returns before any state is changed.
        if (TextUtils.isEmpty(url)) return;
        elapsedSeconds = 0;
        if (player == null) {
            player = new MediaPlayer();
        }
        if (handler == null && showProgress) {
            handler = new Handler();
        } else if (handler != null) {
            handler.removeCallbacks(progressTask);
            if (listener != null)
                listener.onProgress(0, 0);
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.setScreenOnWhilePlaying(true);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                    // Treats full buffering with no ticks yet as "ready" and then stops listening,
                    // so later buffering updates do not restart playback.
                    if (percent >= 100 && elapsedSeconds == 0) {
                        mediaPlayer.setOnBufferingUpdateListener(null);
                        durationSeconds = getDuration() / 1000;
                        if (listener != null)
                            listener.onPrepared2(durationSeconds);
                        if (autoStart) {
                            // Without autoStart, the listener only learns the duration, and the
                            // caller starts playback later, for example with togglePlayPause.
                            player.start();
                            if (handler != null)
                                handler.post(progressTask);
                        }
                    }
                }
            });
            // Returns immediately; readiness is then taken from the buffering listener above, not
            // from an OnPreparedListener.
            player.prepareAsync(); // 异步缓冲
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JVM initializes this nested class on first access, so the single instance is created
     * once and lazily.
     */
    public static class InstanceHolder {
        public static final AudioPlayer instance = new AudioPlayer();
    }

    /** The holder name most callers use; the same single instance. */
    public static class Holder {
        /**
         * Refers to the very same object as InstanceHolder.instance.
         */
        public static final AudioPlayer INSTANCE = InstanceHolder.instance;
    }

    /** Plays a raw sound, as playResource. */
    public void play(Context context, @RawRes int resId, boolean showProgress) {
        playResource(context, resId, showProgress);
    }

    /** Plays a URL once it is buffered, as playUrlAsync. */
    public void play(String url, boolean autoStart, boolean showProgress) {
        playUrlAsync(url, autoStart, showProgress);
    }
}
