/*
 * Tests the courseware path of class C104 against a local backend. Storage, camera and microphone
 * permissions are granted, and a token and login id are written to preferences without going
 * through a login screen. details builds the class details screen from an intent holding a
 * HomeCourseDetailed with only classId set, then waits for the class name. Start class leads to
 * the landscape loader, whose started intents are followed until the room activity appears.
 * Preparation leads to the portrait loader, which finishes with a toast. Files are checked under
 * the app's external Downloads directory, where the zip takes its storage key's file name and
 * unpacks into a C104 folder.
 */
package com.cybetra.vipsing.liveclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** The courseware zip of class C104 (student 6610000101): downloaded from the storage, unpacked, then the room. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareDownloadTest {

    /**
     * The last path segment of this key is also the local file name that the tests write into
     * Downloads.
     */
    static final String ZIP_KEY = "course/4c0ffee14c0ffee24c0ffee34c0ffee4.zip";
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", "6610000101").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ClassCourseDetailsActivity details() {
        // HomeCourseDetailed is an inner class, so it needs an enclosing HomeCourse instance.
        HomeCourse.HomeCourseDetailed course = new HomeCourse().new HomeCourseDetailed();
        course.classId = "C104";
        ClassCourseDetailsActivity details = Robolectric.buildActivity(ClassCourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCourseDetailsActivity.class).putExtra("homecourse", course)).setup().get();
        // A non-empty class name shows that the class details have arrived, before any button is
        // pressed.
        AppTestSupport.waitFor(() -> details.tv_class_num.getText().length() > 0);
        return details;
    }

    private static File downloads() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void startClassDownloadsCoursewareAndEntersRoom() {
        ClassCourseDetailsActivity details = details();
        details.tv_start_class.performClick();
        Intent load = AppTestSupport.nextStarted(details);
        assertEquals(LoadCoursewareLandscapeActivity.class.getName(), load.getComponent().getClassName());
        // Robolectric never launches a started intent on its own, so the loader is built by hand
        // from it.
        LoadCoursewareLandscapeActivity loader = Robolectric.buildActivity(LoadCoursewareLandscapeActivity.class, load).setup().get();
        // The loader can start other activities before the room, so intents are taken in order
        // until the room's appears.
        Intent room = AppTestSupport.nextStarted(loader);
        while (!room.getComponent().getClassName().equals(AttendClassActivityNew.class.getName())) room = AppTestSupport.nextStarted(loader);
        // Progress reads complete before the room opens.
        assertEquals("已完成100%", loader.tv_progress.getText().toString());
        // Both an image and an audio file from the zip must exist under C104.
        AppTestSupport.waitFor(() -> new File(downloads(), "C104/M131.png").isFile() && new File(downloads(), "C104/I1-1.mp3").isFile());
    }

    /** A course folder left empty by an earlier failed unpack is unpacked again before the room opens. */
    @Test
    public void anEmptyCourseFolderIsUnpackedAgain() throws Exception {
        // The complete zip is written in advance, so only the unpack of the empty folder is in
        // question.
        Files.write(new File(downloads(), "4c0ffee14c0ffee24c0ffee34c0ffee4.zip").toPath(), server.getObject("vsing-oss", ZIP_KEY));
        // mkdirs returns true only when it creates the folder, which proves C104 did not exist
        // before.
        assertTrue(new File(downloads(), "C104").mkdirs());
        ClassCourseDetailsActivity details = details();
        details.tv_start_class.performClick();
        LoadCoursewareLandscapeActivity loader = Robolectric.buildActivity(LoadCoursewareLandscapeActivity.class,
                AppTestSupport.nextStarted(details)).setup().get();
        Intent room = AppTestSupport.nextStarted(loader);
        while (!room.getComponent().getClassName().equals(AttendClassActivityNew.class.getName())) room = AppTestSupport.nextStarted(loader);
        // The room opened, and the once-empty folder now holds the unpacked image.
        assertTrue(new File(downloads(), "C104/M131.png").isFile());
    }

    /** A complete zip that can't be unpacked is no success: the screen says the courseware failed and keeps no folder. */
    @Test
    public void aZipThatCannotBeUnpackedSaysSo() throws Exception {
        byte[] zip = server.getObject("vsing-oss", ZIP_KEY);
        // In the zip format, the first local header has 30 fixed bytes and is followed by the file
        // name and the extra field. Their lengths are little-endian 16-bit values at offsets 26
        // and 28. For example, a 9-byte name with no extra field puts the data at 39.
        int data = 30 + (zip[26] & 0xFF | (zip[27] & 0xFF) << 8) + (zip[28] & 0xFF | (zip[29] & 0xFF) << 8); // the first entry's data
        // The byte is changed to 0xFF, or to 0xFE if it already was 0xFF. The file keeps its full
        // length but the first entry's content is corrupted.
        zip[data] = (byte) (zip[data] == (byte) 0xFF ? 0xFE : 0xFF);
        Files.write(new File(downloads(), "4c0ffee14c0ffee24c0ffee34c0ffee4.zip").toPath(), zip);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        ClassCourseDetailsActivity details = details();
        details.tv_lesson_preparation.performClick();
        LoadCoursewareActivity loader = Robolectric.buildActivity(LoadCoursewareActivity.class, AppTestSupport.nextStarted(details)).setup().get();
        // The loader closes itself after the failure, and the toast is read afterwards.
        AppTestSupport.waitFor(loader::isFinishing);
        // The toast has a custom view, so its text is read from the view's message TextView.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zipcourse_down_fail),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // No C104 folder is left behind after the failed unpack.
        assertFalse(new File(downloads(), "C104").exists());
    }

    /** Preparing a lesson only downloads; a zip cut short earlier is continued from its end (ranged GET). */
    @Test
    public void preparationContinuesAPartialZip() throws Exception {
        byte[] zip = server.getObject("vsing-oss", ZIP_KEY);
        File local = new File(downloads(), "4c0ffee14c0ffee24c0ffee34c0ffee4.zip");
        // Keeps half the zip: for example, a 10,000-byte zip keeps 5,000 bytes, and the request
        // must then ask for bytes=5000-.
        Files.write(local.toPath(), Arrays.copyOf(zip, zip.length / 2));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        ClassCourseDetailsActivity details = details();
        details.tv_lesson_preparation.performClick();
        Intent load = AppTestSupport.nextStarted(details);
        assertEquals(LoadCoursewareActivity.class.getName(), load.getComponent().getClassName());
        LoadCoursewareActivity loader = Robolectric.buildActivity(LoadCoursewareActivity.class, load).setup().get();
        AppTestSupport.waitFor(loader::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.course_down_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        AppTestSupport.waitFor(() -> new File(downloads(), "C104/M132.png").isFile()); // unpacked once the zip is written
        // The continued file matches the stored object byte for byte.
        assertArrayEquals(zip, Files.readAllBytes(local.toPath()));
        // The backend records each request made to the object. At least one of them must carry a
        // range starting exactly where the local file was cut.
        assertTrue(server.records("vsing-oss/" + ZIP_KEY).stream().anyMatch(r -> r.get("range").equals("bytes=" + zip.length / 2 + "-")));
    }
}
