/*
 * Tests the OMO live class for student ME against a local backend, with permissions granted and
 * the login stored in preferences in setUp. enter builds OMOClassActivity and waits until it is
 * the board channel's message listener and its presenter has course resources. Only after that do
 * teacher signals reach it. Teacher sends signals into the room as a given teacher id and room id.
 * line builds a stroke payload from nested pb calls. tearDown runs pending main-looper work, then
 * pauses, stops and destroys any activity left in controller, and stops the backend last.
 */
package com.cybetra.vipsing.liveclass;

import static com.cybetra.vipsing.liveclass.Teacher.pb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.common.core.board.BoardChannel;
import app.common.core.prefs.PreferenceStore;
import app.network.ApiService;
import app.presenter.OmoClassPresenter;
import app.util.FileUtils;
import backend.BackendServer;
import class_room.ClassRoom;

/** Student 6610000101 in the live OMO class O203 (room 88203) of teacher 7720000002. */
@RunWith(RobolectricTestRunner.class)
public class OmoClassTest {

    static final String ME = "6610000101";
    private BackendServer server;
    /**
     * Kept so that tearDown can close the activity a test entered. It stays null when a test never
     * builds one.
     */
    private ActivityController<OMOClassActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", ME).commit();
    }

    @After
    public void tearDown() {
        // Posted main-thread work runs while the activity is still alive, before its pause, stop
        // and destroy.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private OMOClassActivity enter(Intent room) {
        controller = Robolectric.buildActivity(OMOClassActivity.class, room).setup();
        OMOClassActivity omo = controller.get();
        // Both conditions are needed before a teacher signal can be applied to this activity.
        AppTestSupport.waitFor(() -> BoardChannel.SingletonHolder.INSTANCE.messageListener == omo
                && ((OmoClassPresenter) omo.presenter).courseResources != null);
        return omo;
    }

    @Test
    public void omoClassOpensAfterTheDownloadAndFollowsTheTeacher() {
        // HomeCourseDetailed is an inner class, so it needs an enclosing HomeCourse instance.
        HomeCourse.HomeCourseDetailed course = new HomeCourse().new HomeCourseDetailed();
        course.classId = "O203";
        ClassCourseOmoUpActivity up = Robolectric.buildActivity(ClassCourseOmoUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCourseOmoUpActivity.class).putExtra("homecourse", course)).setup().get();
        // The start button is checked only after the room status has loaded.
        AppTestSupport.waitFor(() -> up.roomStatus != null);
        assertTrue(up.tv_start_class.isEnabled());
        up.tv_start_class.performClick();
        Intent load = AppTestSupport.nextStarted(up);
        assertEquals(LoadCoursewareLandscapeOMOActivity.class.getName(), load.getComponent().getClassName());
        LoadCoursewareLandscapeOMOActivity loader = Robolectric.buildActivity(LoadCoursewareLandscapeOMOActivity.class, load).setup().get();
        // Intents are taken in order until the OMO room's appears, because the loader can start
        // others first.
        Intent room = AppTestSupport.nextStarted(loader);
        while (!room.getComponent().getClassName().equals(OMOClassActivity.class.getName())) room = AppTestSupport.nextStarted(loader);
        // Waits for an unpacked image under O203 before entering the room.
        AppTestSupport.waitFor(() -> new File(loader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "O203/M211.png").isFile());

        // The room intent that the loader started is built by hand as the activity.
        OMOClassActivity omo = enter(room);
        Teacher teacher = new Teacher("7720000002", "88203");
        // The teacher's view joins fl_teacher before any signal is sent.
        AppTestSupport.waitFor(() -> omo.fl_teacher.getChildCount() == 1);
        // After this class-room signal, the pager is visible and holds one picture.
        teacher.says(ClassRoom.eSignalType.e_class_room.getNumber(), 15, pb(21, 3, 22, "R21"));
        assertEquals(View.VISIBLE, omo.viewPager.getVisibility());
        assertEquals(1, omo.picAdapter.getItemCount());
    }

    /** Strokes go to the board their draw type names: the white board of the named user, the courseware picture or the score. */
    @Test
    public void teacherStrokesLandOnTheBoardOfTheirDrawType() {
        // Without the loader path, the test logs into both clients itself and fetches the OMO
        // detail to build the room intent. ME.substring(1) is 610000101.
        V2TIMManager.getInstance().login(ME, FileUtils.genUserSig(ME), null);
        MyApplication.rtmClient.login("rtm-token", ME.substring(1), null);
        // blockingFirst waits on the calling thread for the first response.
        ClassRoomStatus status = FileUtils.getRetrofit().create(ApiService.class).getOmoDetail(ME, "O203").blockingFirst().data;
        OMOClassActivity omo = enter(new Intent(RuntimeEnvironment.getApplication(), OMOClassActivity.class).putExtra("homecourse", status));
        Teacher teacher = new Teacher("7720000002", "88203");

        // Each line adds its two points to one board only. Type 2 fills dp_media_course, type 3
        // fills dp_musical_instrument and type 1 fills db_teacher. The last check shows that type
        // 1 left the course board at 2.
        teacher.says(ClassRoom.eSignalType.e_white_board_draw.getNumber(), 13, line(teacher.id, 2));
        assertEquals(2, omo.dp_media_course.getDrawPointList().size());
        teacher.says(ClassRoom.eSignalType.e_white_board_draw.getNumber(), 13, line(teacher.id, 3));
        assertEquals(2, omo.dp_musical_instrument.getDrawPointList().size());
        teacher.says(ClassRoom.eSignalType.e_white_board_draw.getNumber(), 13, line(teacher.id, 1));
        assertEquals(2, omo.db_teacher.getDrawPointList().size());
        assertEquals(2, omo.dp_media_course.getDrawPointList().size());
    }

    /** On a first visit the room asks for the camera and microphone; once both are granted it joins. */
    @Test
    public void grantingTheAskedPermissionsJoinsTheRoom() {
        // With camera and microphone denied, the room requests them instead of joining.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        V2TIMManager.getInstance().login(ME, FileUtils.genUserSig(ME), null);
        MyApplication.rtmClient.login("rtm-token", ME.substring(1), null);
        ClassRoomStatus status = FileUtils.getRetrofit().create(ApiService.class).getOmoDetail(ME, "O203").blockingFirst().data;
        controller = Robolectric.buildActivity(OMOClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OMOClassActivity.class).putExtra("homecourse", status)).setup();
        OMOClassActivity omo = controller.get();
        String[] asked = shadowOf(omo).getLastRequestedPermission().requestedPermissions;
        // Exactly the two denied permissions are asked for.
        assertEquals(2, asked.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each permission asked.
        omo.onRequestPermissionsResult(4096, asked, new int[asked.length]);
        // After the grant the room stays open and registers as the board channel's listener.
        assertFalse(omo.isFinishing());
        assertSame(omo, BoardChannel.SingletonHolder.INSTANCE.messageListener);
    }

    /** A two-point stroke (draw_data_signal) of the given user on the board of the draw type. */
    private static byte[] line(String user, int drawType) {
        // Two point entries, which is why each board's list grows by 2 per line, followed by the
        // user and the draw type.
        return pb(51, pb(1, "0.2", 2, "0.2", 3, 1), 51, pb(1, "0.4", 2, "0.4", 3, 3), 54, pb(2, user), 56, drawType);
    }
}
