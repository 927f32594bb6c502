/*
 * Opens handed-in homework in the check screens for both course kinds, then checks what each row
 * shows and that sharing works. Tests seed answered rows either by editing the JsonObject that
 * homework() returns or by adding a raw OMO row. They then wait for values the screen fills in
 * asynchronously, such as an answer's measured length or the share image path. showsOnlyAudio
 * asserts that an audio row hides every control tied to uploading or to other answer kinds.
 */
package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.CheckHomeWorkActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import app.media.AudioPlayer;

/** Handed-in homework seen again: its answers play and the sheet can be shared. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedWorkTest extends TaskScreens {

    /**
     * Builds the extras both check screens read: the class id and the lesson name.
     */
    static Intent lesson(String classId, String name) {
        return new Intent().putExtra("classlessonid", classId).putExtra("classlessonName", name);
    }

    /** An audio answer's row: no upload failure, no record/select buttons, no video tip, video or whiteboard control. */
    static void showsOnlyAudio(View row) {
        for (int id : new int[] {R.id.tv_upload_fail, R.id.iv_upload_fail, R.id.tv_work_record, R.id.tv_work_selectfile,
                R.id.tv_work_videotip, R.id.iv_video, R.id.iv_video_view, R.id.tv_whiteboard, R.id.iv_whiteboard_view}) {
            View view = row.findViewById(id);
            // Views absent from a layout are skipped; the resource entry name is the failure
            // message, so a failing assertion names the view that is still shown.
            if (view != null) assertFalse(row.getResources().getResourceEntryName(id), view.isShown());
        }
    }

    @Test
    public void systemHomeworkShowsItsAnswersAndShares() {
        JsonObject answered = homework("315", "C102", 1);
        // The seeded row is changed in place before the screen is built, so it is served as an
        // answered audio item with status 2.
        answered.addProperty("audioHomework", media + "demo.mp3");
        answered.addProperty("homeworkStatus", 2);
        CheckHomeWorkActivity sheet = Robolectric.buildActivity(CheckHomeWorkActivity.class, lesson("C102", "第2课")).setup().get();
        // The share path and the player-measured length both arrive asynchronously; reading the
        // row earlier would show a zero length.
        AppTestSupport.waitFor(() -> sheet.shareImagePath != null && sheet.homeWorkList.get(0).audioTime > 0);

        TextView answer = (TextView) row(sheet, 0, R.id.tv_audio_control);
        assertEquals("00:03", answer.getText().toString()); // the answer's length, measured by the player
        showsOnlyAudio(row(sheet, 0, View.NO_ID));
        answer.performClick();
        assertEquals(DataSource.toDataSource(media + "demo.mp3"), shadowOf(AudioPlayer.InstanceHolder.instance.player).getDataSource());
        sheet.view_commit.performClick();
        assertTrue(sheet.shareDialog.dialog.isShowing());
        assertTrue(sheet.shareImagePath.endsWith("share/homework?classId=C102&uid=1001"));
    }

    @Test
    public void systemVideoAnswerShowsItsLengthOnTheVideoControl() {
        JsonObject answered = homework("316", "C102", 2);
        answered.addProperty("videoHomework", media + "demo.mp4");
        answered.addProperty("homeworkStatus", 2);
        CheckHomeWorkActivity sheet = Robolectric.buildActivity(CheckHomeWorkActivity.class, lesson("C102", "第2课")).setup().get();
        AppTestSupport.waitFor(() -> sheet.homeWorkList.get(0).videoTime > 0);

        // For a video answer the length text goes on the iv_video view, while the audio control
        // stays hidden.
        assertEquals("00:03", ((TextView) row(sheet, 0, R.id.iv_video)).getText().toString());
        assertFalse(row(sheet, 0, R.id.tv_audio_control).isShown());
    }

    @Test
    public void omoHomeworkShowsItsAnswersAndShares() {
        server.table("omoHomework").add(JsonParser.parseString("{'id':'503','userId':'1001','classId':'O201','homeworkId':'OH3','number':3,"
                + "'type':1,'subject':'跟唱','homeworkStatus':4,'audioHomework':'" + media + "demo.mp3','audioTime':3}"));
        CheckWorkOmoActivity sheet = Robolectric.buildActivity(CheckWorkOmoActivity.class, lesson("O201", "直播课 第1讲")).setup().get();
        AppTestSupport.waitFor(() -> sheet.shareImagePath != null);

        // The seeded item has number 3 and is read at position 2; row 1 is a different item with
        // its own description.
        assertEquals("吹纸条", ((TextView) row(sheet, 1, R.id.tv_description)).getText().toString());
        assertEquals("00:03", ((TextView) row(sheet, 2, R.id.tv_audio_control)).getText().toString());
        showsOnlyAudio(row(sheet, 2, View.NO_ID));
        sheet.view_commit.performClick();
        assertTrue(sheet.shareDialog.dialog.isShowing());
        assertTrue(sheet.shareImagePath.endsWith("share/omo?classId=O201&uid=1001"));
    }
}
