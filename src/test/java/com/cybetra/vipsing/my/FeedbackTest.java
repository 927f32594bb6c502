/*
 * Robolectric tests of the feedback screen, against a backend started per test. They cover sending
 * text with one picture uploaded to storage, the server's reply to empty text, and a picture
 * deleted before sending. The MyTab helpers supply the signed-in session, throttle-free taps and
 * the picture picker result. Each test checks the student/feedback request the backend recorded.
 */
package com.cybetra.vipsing.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.my.FeedbackActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.deviceMimeTypes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Item view of a list cell. Cell 0 is the add-picture cell, and a picked picture appears at
     * position 1.
     */
    private static View cell(FeedbackActivity feedback, int position) {
        return feedback.rv_feedback.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps cell 0, returns the picker's result to the screen, and idles so the list can add the
     * picture. The list then has 2 items.
     */
    private static String addPicture(FeedbackActivity feedback) {
        MyTab.tap(cell(feedback, 0));
        String picked = MyTab.pickPicture(feedback);
        MyTab.idle();
        return picked;
    }

    @Test
    public void sendsTextAndPictureThroughStorage() throws Exception {
        MainActivity main = MyTab.open(server);
        FeedbackActivity feedback = MyTab.follow(main, main.myFragment.tvSuggestionBack, FeedbackActivity.class);
        // Waits for the storage client before picking, since the picture is uploaded through it
        // when the feedback is sent.
        MyTab.awaitStorageClient();
        String picked = addPicture(feedback);
        assertEquals(2, feedback.adapter.getItemCount());
        feedback.et_feedback.setText("声音太小了");
        MyTab.tap(feedback.findViewById(R.id.bt_commit));

        AppTestSupport.waitFor(() -> feedback.popupDialog != null);
        Map<String, String> sent = server.records("student/feedback").get(0);
        assertEquals("声音太小了", sent.get("remarks"));
        assertEquals("1001", sent.get("userId"));
        // imgOne holds the uploaded picture's URL. Removing the storage host prefix leaves the
        // object key in the vsing-oss bucket.
        String key = sent.get("imgOne").replace("https://oss.music-school.example/", "");
        // The stored object must be byte-for-byte the picked file.
        assertArrayEquals(Files.readAllBytes(Paths.get(picked)), server.getObject("vsing-oss", key));
        assertEquals("提交成功", MyTab.toast());
        // Closing the success dialog finishes the screen.
        MyTab.tap(feedback.popupDialog.dialog.findViewById(R.id.iv_close));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyTextGetsTheServersAnswer() {
        MyTab.signIn();
        // Built directly, without the main screen, because only the stored session is needed.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        MyTab.tap(feedback.findViewById(R.id.bt_commit));
        AppTestSupport.waitFor(() -> "缺少参数 remarks".equals(MyTab.toast()));
        // popupDialog is created only for an accepted submit, so a refused one leaves it null.
        assertNull(feedback.popupDialog);
    }

    @Test
    public void deletedPictureIsNotSent() {
        MyTab.signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        addPicture(feedback);
        // Tapping the picture cell asks for confirmation, and ok deletes the picture.
        MyTab.tap(cell(feedback, 1));
        MyTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        MyTab.idle();
        // Only the add cell is left, and no path is kept for upload.
        assertEquals(1, feedback.adapter.getItemCount());
        assertTrue(feedback.imagePaths.isEmpty());
        feedback.et_feedback.setText("没有图片");
        MyTab.tap(feedback.findViewById(R.id.bt_commit));
        AppTestSupport.waitFor(() -> feedback.popupDialog != null);
        // With no picture, imgOne is sent as an empty string, not left out.
        assertEquals("", server.records("student/feedback").get(0).get("imgOne"));
    }
}
