package com.cybetra.vipsing.liveclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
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
import backend.BackendServer;
import class_room.ClassRoom;
import classroom.messages.RoomMessage;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;

@RunWith(RobolectricTestRunner.class)
public class OmoClassTest {

    private BackendServer server;
    private ActivityController<OMOClassActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t")
                .putString("loginid", "6610000101").commit();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void omoClassOpensAfterDownloadAndFollowsTheTeacher() {
        HomeCourse.HomeCourseDetailed course = new HomeCourse().new HomeCourseDetailed();
        course.classId = "O203";
        ClassCourseOmoUpActivity up = Robolectric.buildActivity(ClassCourseOmoUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCourseOmoUpActivity.class).putExtra("homecourse", course)).setup().get();
        AppTestSupport.waitFor(() -> up.roomStatus != null);
        up.tv_start_class.performClick();
        Intent load = AppTestSupport.nextStarted(up);
        assertEquals(LoadCoursewareLandscapeOMOActivity.class.getName(), load.getComponent().getClassName());
        LoadCoursewareLandscapeOMOActivity loader = Robolectric.buildActivity(LoadCoursewareLandscapeOMOActivity.class, load).setup().get();
        Intent room = AppTestSupport.nextStarted(loader);
        while (!room.getComponent().getClassName().equals(OMOClassActivity.class.getName())) room = AppTestSupport.nextStarted(loader);
        assertTrue(new File(loader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "O203/M211.png").isFile());

        controller = Robolectric.buildActivity(OMOClassActivity.class, room).setup();
        OMOClassActivity omo = controller.get();
        AppTestSupport.waitFor(() -> BoardChannel.SingletonHolder.INSTANCE.messageListener == omo);
        RtcEngine.addRemoteUser("88203", 720000002);
        AppTestSupport.waitFor(() -> omo.fl_teacher.getChildCount() == 1);
        RoomMessage change = new RoomMessage();
        change.signalType_ = ClassRoom.eSignalType.e_class_room.getNumber();
        change.sourceId = "1";
        change.description = "7720000002";
        change.roomSignal_ = new ClassRoom.class_room_signal();
        change.roomSignal_.action = ClassRoom.class_room_signal.eAction.e_change.getNumber();
        change.roomSignal_.content = "R21";
        RtmClient.hub().sendAsPeer("88203", "720000002", change.toByteArray());
        assertEquals(1, omo.picAdapter.getItemCount());
        assertEquals(View.VISIBLE, omo.viewPager.getVisibility());
    }
}
