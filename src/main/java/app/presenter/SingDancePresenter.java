/*
 * Keeps one MediaPlayer and an optional CountDownTimer for the grades and rank screens, downloads
 * song files into the app's Downloads folder and forwards page events to the base requester. A
 * download is copied into a ".part" file in the callback, renamed, then posted through mainHandler
 * to the main thread, where onFileReady hands it to the screen. preparePlayer releases any earlier
 * player before building a new one. releasePlayer cancels the timer and nulls the player, after
 * which togglePlayPause, stopPlayback and setPosition do nothing.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.task.SingDanceGradesActivity;
import com.cybetra.vipsing.ui.task.SingDanceRankActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;
import app.rx.ApiRequester;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Song playback, song downloads and event reports of the singing preparation and result screens.
 * The song-library twins subclass it (KaraokeGradesPresenter, KaraokePresenter) and route its
 * callbacks to their own screens.
 */
public class SingDancePresenter<V extends BaseActivity> extends ApiRequester<V> {

    /** The screen, as value. */
    public V view;
    /**
     * Null until preparePlayer succeeds and again after releasePlayer, so each playback method
     * here checks it first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Never assigned in this class; releasePlayer cancels it when set, so a poller such as
     * SingCountDownTimer stops before the player goes.
     */
    public CountDownTimer countDownTimer;
    /**
     * Bound to the main looper, so results and toasts reach the screen on the UI thread whichever
     * thread the download callback runs on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SingDancePresenter(V view) {
        super(view);
        this.view = view;
    }

    public static String loginId() {
        return PreferenceStore.getInstance().preferences.getString("loginid", null);
    }

    /**
     * Downloads url into Downloads under its last path segment (1 original, 2 accompaniment,
     * 3 MIDI) and reports the file to the screen on the main thread.
     */
    public void downloadFile(String url, int id) {
        // The call is queued asynchronously; the callback captures url and id, so each download
        // reports its own id.
        api.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                V screen = view;
                // A missing screen, a non-2xx status or an empty body all take the failure path,
                // e.g. a 404 is logged as "HTTP 404" and ends in the toast.
                if (screen == null || !response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The name is the text after the last "/", e.g. ".../songs/a1.mp3" gives a1.mp3;
                // with no "/" lastIndexOf is -1 and the whole url is used.
                File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf("/") + 1));
                // Bytes go to a sibling ".part" file first, so the final name appears only once
                // the copy has run to the end of the stream.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    // Copies in 8 KB chunks until read returns -1; try-with-resources closes both
                    // streams even when a write throws.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    // A stream error returns before the rename, so the final name is not created.
                    onFailure(call, e);
                    return;
                }
                part.renameTo(file);
                // The screen may finish while the download runs, so it is checked again on the
                // main thread before onFileReady.
                mainHandler.post(() -> {
                    if (view != null && !view.isFinishing()) {
                        onFileReady(file, id);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logged with the url; the toast is posted to the main thread and skipped if the
                // screen is gone or finishing.
                AppLog.logInfo("download failed: " + url + " " + t);
                mainHandler.post(() -> {
                    if (view != null && !view.isFinishing()) {
                        view.showToast("下载失败，请检查网络后重试");
                    }
                });
            }
        });
    }

    /** A downloaded file reaches the screen. */
    public void onFileReady(File file, int id) {
        ((SingDanceGradesActivity) view).onFileDownloaded(file, id);
    }

    /** The play button shows pause while playing. */
    public void showPlaying(boolean playing) {
        // Any other screen type gets no icon update.
        if (view instanceof SingDanceGradesActivity) {
            ((SingDanceGradesActivity) view).updatePlayIcon(playing);
        } else if (view instanceof SingDanceRankActivity) {
            ((SingDanceRankActivity) view).updatePlayIcon(playing);
        }
    }

    /** A prepared recording on the result screen: its length is shown and it starts playing. */
    public void onPlayerPrepared(int seconds) {
        ((SingDanceRankActivity) view).setMusicDuration(seconds);
        ((SingDanceRankActivity) view).togglePlay();
    }

    /**
     * Each call flips playback and the icon together; before a player is prepared nothing happens.
     */
    public void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showPlaying(false);
        } else {
            mediaPlayer.start();
            showPlaying(true);
        }
    }

    /** Pauses and rewinds, keeping the player. */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Rewinding to 0 makes the next start play from the beginning; the icon is not changed
            // here.
            mediaPlayer.seekTo(0);
        }
    }

    public void releasePlayer() {
        // The timer is cancelled first so it cannot query a player that is being released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setPosition(int milliseconds) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(milliseconds);
        }
    }

    /**
     * Seconds become milliseconds, e.g. 75 gives 75000.
     */
    public void seekTo(int seconds) {
        setPosition(seconds * 1000);
    }

    /** Prepares the recording at path for the result screen (see onPlayerPrepared). */
    public void preparePlayer(String path) {
        // Drops any earlier player and cancels the timer, so only the new player stays referenced.
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepare is synchronous, so the duration is known right after; it is in milliseconds
            // and cut to whole seconds, e.g. 185400 gives 185.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            onPlayerPrepared(mediaPlayer.getDuration() / 1000);
        } catch (IOException e) {
            // The half-built player is released and a playback-failed toast shows only while the
            // screen is still up.
            e.printStackTrace();
            releasePlayer();
            if (view != null && !view.isFinishing()) {
                view.showToast("播放失败，请稍后重试");
            }
        }
    }

    public void reportLessonEvent(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }
}
