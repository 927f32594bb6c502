/*
 * Tests TestFragment hosted in a bare FragmentActivity, with RECORD_AUDIO granted before the page
 * is created. The first test stores login id "1001" and taps bt5, which logs that user into IM and
 * shows a toast. It then holds a touch on the picture past the long-press time, which starts a
 * recorder writing an m4a under Music, and releases it, which clears the recorder. The second test
 * moves the touch too early and checks that no recorder is made.
 */
package com.cybetra.vipsing.devpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.TestFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.cybetra.vipsing.login.Ui;

import app.common.core.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class TestPageTest {

    /** The developer page logs the stored user into IM with a locally made UserSig, and a press on the picture records an m4a. */
    @Test
    public void logsIntoImAndRecordsWhilePressed() {
        // The permission is granted before the page exists, so recording does not stop at a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The IM login reads this stored id; the assertion on getLoginUser expects the same
        // "1001".
        PreferenceStore.getInstance().editor.putString("loginid", "1001").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestFragment page = new TestFragment();
        // commitNow attaches the page at once, so rootView and iv are usable right after the idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        page.rootView.findViewById(R.id.bt5).performClick();
        // The login answer is delivered through the main looper, so it must be idled before the IM
        // user and the toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", V2TIMManager.getInstance().getLoginUser());
        assertEquals("IM login success", Ui.toast());

        long t = SystemClock.uptimeMillis();
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The move comes 800 ms after the down, past the long-press time, so the page treats the
        // press as held and starts recording.
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 6, 6, 0));
        assertNotNull(page.recorder);
        // The path must end in Music/ followed by an eight-digit and six-digit stamp joined by an
        // underscore and ".m4a"; the path itself is the failure message.
        assertTrue(page.recordPath, page.recordPath.matches(".*/Music/\\d{8}_\\d{6}\\.m4a"));
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 6, 6, 0));
        // Lifting the finger stops the recording and clears the recorder field.
        assertNull(page.recorder);
    }

    /** A touch on the picture that moves before the long-press time has passed records nothing. */
    @Test
    public void shortTouchOnThePictureRecordsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestFragment page = new TestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // At 100 ms the long-press time has not passed, so this move must not start a recorder.
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 6, 6, 0));
        assertNull(page.recorder);
        // The up closes the gesture so no touch is left pending in the view.
        page.iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 6, 6, 0));
    }
}
