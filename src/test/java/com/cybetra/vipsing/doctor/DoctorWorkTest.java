/*
 * Tests the doctor's homework screens against a BackendServer, with seed doctor1 already signed in
 * through preferences. The tests cover the list's pending and finished tabs, reviewing a pending
 * item by recording a video and submitting it, and opening a reviewed item with its stars and
 * review video. Every screen is built from the Intent its predecessor started. The waits depend on
 * the main looper being idled, either by waitFor or by idle, which moves its clock. Media lengths
 * are set through ShadowMediaPlayer so the record screen's countdown and recording steps fire at
 * known times.
 */
package com.cybetra.vipsing.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.doctor.DoctorCheckWorkActivity;
import com.cybetra.vipsing.ui.doctor.DoctorDoWorkActivity;
import com.cybetra.vipsing.ui.doctor.DoctorVideoRecordActivity;
import com.cybetra.vipsing.ui.doctor.DoctorWorkSubmitActivity;
import com.cybetra.vipsing.ui.doctor.DoctorWorkActivity;
import com.cybetra.vipsing.ui.doctor.DoctorWorkingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DoctorWorkTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // The server starts first because the stored token is copied from the first row of its
        // doctors table.
        server = AppTestSupport.startBackend();
        // A signed-in doctor (seed doctor1, user 9101), as the doctor login leaves it.
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putBoolean("isdoctor", true)
                .putString("token", server.table("doctors").get(0).getAsJsonObject().get("token").getAsString())
                .putString("loginid", "9101").commit();
    }

    @After
    public void tearDown() {
        // Runs what the last tap posted: ButterKnife's click debouncing re-enables all clicks (a static flag) that way.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Nothing in the app starts the list: it is started from the doctor's web home with its own start. */
    static DoctorWorkActivity openWorkList() {
        // The list is opened from the doctor's web home with the isdoctor extra; start is called
        // on that activity and the Intent it starts builds the list.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), WebCurrencyActivity.class).putExtra("isdoctor", true);
        WebCurrencyActivity web = Robolectric.buildActivity(WebCurrencyActivity.class, home).setup().get();
        DoctorWorkActivity.start(web);
        return Robolectric.buildActivity(DoctorWorkActivity.class, AppTestSupport.nextStarted(web)).setup().get();
    }

    static RecyclerView list(DoctorWorkingFragment page) {
        // Waits for the adapter and at least one laid-out row; rows are read by child index, so
        // only rows currently attached to the view can be used.
        AppTestSupport.waitFor(() -> page.adapter != null && page.recyclerView.getChildCount() > 0);
        return page.recyclerView;
    }

    static String name(RecyclerView list, int row) {
        // Reads the task name of the given attached row.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_taskname)).getText().toString();
    }

    @Test
    public void listsPendingAndFinishedHomeworkAndOpensPendingOne() {
        DoctorWorkActivity work = openWorkList();
        RecyclerView pending = list(work.workingFragment);
        // The seed has exactly one pending item for this doctor.
        assertEquals(1, pending.getChildCount());
        assertEquals("唱一唱高音和低音", name(pending, 0));

        // The finished tab switches the pager to page 1.
        AppTestSupport.tap(work.rb_course_over);
        assertEquals(1, work.viewpager.getCurrentItem());
        assertFalse(work.rb_course_ing.isChecked()); // one tab at a time: pull-to-refresh reloads the checked one
        RecyclerView finished = list(work.finishedFragment);
        assertEquals("画出声音的高低", name(finished, 0));
        // The finished row shows its star count as text.
        assertEquals("4", ((TextView) finished.getChildAt(0).findViewById(R.id.tv_doctorwork_star)).getText().toString());

        // Tapping a pending row opens DoctorDoWorkActivity with the item's commit id, 801 in the
        // seed.
        AppTestSupport.tap(pending.getChildAt(0));
        Intent open = AppTestSupport.nextStarted(work);
        assertEquals(DoctorDoWorkActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("801", open.getStringExtra("homeworkcommitid"));
    }

    @Test
    public void reviewsPendingHomeworkWithRecordedVideo() {
        // The cue URI is built the same way as the data source the app gives the player, so the
        // provider below can recognise it; every other source is given 500 ms.
        String cue = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.recorder_video_ready;
        // The "get ready" cue lasts 10 s: the countdown shows at its 7th second, recording starts at its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(cue)) ? 10_000 : 500, 0));
        DoctorWorkActivity work = openWorkList();
        AppTestSupport.tap(list(work.workingFragment).getChildAt(0));
        DoctorDoWorkActivity doWork = Robolectric.buildActivity(DoctorDoWorkActivity.class, AppTestSupport.nextStarted(work)).setup().get();
        AppTestSupport.tap(doWork.findViewById(R.id.rl_audition));
        // The student's answer must be playing before the task is started.
        AppTestSupport.waitFor(() -> doWork.video_view.isPlaying());
        AppTestSupport.tap(doWork.findViewById(R.id.tv_task_start));

        DoctorVideoRecordActivity record = Robolectric.buildActivity(DoctorVideoRecordActivity.class, AppTestSupport.nextStarted(doWork)).setup().get();
        // isShown is false until a recording exists.
        assertFalse(record.findViewById(R.id.rl_save).isShown()); // nothing recorded yet: nothing to save
        AppTestSupport.tap(record.findViewById(R.id.ll_record_video));
        // 7.2 s of fake time passes into the 10 s cue, so the countdown dialog is up and shows
        // "2".
        idle(7_200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", record.countdown.countdownText.getText().toString());
        // 3 more seconds bring the total to 10.2 s, past the cue's end, so recording has begun and
        // recordPath is set.
        idle(3_000);
        assertNotNull(record.recordPath);
        // The student's answer plays along and its end stops the recording.
        AppTestSupport.waitFor(() -> record.rl_record_finish.getVisibility() == View.VISIBLE);
        // After the answer ends and recording stops, the save control becomes visible.
        assertTrue(record.findViewById(R.id.rl_save).isShown());
        AppTestSupport.tap(record.findViewById(R.id.rl_save));

        DoctorWorkSubmitActivity submit = Robolectric.buildActivity(DoctorWorkSubmitActivity.class, AppTestSupport.nextStarted(record)).setup().get();
        AppTestSupport.tap(submit.findViewById(R.id.tv_task_start));
        // The submit screen finishes only after its upload and submit requests complete, so the
        // server records below are complete by then.
        AppTestSupport.waitFor(submit::isFinishing);

        Map<String, String> sent = server.records("doctor/submit").get(0);
        assertEquals("801", sent.get("id"));
        String key = sent.get("videoLink").replaceFirst("^https://[^/]+/", "");
        assertArrayEquals(readFile(record.recordPath), server.getObject("example-bucket", key));
        // The submit changes the first homework row's homeworkStatus on the server to 2.
        assertEquals(2, server.table("doctorHomework").get(0).getAsJsonObject().get("homeworkStatus").getAsInt());
        // Submitting also finishes the review screen, and the list reloads with no pending items
        // and shows its empty view.
        assertTrue(doWork.isFinishing());
        AppTestSupport.waitFor(() -> work.workingFragment.rl_nodata.getVisibility() == View.VISIBLE);
        assertEquals("还没有待完成课时练习哦～", work.workingFragment.tv_remind.getText().toString());
    }

    @Test
    public void showsReviewedHomeworkWithStarsAndReviewVideo() {
        DoctorWorkActivity work = openWorkList();
        AppTestSupport.tap(work.rb_course_over);
        AppTestSupport.tap(list(work.finishedFragment).getChildAt(0));
        DoctorCheckWorkActivity check = Robolectric.buildActivity(DoctorCheckWorkActivity.class, AppTestSupport.nextStarted(work)).setup().get();
        // rl_evaluate appears once the review details have loaded.
        AppTestSupport.waitFor(() -> check.rl_evaluate.getVisibility() == View.VISIBLE);

        // The detail request asks for the reviewed item's id, 802.
        assertEquals("802", server.records("doctor/queryByHomeWorkId").get(0).get("id"));
        // Four stars show: the fourth star is visible and the fifth is not.
        assertEquals(View.VISIBLE, check.iv_star4.getVisibility());
        assertNotEquals(View.VISIBLE, check.iv_star5.getVisibility());
        String reviewed = server.table("doctorHomework").get(1).getAsJsonObject().get("reviewTime").getAsString();
        assertEquals("批阅于：" + reviewed, check.tv_review_time.getText().toString());
        AppTestSupport.tap(check.findViewById(R.id.rl_audition_playback));
        assertTrue(check.my_video_view.isPlaying());
        // The review video is played from the server's files path.
        assertEquals(server.baseUrl() + "files/media/demo.mp4", shadowOf(check.my_video_view).getVideoURIString());
    }

    static void idle(long ms) {
        // idleFor advances the looper's fake clock and runs each task that falls due, so timers
        // tied to the cue fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static byte[] readFile(String path) {
        try {
            // Reads the recorded file in full for the byte comparison with the uploaded object.
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            // The checked exception is wrapped so the helper can be used inside assertions.
            throw new UncheckedIOException(e);
        }
    }
}
