/*
 * Drives the live class screen for student ME against a local backend and a scripted Teacher.
 * setUp stores a login, signs in to IM and RTM, fetches course C104 and starts
 * AttendClassActivityNew with it. It then waits until the screen is wired to BoardChannel and has
 * its course resources, and only after that seats the teacher. Each test has the teacher send
 * protobuf signals through Teacher.says, which sends them on both the IM group and the RTM
 * channel. Each then checks the views, the RTC engine, or the reply the teacher heard, read
 * through Teacher.lastHeard.
 */
package com.cybetra.vipsing.liveclass;

import static com.cybetra.vipsing.liveclass.Teacher.pb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;
import com.tencent.imsdk.v2.V2TIMManager;

import xyz.doikki.videoplayer.player.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.common.core.board.BoardChannel;
import app.common.core.board.RtcManager;
import app.common.core.prefs.PreferenceStore;
import app.network.ApiService;
import app.presenter.AttendClassPresenter;
import app.util.FileUtils;
import backend.BackendServer;
import class_room.ClassRoom;
import classroom.messages.RoomMessage;

/** Student 6610000101 in the live system class C104 (room 88104) of teacher 7710000001, with classmate 6610000102. */
@RunWith(RobolectricTestRunner.class)
public class SystemClassTest {

    /**
     * The student's login id. It is also the sender id the screen puts in its own messages and the
     * title its payloads carry, which the assertions compare against.
     */
    static final String ME = "6610000101";
    private BackendServer server;
    private ActivityController<AttendClassActivityNew> controller;
    private AttendClassActivityNew live;
    private Teacher teacher;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // Robolectric marks these permissions as granted, so the class screen's permission checks
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", ME).commit();
        // The details screen has logged in to IM and RTM before it opens the class.
        V2TIMManager.getInstance().login(ME, FileUtils.genUserSig(ME), null);
        // RTM is logged in with the id minus its first character ("610000101"), the same trimming
        // Teacher applies to its own id for RTM and RTC ("7710000001" becomes "710000001").
        MyApplication.rtmClient.login("rtm-token", ME.substring(1), null);
        // blockingFirst fetches the course detail synchronously from the local backend. The result
        // is passed as the "homecourse" extra, so the activity starts with real course data.
        ClassRoomStatus status = FileUtils.getRetrofit().create(ApiService.class).getCourseDetail(ME, "C104").blockingFirst().data;
        controller = Robolectric.buildActivity(AttendClassActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendClassActivityNew.class).putExtra("homecourse", status)).setup();
        live = controller.get();
        // The teacher is created only after this wait, once the screen is the BoardChannel
        // listener, the presenter has courseResources, and the flower counter is visible. Every
        // signal in the tests therefore reaches a screen that is ready for it.
        AppTestSupport.waitFor(() -> BoardChannel.SingletonHolder.INSTANCE.messageListener == live
                && ((AttendClassPresenter) live.presenter).courseResources != null && live.tv_gift_flower.getVisibility() == View.VISIBLE);
        teacher = new Teacher("7710000001", "88104");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the next loop
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void teacherTurnsTheCoursewareAndHearsTheStudentClearTheBoard() {
        // Teacher's constructor adds an RTC remote user in room 88104. The test waits until the
        // screen has put one view into fl_teacher for it, while view_teacher stays hidden.
        AppTestSupport.waitFor(() -> live.fl_teacher.getChildCount() == 1);
        assertEquals(View.GONE, live.view_teacher.getVisibility());

        // e_class_room carries its sub-message under field 15; here field 21 is 3 and field 22 is
        // "R13". The result is a visible pager with two pages.
        teacher.says(ClassRoom.eSignalType.e_class_room.getNumber(), 15, pb(21, 3, 22, "R13"));
        assertEquals(View.VISIBLE, live.viewPager.getVisibility());
        assertEquals(2, live.picAdapter.getItemCount());
        // Field 71 = 1 under e_image moves the pager to its second page, which is zero-based index
        // 1.
        teacher.says(ClassRoom.eSignalType.e_image.getNumber(), 12, pb(71, 1));
        assertEquals(1, live.viewPager.getCurrentItem());

        live.findViewById(R.id.iv_board_clear).performClick();
        // heard is filled only by the teacher's IM group listener, so this is the last message the
        // screen sent on the IM group in room 88104.
        RoomMessage clean = teacher.lastHeard();
        assertEquals(ClassRoom.class_white_draw_signal.eAction.e_clean, clean.getWhiteDrawSignal().getAction());
        assertEquals(ME, clean.getWhiteDrawSignal().getPayload().title);
    }

    /** Every signal comes on both lines; the second copy, and the student's own echo, are dropped. */
    @Test
    public void aStarArrivingOnImAndRtmCountsOnce() {
        // Flower payload: field 171 = 1, a nested message under 172 whose field 2 is ME, and field
        // 173 = 1.
        byte[] flower = pb(171, 1, 172, pb(2, ME), 173, 1);
        // says sends the same bytes on IM and on RTM. The counter ends at "3" after both copies,
        // so the second copy did not count.
        byte[] sent = teacher.says(ClassRoom.eSignalType.e_data_update.getNumber(), 5, flower);
        assertEquals("3", live.tv_gift_flower.getText().toString());
        assertEquals(View.VISIBLE, live.lottie_view.getVisibility());
        // Feeding the identical bytes, with the same sequence string, straight into BoardChannel
        // is a further duplicate, and the count stays at 3.
        BoardChannel.SingletonHolder.INSTANCE.handleMessage(sent);
        assertEquals("3", live.tv_gift_flower.getText().toString());

        // The same payload naming the classmate under field 172 leaves this student's counter
        // unchanged.
        teacher.says(ClassRoom.eSignalType.e_data_update.getNumber(), 5, pb(171, 1, 172, pb(2, "6610000102"), 173, 1));
        assertEquals("3", live.tv_gift_flower.getText().toString());
        // Hand-built message with type 11, sequence "echo" and sender (field 3) ME. Because the
        // sender is the student, it is dropped even though it carries the flower payload.
        BoardChannel.SingletonHolder.INSTANCE.handleMessage(pb(1, 11, 2, "echo", 3, ME, 5, flower));
        assertEquals("3", live.tv_gift_flower.getText().toString());
        // A new says call increments the static seq, so this copy is new, and the count goes from
        // 3 to 4.
        teacher.says(ClassRoom.eSignalType.e_data_update.getNumber(), 5, flower);
        assertEquals("4", live.tv_gift_flower.getText().toString());
    }

    /** A student who joins late is brought to the teacher's courseware page; a sync meant for a classmate is ignored. */
    @Test
    public void joinSyncOpensTheTeachersCoursewarePage() {
        // The join sync names the classmate under field 155, so no courseware adapter is created.
        teacher.says(ClassRoom.eSignalType.e_be_consistent.getNumber(), 6, pb(151, "R13", 153, pb(1, 1), 155, pb(2, "6610000102")));
        assertNull(live.picAdapter);
        teacher.says(ClassRoom.eSignalType.e_be_consistent.getNumber(), 6, pb(151, "R13", 153, pb(1, 1), 155, pb(2, ME)));
        // The adapter and page are checked only after the main looper has run 500 ms of posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, live.picAdapter.getItemCount());
        assertEquals(1, live.viewPager.getCurrentItem());
    }

    @Test
    public void classEndDeletesTheCoursewareAndLeavesAfterThreeSeconds() throws Exception {
        // Both files sit under the app's external Downloads directory, where the class-end signal
        // is expected to delete them.
        File downloads = live.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File zip = new File(downloads, "4c0ffee14c0ffee24c0ffee34c0ffee4.zip");
        File folder = new File(downloads, "C104");
        // The non-short-circuit | evaluates both sides, so the assertion also holds when the file
        // already exists and createNewFile returns false.
        assertTrue(zip.createNewFile() | zip.isFile());
        // mkdirs creates C104 together with a subdirectory named M131.png. The | again lets the
        // check pass when C104 is already there.
        assertTrue(new File(folder, "M131.png").mkdirs() | folder.isDirectory());

        teacher.says(ClassRoom.eSignalType.e_class_room.getNumber(), 15, pb(21, 2));
        // The deletion has already happened before the looper is advanced. Only the finish waits,
        // and the activity is finishing only after three seconds of looper time.
        assertFalse(zip.exists());
        assertFalse(folder.exists());
        assertFalse(live.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(live.isFinishing());
    }

    @Test
    public void teacherStrokesReplayOnTheTeacherBoardAndStudentStrokesGoToTheTeacher() {
        // Three points under repeated field 51, each with x and y as strings and field 3 counting
        // 1 to 3. Color "D7303A" is in field 52, field 53 is 9, and the teacher's id is nested
        // under 54. All three points land on db_teacher, and board_student gets none.
        teacher.says(ClassRoom.eSignalType.e_white_board_draw.getNumber(), 13, pb(51, pb(1, "0.1", 2, "0.1", 3, 1),
                51, pb(1, "0.5", 2, "0.5", 3, 2), 51, pb(1, "0.9", 2, "0.2", 3, 3), 52, "D7303A", 53, 9, 54, pb(2, teacher.id)));
        assertEquals(3, live.db_teacher.getDrawPointList().size());
        assertEquals("D7303A", live.db_teacher.getDrawPointList().get(0).getColor());
        assertTrue(live.board_student.getDrawPointList().isEmpty());

        // Field 31 = 1 with the classmate's id under 32. db_student1 replaces db_teacher, and the
        // name shown is looked up from that id, since the signal carries only the id.
        teacher.says(ClassRoom.eSignalType.e_white_board.getNumber(), 14, pb(31, 1, 32, pb(2, "6610000102")));
        assertEquals(View.VISIBLE, live.db_student1.getVisibility());
        assertEquals(View.GONE, live.db_teacher.getVisibility());
        assertEquals("小乐", live.tv_board_studentname.getText().toString());

        // DOWN, MOVE and UP with a shared timestamp make one stroke of three points. The screen
        // sends that stroke to the teacher, with the last point marked e_end and ME as the image
        // title.
        long t = SystemClock.uptimeMillis();
        live.board_student.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        live.board_student.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 20, 0));
        live.board_student.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 30, 30, 0));
        ClassRoom.draw_data_signal stroke = teacher.lastHeard().getDrawDataSignal();
        assertEquals(ME, stroke.getImageInfo().title);
        assertEquals(3, stroke.points.size());
        assertEquals(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end, stroke.points.get(2).getStep());
    }

    @Test
    public void assignedInstrumentPlaysOnAKnockAndTellsTheTeacher() {
        // Resource "R12" is opened first, then field 104 maps ME to instrument "I1", and the knock
        // controls appear.
        teacher.says(ClassRoom.eSignalType.e_class_room.getNumber(), 15, pb(21, 3, 22, "R12"));
        teacher.says(ClassRoom.eSignalType.e_instrument.getNumber(), 9, pb(101, 2, 104, pb(1, ME, 2, "I1")));
        assertEquals(View.VISIBLE, live.rl_musiclive_knock.getVisibility());
        assertEquals(View.VISIBLE, live.iv_musiclive_knock_right.getVisibility());

        live.iv_musiclive_knock_right.performClick();
        // The click plays an audio effect, the first one recorded by the RTC engine's effect
        // manager. It also sends e_playing to the teacher, with params mapping ME to "I1".
        assertTrue(RtcManager.SingletonHolder.instance.rtcEngine.getAudioEffectManager().playedEffects.get(0).endsWith("demo.mp3"));
        RoomMessage playing = teacher.lastHeard();
        assertEquals(ClassRoom.eInstrumentAction.e_playing, playing.getUserSignal().getAction());
        assertEquals("I1", playing.getUserSignal().params.get(ME));
    }

    @Test
    public void teacherPlaysAndPausesTheLessonVideo() {
        teacher.says(ClassRoom.eSignalType.e_class_room.getNumber(), 15, pb(21, 3, 22, "R14"));
        assertEquals(View.VISIBLE, live.videoView.getVisibility());
        teacher.says(ClassRoom.eSignalType.e_video.getNumber(), 11, pb(81, 1));
        // Playback starts asynchronously, so the test waits for isPlaying before checking that the
        // cover image is hidden.
        AppTestSupport.waitFor(live.videoView::isPlaying);
        assertEquals(View.GONE, live.iv_video_pic.getVisibility());
        // Field 81 = 3 pauses the video, where 81 = 1 started it.
        teacher.says(ClassRoom.eSignalType.e_video.getNumber(), 11, pb(81, 3));
        assertEquals(VideoView.STATE_PAUSED, live.videoView.getCurrentPlayState());
    }

    @Test
    public void teacherMutesOnlyTheNamedStudent() {
        // A mute (field 111 = 1) that names the classmate under 112 leaves the local microphone
        // on. The same signal naming ME mutes it.
        teacher.says(ClassRoom.eSignalType.e_live.getNumber(), 8, pb(111, 1, 112, pb(2, "6610000102")));
        assertFalse(RtcManager.SingletonHolder.instance.rtcEngine.isLocalAudioMuted());
        teacher.says(ClassRoom.eSignalType.e_live.getNumber(), 8, pb(111, 1, 112, pb(2, ME)));
        assertTrue(RtcManager.SingletonHolder.instance.rtcEngine.isLocalAudioMuted());
    }
}
