/*
 * Exercises the live-class (OMO) work sheet against the fake server. omoSheet() seeds one OMO item
 * for class O202 and opens the sheet once its adapter exists. The answered test records audio and
 * checks that the signWork upload URL reaches both the sheet's details and the workList commit
 * body. A second commit click must then open sharing. The unanswered test checks the blocking tip,
 * and that neither the OMO commit nor the system-course share request is sent.
 */
package com.cybetra.vipsing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;
import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A live-class (OMO) homework: answered, committed as a whole and shared; an unanswered sheet is not committed. */
@RunWith(RobolectricTestRunner.class)
public class OmoHomeworkTest extends TaskScreens {

    DoWorkOmoActivity omoSheet() {
        // Single-quoted keys are accepted because Gson's parseString is lenient; the row is type
        // 1, with the demo track as its audioUrl.
        server.table("omoHomework").add(JsonParser.parseString("{'id':'601','userId':'1001','classId':'O202','homeworkId':'OH61','number':1,"
                + "'type':1,'subject':'跟唱','homeworkStatus':1,'audioUrl':'" + media + "demo.mp3'}"));
        DoWorkOmoActivity sheet = Robolectric.buildActivity(DoWorkOmoActivity.class, new Intent()
                .putExtra("classlessonid", "O202").putExtra("classlessonName", "直播课 第2讲")).setup().get();
        AppTestSupport.waitFor(() -> sheet.adapter != null);
        return sheet;
    }

    @Test
    public void answeredWorkIsCommittedAndShared() throws Exception {
        DoWorkOmoActivity sheet = omoSheet();
        recordAudio(sheet, 0);
        String url = server.records("student/omo/signWork").get(0).get("audioHomework");
        AppTestSupport.waitFor(() -> !sheet.omoWorkDetails.isEmpty() && url.equals(sheet.omoWorkDetails.get(0).audioHomework));

        sheet.view_commit.performClick();
        AppTestSupport.waitFor(() -> sheet.shareMode);
        // The commit is sent as a JSON array in the request body; its first element must hold the
        // seeded id 601 and the uploaded audio URL.
        JsonObject committed = JsonParser.parseString(server.records("student/omo/workList").get(0).get("body")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(601, committed.get("id").getAsInt());
        assertEquals(url, committed.get("audioHomework").getAsString());
        assertTrue(sheet.sharePath.endsWith("share/omo?classId=O202&uid=1001"));
        idle(1);
        // Once in share mode, the same commit button opens the share dialog instead of committing
        // again.
        sheet.view_commit.performClick();
        assertTrue(sheet.shareDialog.dialog.isShowing());
    }

    @Test
    public void unansweredWorkIsNotCommitted() {
        DoWorkOmoActivity sheet = omoSheet();
        sheet.view_commit.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("宝贝，第1道题的作品没有上传成功无法提交哦~", sheet.resultDialog.contentText.getText().toString());
        // Idle so that any request the click might send has run before the test checks that none
        // was recorded.
        idle(1);
        assertTrue(server.records("student/omo/workList").isEmpty());

        homework("317", "C102", 1); // the system-course sheet shares nothing while no item is answered
        DoHomeWorkActivity system = Robolectric.buildActivity(DoHomeWorkActivity.class, new Intent()
                .putExtra("classlessonid", "C102").putExtra("classlessonName", "第2课")).setup().get();
        AppTestSupport.waitFor(() -> system.adapter != null);
        system.view_commit.performClick();
        idle(1);
        assertTrue(server.records("student/homework/share").isEmpty());
    }
}
