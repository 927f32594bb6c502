package com.cybetra.vipsing.liveclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SystemClassTest {

    private BackendServer server;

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
        server.stop();
    }

    @Test
    public void startClassDownloadsCoursewareAndEntersRoom() {
        HomeCourse.HomeCourseDetailed course = new HomeCourse().new HomeCourseDetailed();
        course.classId = "C104";
        ClassCourseDetailsActivity details = Robolectric.buildActivity(ClassCourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCourseDetailsActivity.class).putExtra("homecourse", course)).setup().get();
        AppTestSupport.waitFor(() -> details.tv_class_num.getText().length() > 0);
        details.tv_start_class.performClick();
        Intent load = AppTestSupport.nextStarted(details);
        assertEquals(LoadCoursewareLandscapeActivity.class.getName(), load.getComponent().getClassName());
        LoadCoursewareLandscapeActivity loader = Robolectric.buildActivity(LoadCoursewareLandscapeActivity.class, load).setup().get();
        Intent room = AppTestSupport.nextStarted(loader);
        while (!room.getComponent().getClassName().equals(AttendClassActivityNew.class.getName())) room = AppTestSupport.nextStarted(loader);
        File dir = new File(loader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "C104");
        assertTrue(new File(dir, "M131.png").isFile());
        assertEquals("已完成100%", loader.tv_progress.getText().toString());
        AttendClassActivityNew live = Robolectric.buildActivity(AttendClassActivityNew.class, room).setup().get();
        AppTestSupport.waitFor(() -> io.agora.rtm.RtmClient.hub().members("88104").size() == 1);
        io.agora.rtc.RtcEngine.addRemoteUser("88104", 710000001);
        AppTestSupport.waitFor(() -> live.fl_teacher.getChildCount() == 1);
    }
}
