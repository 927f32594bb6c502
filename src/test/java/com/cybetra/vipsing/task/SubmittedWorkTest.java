package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.CheckHomeWorkActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import app.media.AudioPlayer;

/** Handed-in homework seen again: its answers play and the sheet can be shared. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedWorkTest extends TaskScreens {

    static Intent lesson(String classId, String name) {
        return new Intent().putExtra("classlessonid", classId).putExtra("classlessonName", name);
    }

    @Test
    public void systemHomeworkShowsItsAnswersAndShares() {
        JsonObject answered = homework("315", "C102", 1);
        answered.addProperty("audioHomework", media + "demo.mp3");
        answered.addProperty("homeworkStatus", 2);
        CheckHomeWorkActivity sheet = Robolectric.buildActivity(CheckHomeWorkActivity.class, lesson("C102", "第2课")).setup().get();
        AppTestSupport.waitFor(() -> sheet.shareImagePath != null && sheet.homeWorkList.get(0).audioTime > 0);

        TextView answer = (TextView) row(sheet, 0, R.id.tv_audio_control);
        assertEquals("00:03", answer.getText().toString()); // the answer's length, measured by the player
        answer.performClick();
        assertEquals(DataSource.toDataSource(media + "demo.mp3"), shadowOf(AudioPlayer.InstanceHolder.instance.player).getDataSource());
        sheet.view_commit.performClick();
        assertTrue(sheet.shareDialog.dialog.isShowing());
        assertTrue(sheet.shareImagePath.endsWith("share/homework?classId=C102&uid=1001"));
    }

    @Test
    public void omoHomeworkShowsItsAnswersAndShares() {
        CheckWorkOmoActivity sheet = Robolectric.buildActivity(CheckWorkOmoActivity.class, lesson("O201", "直播课 第1讲")).setup().get();
        AppTestSupport.waitFor(() -> sheet.shareImagePath != null);

        assertEquals("吹纸条", ((TextView) row(sheet, 1, R.id.tv_description)).getText().toString());
        sheet.view_commit.performClick();
        assertTrue(sheet.shareDialog.dialog.isShowing());
        assertTrue(sheet.shareImagePath.endsWith("share/omo?classId=O201&uid=1001"));
    }
}
