package com.cybetra.vipsing.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.beahugs.imagepicker.ImageSelectorActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** The app as student 1001 has it after signing in: the main screen on its "my" tab. */
final class MyTab {

    private MyTab() {
    }

    /** Student 1001's stored session. The storage client is dropped: a previous test's one points at its own backend. */
    static void signIn() {
        MyApplication.ossClient = null;
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t")
                .putString("loginid", "1001").commit();
    }

    /** Main screen, "my" tab shown. 1001 keeps only its live (omo) classes: the home list of lessons is not this issue's. */
    static MainActivity open(BackendServer server) {
        signIn();
        for (JsonElement c : server.table("classes")) {
            if (c.getAsJsonObject().get("kind").getAsString().equals("course")) {
                c.getAsJsonObject().getAsJsonArray("students").remove(new JsonPrimitive("1001"));
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.tabLayout.getChildAt(2));
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a new frame would: ButterKnife's listeners take one click per frame (a static flag that a task
     * posted to the main looper sets back; a previous test's end may have dropped that task).
     */
    static void tap(View view) {
        idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Taps a view and starts the screen it opened. */
    static <T extends Activity> T follow(Activity from, View view, Class<T> screen) {
        tap(view);
        Intent next = AppTestSupport.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void awaitStorageClient() {
        AppTestSupport.waitFor(() -> MyApplication.ossClient != null);
    }

    /** Runs the picture picker (stand-in) the screen asked for and hands its result back; returns the picked file. */
    static String pickPicture(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), result);
        return result.getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT).get(0);
    }

    /** Text of the last toast (the app's toasts have their own layout). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
