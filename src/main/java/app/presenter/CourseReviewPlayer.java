/*
 * Drives a course review screen's audio: a lyric-synced track, a guide voice and a tip sound.
 * downloadLrc saves a lyric file and hands it to loadMusic, which fills the lyric view and calls
 * loadVoice to prepare the track. When asked to play, the prepared listener starts the track, a
 * Timer running ProgressTask to move the lyric highlight, and progressRunnable on the handler to
 * count seconds. When the guide voice ends with playTip set, onCompletion3 resumes what the
 * current review item's resourceType calls for. submitReviewAndNext uploads a review log and
 * advances the screen. player, progressTimer, position and duration are shared by these callbacks
 * and the screen.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ReviewDetails;
import com.cybetra.vipsing.ui.homepage.CourseReviewActivity;
import com.cybetra.vipsing.widget.lrc.impl.LrcView;

import app.media.AppLog;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.media.MediaPlayerHolder;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.widget.lrc.model.LrcLine;
import app.widget.lrc.model.LrcParser;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CourseReviewPlayer extends ApiRequester<CourseReviewActivity> implements MediaPlayerHolder.PlayerListener {
    /**
     * mediaPlayer is the instance wrapped by voicePlayer for guide voices; player is the
     * lyric-synced track, created anew by each loadVoice call and null until the first one.
     */
    public MediaPlayer mediaPlayer, player;
    public Handler handler;
    public MediaPlayerHolder voicePlayer, tipPlayer;
    public Timer progressTimer; //进度监听
    public TimerTask progressTask;//更新UI的段落顺序的线程
    /**
     * Milliseconds between ProgressTask runs, so at the default the lyric highlight is rechecked
     * ten times a second.
     */
    public int updatePeriod = 100;
    /**
     * duration is the track length in milliseconds taken from the prepared player; position is the
     * whole seconds progressRunnable has counted, reset to 0 on stop, completion or wrap-around.
     */
    public int duration = 0, position = 0;

    /**
     * The field initializer for listener has already run when this body executes, so tipPlayer
     * gets a non-null listener. Guide voice completions reach this object's onCompletion3, which
     * can resume other media, while tip completions reach listener, which only stops the sound
     * animation.
     */
    public CourseReviewPlayer(CourseReviewActivity view) {
        super(view);
        handler = new Handler();
        mediaPlayer = new MediaPlayer();
        voicePlayer = new MediaPlayerHolder(mediaPlayer);
        voicePlayer.listener = this;
        tipPlayer = new MediaPlayerHolder(MediaPlayer.create(view, R.raw.review_enable_tip));
        tipPlayer.listener = listener;
    }

    /**
     * Runs on the Timer's own thread: it samples the track position there, then posts the lyric
     * update to the UI thread because Android views may only be touched there.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            // 将歌词同步到当前播放进度
            final long playProgress = player.getCurrentPosition();
            // value is read once to guard the post and again inside the lambda, since the screen
            // can be finishing or gone by the time the posted block runs.
            CourseReviewActivity activity = value;
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (value != null && !value.isFinishing()) {
                        LrcView lrcView = value.lrcView;
                        List<LrcLine> lrcs = lrcView.lrcLines;
                        // Leaves the view alone when there are no lyrics or its state is anything
                        // other than 0.
                        if (lrcs == null || lrcs.size() == 0 || lrcView.state != 0) {
                            return;
                        }
                        lrcView.currentTime = playProgress;
                        Log.d("LrcView", "seekLrcToTime:" + playProgress);
                        int size = lrcs.size();
                        // Picks the line whose time window holds the progress: [line.time,
                        // next.time) for inner lines, strictly after line.time for the last. With
                        // times 0, 5000, 9000, a progress of 7200 selects index 1 and 9500 selects
                        // index 2, while exactly 9000 matches nothing and the highlight stays
                        // where it was until a later tick.
                        for (int i = 0; i < size; i++) {
                            LrcLine line = lrcs.get(i);
                            LrcLine nextLine = (i + 1) == lrcs.size() ? null : lrcs.get(i + 1);
                            if ((playProgress >= line.time && nextLine != null && playProgress < nextLine.time)
                                    || (playProgress > line.time && nextLine == null)) {
                                lrcView.updateCurrentLine(i, false);
                                return;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Releases the previous player before replacing it, and prepare() is synchronous, so the
     * prepared callback has already run by the time this returns.
     */
    public void loadVoice(String path, boolean needPlay) {
        // The timer is cancelled before release so no further ProgressTask runs are scheduled
        // against the old player; release frees its native resources before the reference is
        // replaced.
        if (player != null) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            player.release();
        }
        player = new MediaPlayer();
        try {
            // Any failure from here to prepare, such as an unreadable path, is only printed by the
            // catch below, leaving player created but unprepared.
            player.setDataSource(path);//设置数据源
            player.setOnPreparedListener(mp -> {
                if (value == null || value.isFinishing()) {
                    return;
                }
                if (needPlay) {
                    mp.start();
                    value.setPlayIcon(true);
                    // Created only when none is running, so repeated starts do not stack several
                    // lyric timers.
                    if (progressTimer == null) {
                        progressTimer = new Timer();
                        progressTask = new ProgressTask();
                        progressTimer.scheduleAtFixedRate(progressTask, 0, updatePeriod);
                    }
                    // Milliseconds are turned into whole seconds for the label, e.g. 185400 ms
                    // becomes 185.
                    duration = mp.getDuration();
                    value.tv_music_over_time.setText(DateUtils.formatMinutesSeconds(duration / 1000));
                    // The first run increments position at once, so the counter counts the first
                    // second immediately rather than a second later.
                    handler.post(progressRunnable);
                } else {
                    duration = mp.getDuration();
                    value.tv_music_over_time.setText(DateUtils.formatMinutesSeconds(duration / 1000));
                }
            });
            // For a non-looping track this clears every handler callback, including
            // progressRunnable, cancels the lyric timer and resets position so the next play
            // counts from zero.
            player.setOnCompletionListener(mp -> {
                if (!mp.isLooping()) {
                    handler.removeCallbacksAndMessages(null);
                    if (progressTimer != null) {
                        progressTimer.cancel();
                        progressTimer = null;
                    }
                    value.setPlayIcon(false);
                    position = 0;
                }
            });
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 每一秒1次
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second, and the next tick is queued before the UI update below.
            position++;
            // Example with duration 3500: the runs with position 1, 2 and 3 report progress, e.g.
            // 1*100*1000/3500 = 28 percent, and the run with position 4 passes 3500, so the bar
            // and position are reset. A duration of 0 always takes this branch, so the division
            // below never sees zero.
            if (position * 1000 > duration) {
                // A looping track restarts the count after half a second; otherwise the chain
                // stops here until something posts the runnable again.
                if (player.isLooping()) {
                    value.updateMusicProgress(0, 0);
                    position = 0;
                    handler.postDelayed(progressRunnable, 500);
                } else {
                    value.updateMusicProgress(0, 0);
                    position = 0;
                }
            } else {
                handler.postDelayed(progressRunnable, 1000);
                value.updateMusicProgress(position, position * 100 * 1000 / duration);
            }
        }
    };

    /**
     * Pausing stops only the seconds counter; the lyric timer stays scheduled and keeps reading
     * the paused position, so the highlight holds still. position is kept, so resuming continues
     * the count.
     */
    public void pausePlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            value.setPlayIcon(false);
            player.pause();
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * stop() keeps the player object without releasing it, and MediaPlayer needs it prepared again
     * before start. Unlike pause, this clears all handler callbacks, cancels the lyric timer and
     * zeroes position.
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        handler.removeCallbacksAndMessages(null);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        value.setPlayIcon(false);
        position = 0;
    }

    /**
     * Only the tip sound is stopped; the guide voice and the track are left alone.
     */
    public void stopTip() {
        if (tipPlayer.player != null && tipPlayer.player.isPlaying()) {
            tipPlayer.player.stop();
        }
    }

    /**
     * Acts only when the holder reports playing, and stops the sound animation together with the
     * underlying player.
     */
    public void stopVoice() {

        if (voicePlayer != null && voicePlayer.isPlaying()) {
            if (voicePlayer.player != null && voicePlayer.player.isPlaying()) {
                voicePlayer.player.stop();
            }
            value.stopSoundAnimation();
        }
    }

    /**
     * A null or empty path does nothing; otherwise the sound animation starts and the voice's
     * completion comes back to this object's onCompletion3.
     */
    public void playReviewVoice(String path, boolean show) {
        if (!TextUtils.isEmpty(path)) {
            value.lottie_sound.playAnimation();
            voicePlayer.play(path, true, show);
        }

    }

    /**
     * Listener for the tip player: it ignores duration and, on completion, only stops the sound
     * animation, never resuming other media.
     */
    public MediaPlayerHolder.PlayerListener listener = new MediaPlayerHolder.PlayerListener() {
        @Override
        public void onDuration(int duration) {

        }

        @Override
        public void onCompletion3(boolean playTip) {
            value.stopSoundAnimation();
        }


    };

    /**
     * Duration reports from the guide voice are not used.
     */
    @Override
    public void onDuration(int duration) {

    }

    /**
     * Called when a guide voice ends. Without playTip only the sound animation stops. With it the
     * horn animation starts and the current review item's resourceType chooses what resumes: 2
     * plays its voiceUrl through the shared AudioPlayer with the screen as listener, 3 resumes the
     * lyric track, and 4 starts the video and shows the pause icon. Any other type resumes
     * nothing.
     */
    @Override
    public void onCompletion3(boolean playTip) {
        value.stopSoundAnimation();
        if (playTip) {//音频播放结束，开启喇叭动画
            value.lottie_horn.playAnimation();
            // Only the upper bound of currentIndex is checked; an index past the list skips
            // resuming.
            if (value.reviewDetails.size() > value.currentIndex) {
                int counFillBlank = value.reviewDetails.get(value.currentIndex).resourceType;
                switch (counFillBlank) {
                    case 2://直接播放语音
                        AudioPlayer.InstanceHolder.instance.listener = value;
                        AudioPlayer.InstanceHolder.instance.playUrlAsync(value.reviewDetails.get(value.currentIndex).voiceUrl, true, true);
                        break;
                    case 3: {//继续播放音随文动的音频
                        ((CourseReviewPlayer) value.presenter).stopVoice();
                        CourseReviewPlayer presenter = (CourseReviewPlayer) value.presenter;
                        // Resumes only a loaded track that is not playing; after a pause, position
                        // still holds the counted seconds, so the counter continues from there.
                        // The lyric timer is recreated only if stop or completion had cancelled
                        // it.
                        if (presenter.player != null && !presenter.player.isPlaying()) {
                            presenter.value.setPlayIcon(true);
                            presenter.player.start();
                            presenter.handler.post(presenter.progressRunnable);
                            if (presenter.progressTimer == null) {
                                presenter.progressTimer = new Timer();
                                presenter.progressTask = presenter.new ProgressTask();
                                presenter.progressTimer.scheduleAtFixedRate(presenter.progressTask, 0, presenter.updatePeriod);
                            }
                        }
                        break;
                    }
                    case 4://视频，播放视频url
                        ((CourseReviewPlayer) value.presenter).stopVoice();
                        // The screen is registered as the video's progress listener before
                        // playback starts.
                        value.videoController.getListenVideoVodView().setProgressTimeListen(value);
                        value.mVideoView.start();
                        value.iv_view_control.setBackground(ContextCompat.getDrawable(value, R.mipmap.ic_audio_puase_omo));
                        break;
                }

            }
        }
    }

    /**
     * 上报复习完成
     */
    public void reportCompletion(int p1, int p2, int p3, String p4) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_status", p1);
            jsonObject.put("course_type", p2);
            jsonObject.put("duration", p3);
            jsonObject.put("classId", p4);
            submitReport("revise_completed", "复习完成", jsonObject.toString());
        } catch (Exception e) {
            // A JSON error only refreshes the exception's stack trace and is otherwise swallowed,
            // so no report is sent.
            e.fillInStackTrace();
        }
    }

    /**
     * Uploads the review log with the stored login id (null if none is saved), the current Unix
     * time in seconds and the screen's class and lesson ids. On success, if another step follows
     * index, it resets the screen for that step and plays its guide voice; failure and finish do
     * nothing.
     */
    public void submitReviewAndNext(String eval, String playintegrity, String coursenum, int index) {
        subscribe(api.uploadReviewLog(PreferenceStore.getInstance().preferences.getString("loginid", null)
                        , eval, playintegrity, coursenum
                        , String.valueOf(System.currentTimeMillis() / 1000)
                        , value.classId, value.lessonId),
                new ApiSubscriber<BaseMoudle<List<ReviewDetails>>>() {
                    @Override
                    public void onSuccess(BaseMoudle<List<ReviewDetails>> model) {
                        if (value.reviewDetails == null) {
                            if (!value.isFinishing()) {
                                value.toaster.show(value.activity, "数据异常，请检查网络");
                            }
                        } else {
                            // index is zero-based into reviewSteps, so e.g. index 2 of 3 steps
                            // gives next 3 and nothing advances.
                            int next = index + 1;
                            if (next != value.reviewSteps.size()) {//还没有听完所有的课程
                                if (value.lottie_horn.getVisibility() == View.VISIBLE) {
                                    value.lottie_horn.setVisibility(View.GONE);
                                }
                                value.iv_review_last.setVisibility(View.INVISIBLE);
                                value.currentIndex = 0;
                                value.reviewTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
                                // Step radio buttons are looked up by a view id equal to the step
                                // number, e.g. next 1 finds the button with id 1; it is enabled
                                // before being checked.
                                if (value.rg.findViewById(next) != null) {
                                    value.rg.findViewById(next).setEnabled(true);
                                    RadioButton rb = value.rg.findViewById(next);
                                    rb.setChecked(true);
                                }
                                ((CourseReviewPlayer) value.presenter).stopVoice();
                                ((CourseReviewPlayer) value.presenter).playReviewVoice(value.reviewSteps.get(next).guideVoice, true);
                                // The page counter restarts at the first item, e.g. "1/5" for five
                                // details.
                                value.tv_page_number.setText(new StringBuilder("1/").append(value.reviewDetails.size()).toString());
                            }

                        }
                        // The step is recorded as completed on every success, including the last
                        // step and the case with no review details.
                        value.completedSteps.add(index);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }


    /**
     * 下载歌词
     */
    public void downloadLrc(String url, String name, String voiceUrl, boolean needPlay) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        api.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    InputStream is = null;
                    byte[] buf = new byte[4096];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        // If external storage yields no directory, the exists() call throws and
                        // the outer catch swallows it without any message.
                        File dir = value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dir + File.separator + name + ".lrc");
                        // Rejects names that resolve outside the folder, e.g. one containing
                        // "../", with the same failure toast.
                        if (!isInside(dir, file)) {
                            if (!value.isFinishing()) {
                                value.toaster.show(value.activity, "歌词下载失败");
                            }
                            return;
                        }
                        try {
                            body.contentLength();
                            is = body.byteStream();
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        } catch (IOException e) {
                        } finally {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                            // Because this sits in finally, a copy error is ignored and the
                            // possibly partial file is still handed to loadMusic; an exception
                            // from close() skips the load.
                            loadMusic(file.getPath(), voiceUrl, needPlay);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Non-2xx responses only show a toast; nothing is loaded.
                    if (!value.isFinishing()) {
                        value.toaster.show(value.activity, "歌词下载失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged; the user sees nothing.
                AppLog.logInfo(t.toString());
            }
        });

    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
     * means the base itself does not count, and a sibling such as ".../Download2" is not taken as
     * inside ".../Download".
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    /**
     * 加载已下载好的歌词进行播放
     */
    public synchronized void loadMusic(String path, String voiceUrl, boolean needPlay) {
        AppLog.logInfo("path=" + path + ",voiceUrl=" + voiceUrl);
        LrcParser parser = new LrcParser();
        List<LrcLine> lrcLineList = parser.parse(path);
        value.lrcView.setLrc(lrcLineList);
        loadVoice(voiceUrl, needPlay);
        // 设置界面显示信息
        value.tv_music_name.setText(parser.title);
        value.tv_music_author.setText(parser.artist);
    }


    /**
     * 释放资源
     */
    @Override
    public void dispose() {
        super.dispose();
        // Drops any pending progressRunnable so it cannot run against the screen after disposal.
        handler.removeCallbacksAndMessages(null);
        // The screen's onDestroy has already stopped the track and its timer and released the
        // voice and tip players; the track player itself is released here.
        if (player != null) {
            // player is nulled so later calls such as pausePlayback see no player instead of
            // touching a released one.
            player.release();
            player = null;
        }
    }



}
