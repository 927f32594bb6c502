/*
 * Drives the system-course homework sheet through each answer kind: recorded audio, recorded
 * video, a whiteboard drawing and a chosen file. Each kind must end with a submit request to the
 * fake server and an object in its storage. Each test seeds a homework row through the inherited
 * helpers, opens the sheet with sheet(), then follows the screen that the row's button starts. The
 * submitted answer URL becomes a storage key once its scheme and host are stripped, and the stored
 * object's size or content is then checked. The last test stops the server, so the upload fails
 * and nothing is submitted.
 */
package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;
import com.cybetra.vipsing.ui.task.SelectFileActivity;
import com.cybetra.vipsing.ui.task.TaskAudioRecordingActivity;
import com.cybetra.vipsing.ui.task.TaskVideoRecordingActivity;
import com.cybetra.vipsing.ui.task.TaskWhiteBoardActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.media.FileNameUtils;

/** Doing a system-course homework: each kind of answer is made, uploaded to the storage and submitted. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends TaskScreens {

    /**
     * Blocks until the adapter is set, so later row lookups find a bound list.
     */
    DoHomeWorkActivity sheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoHomeWorkActivity.class)
                .putExtra("classlessonid", "C102").putExtra("classlessonName", "第2课");
        DoHomeWorkActivity sheet = Robolectric.buildActivity(DoHomeWorkActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> sheet.adapter != null);
        return sheet;
    }

    @Test
    public void recordedAudioAnswerIsUploadedAndSubmitted() throws Exception {
        // In these tests the third argument picks the answer kind of the seeded item: 1 leads to
        // audio or file answers, 2 to the video screen and 5 to the whiteboard.
        homework("311", "C102", 1);
        DoHomeWorkActivity sheet = sheet();
        recordAudio(sheet, 0);

        Map<String, String> sent = server.records("student/homework/submit").get(0);
        assertEquals("311", sent.get("id"));
        // The submitted value is a full URL; dropping the scheme and host leaves the key under
        // which the object was stored.
        String key = sent.get("audioHomework").replaceFirst("https://[^/]+/", "");
        assertEquals(300_000, server.getObject("example-bucket", key).length);
        // Wait until the first entry carries an audio answer, so the row has been rebound with its
        // play control.
        AppTestSupport.waitFor(() -> !sheet.homeWorkList.isEmpty() && sheet.homeWorkList.get(0).audioHomework != null);
        assertEquals(View.VISIBLE, row(sheet, 0, R.id.tv_audio_control).getVisibility());
        sheet.view_commit.performClick(); // an answered sheet can be shared
        AppTestSupport.waitFor(() -> sheet.submitted);
        assertTrue(sheet.shareDialog.dialog.isShowing());
    }

    @Test
    public void musicThatCannotLoadClosesTheLoadingViewAndSaysSo() {
        homework("315", "C102", 1);
        // Makes any MediaPlayer given the demo track's source throw this IOException; it must be
        // registered before the recorder screen opens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(media + "demo.mp3"), new IOException("unreachable"));
        DoHomeWorkActivity sheet = sheet();
        row(sheet, 0, R.id.tv_dohomework).performClick();
        TaskAudioRecordingActivity recorder = next(sheet, TaskAudioRecordingActivity.class);

        assertFalse(recorder.loadingDialog.isShowing());
        assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedVideoAnswerIsUploadedAndSubmitted() {
        homework("312", "C102", 2);
        DoHomeWorkActivity sheet = sheet();
        row(sheet, 0, R.id.tv_dohomework).performClick();
        TaskVideoRecordingActivity camera = next(sheet, TaskVideoRecordingActivity.class);

        camera.ll_record_video.performClick();
        idle(12); // cue, 3-2-1, two seconds of recording
        // The second click stops recording, after which the finish panel must be visible.
        camera.ll_record_video.performClick();
        assertEquals(View.VISIBLE, camera.rl_record_finish.getVisibility());
        idle(1);
        camera.findViewById(R.id.rl_save).performClick();

        AppTestSupport.waitFor(camera::isFinishing);
        Map<String, String> sent = server.records("student/homework/submit").get(0);
        assertEquals("312", sent.get("id"));
        String key = sent.get("videoHomework").replaceFirst("https://[^/]+/", "");
        // A real MP4 carries an ftyp box near its start, so finding it shows that a video file was
        // stored.
        assertTrue(new String(server.getObject("vsing-oss", key)).contains("ftyp"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingOnTheWhiteboardIsSavedUploadedAndSubmitted() {
        homework("313", "C102", 5);
        DoHomeWorkActivity sheet = sheet();
        row(sheet, 0, R.id.tv_dohomework).performClick();
        TaskWhiteBoardActivity board = next(sheet, TaskWhiteBoardActivity.class);
        idle(1);

        long t = SystemClock.uptimeMillis();
        // One stroke, all at y=50 with the same timestamp t: press at x=20, move to 120 and lift
        // at 200. After the stroke, the save button is expected to be visible.
        for (int[] p : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 200}}) {
            board.board_student.dispatchTouchEvent(MotionEvent.obtain(t, t, p[0], p[1], 50, 0));
        }
        assertEquals(View.VISIBLE, board.tv_save.getVisibility());
        board.tv_save.performClick();

        AppTestSupport.waitFor(board::isFinishing);
        Map<String, String> sent = server.records("student/homework/submit").get(0);
        assertEquals("313", sent.get("id"));
        byte[] png = server.getObject("vsing-oss", sent.get("drawHomework").replaceFirst("https://[^/]+/", ""));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The stroke's y of 50 inside the board is read at boardTop + 50 in the saved image, and
        // x=100 lies on the segment drawn from 20 to 120.
        int boardTop = board.board_student.getTop();
        assertTrue(Color.red(saved.getPixel(100, boardTop + 50)) < 128); // the black stroke
    }

    /** The homework's file list, with one earlier recording kept under its encrypted name. */
    SelectFileActivity fileList() throws Exception {
        // The file goes into the app's external music directory under the name FileNameUtils makes
        // from the title, plus .m4a; the list must show the plain title.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        Files.write(new File(dir, FileNameUtils.toFileName("第2课-第1题-0101") + ".m4a").toPath(), new byte[250_000]);
        homework("314", "C102", 1);
        DoHomeWorkActivity sheet = sheet();
        row(sheet, 0, R.id.tv_work_selectfile).performClick();
        SelectFileActivity files = next(sheet, SelectFileActivity.class);
        // The upload click that follows needs the app's storage client, so wait until it exists.
        AppTestSupport.waitFor(() -> com.cybetra.vipsing.MyApplication.ossClient != null);
        assertEquals("第2课-第1题-0101.m4a", ((TextView) row(files, 0, R.id.tv_file_name)).getText().toString());
        // Clicking the row itself, rather than a child view, picks the file that the upload button
        // will send.
        row(files, 0, View.NO_ID).performClick();
        return files;
    }

    @Test
    public void chosenFileIsUploadedAndSubmitted() throws Exception {
        SelectFileActivity files = fileList();
        files.findViewById(R.id.fl_upload).performClick();

        AppTestSupport.waitFor(files::isFinishing);
        assertEquals("上传成功", files.uploadProgressView.explainText.getText().toString());
        Map<String, String> sent = server.records("student/homework/submit").get(0);
        assertEquals("314", sent.get("id"));
        // 250_000 matches the bytes written in fileList(), so the chosen file was uploaded whole.
        assertEquals(250_000, server.getObject("vsing-oss", sent.get("audioHomework").replaceFirst("https://[^/]+/", "")).length);
    }

    @Test
    public void failedUploadSaysSoAndSubmitsNothing() throws Exception {
        SelectFileActivity files = fileList();
        // Stopping the server only after the list is built makes just the upload fail.
        server.stop(); // the storage can't be reached
        files.findViewById(R.id.fl_upload).performClick();

        // The failure toast arrives asynchronously, so poll for it before checking the progress
        // text and the absence of any submit request.
        AppTestSupport.waitFor(() -> "上传失败，请重试".equals(toast()));
        assertEquals("上传失败", files.uploadProgressView.explainText.getText().toString());
        assertTrue(server.records("student/homework/submit").isEmpty());
    }
}
