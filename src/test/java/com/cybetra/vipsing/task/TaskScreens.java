package com.cybetra.vipsing.task;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.TaskAudioRecordingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.common.core.prefs.PreferenceStore;
import app.presenter.AudioRecordingPresenter;
import backend.BackendServer;

/** Student 1001 signed in, the backend stand-in running; helpers to add homework and drive the screens. */
public abstract class TaskScreens {

    BackendServer server;
    String media;

    @Before
    public void signIn() {
        server = AppTestSupport.startBackend();
        media = server.baseUrl() + "files/media/";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // ButterKnife re-arms its tap filter from the main looper, which a previous test may have left un-run.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(app.media.ClickUtils.class, "lastClickTime", 0L); // likewise its wall-clock tap filter
        app.media.AudioPlayer.InstanceHolder.instance.release(); // a fresh app has no player left from an earlier test
        com.cybetra.vipsing.MyApplication.ossClient = null; // nor a storage client of an earlier backend
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t").putString("loginid", "1001").commit();
        // The lesson's music and video last 3 s; everything else (the "ready" cue, whose 7th second starts the countdown) 8 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(media + "demo.mp3")) || source.equals(DataSource.toDataSource(media + "demo.mp4")) ? 3000 : 8000, 0));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Adds an unanswered homework item of the given kind (1 audio, 2 video, 3-5 whiteboard) to a class of student 1001. */
    JsonObject homework(String id, String classId, int kind) {
        JsonObject row = JsonParser.parseString("{'id':'" + id + "','userId':'1001','classId':'" + classId + "','type':" + kind + ",'homeworkStatus':0,'number':'" + id
                + "','lessonHomeworkEntity':{'id':'LH" + id + "','type':" + kind + ",'name':'题" + id + "','voice':'" + media + "demo.mp3','video':'"
                + media + "demo.mp4','img':'" + server.baseUrl() + "files/img/icon1.png'}}").getAsJsonObject();
        server.table("homework").add(row);
        return row;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player has the whole stream buffered (the shadow player never reports buffering). */
    static void buffered(MediaPlayer player) {
        ((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(player, "mOnBufferingUpdateListener")).onBufferingUpdate(player, 100);
    }

    /** A view of the list row at position (the row itself for View.NO_ID), scrolled into sight. */
    static View row(Activity activity, int position, int viewId) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerview), position, viewId);
    }

    static View row(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        idle(1);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return viewId == View.NO_ID ? item : item.findViewById(viewId);
    }

    /** Starts the screen the given one asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = AppTestSupport.nextStarted(from);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands a child screen's result back to the screen that started it. */
    static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Records an answer for a row of a homework sheet (3-2-1, the music is sung along) and saves it. */
    static void recordAudio(Activity sheet, int position) throws Exception {
        row(sheet, position, R.id.tv_dohomework).performClick();
        TaskAudioRecordingActivity recorder = next(sheet, TaskAudioRecordingActivity.class);
        AudioRecordingPresenter presenter = (AudioRecordingPresenter) recorder.presenter;
        buffered(presenter.player);
        recorder.findViewById(R.id.iv_microphone).performClick();
        idle(15); // cue, 3-2-1, then the 3 s of music are recorded
        org.junit.Assert.assertEquals(View.GONE, recorder.iv_microphone.getVisibility()); // the take is over:
        org.junit.Assert.assertEquals(View.VISIBLE, recorder.fl_save.getVisibility()); // replay, re-record, save
        Files.write(Paths.get(presenter.audioFilePath), new byte[300_000]); // what the microphone wrote
        Thread.sleep(600); // the screen drops taps within 500 ms (wall clock) of the last one
        recorder.fl_save.performClick();
        AppTestSupport.waitFor(recorder::isFinishing);
        result(sheet, recorder);
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
