package com.cybetra.vipsing.login;

import android.app.Activity;
import android.widget.TextView;

import com.cybetra.vipsing.R;

import org.robolectric.shadows.ShadowToast;

/** Small view helpers shared by the login and shell tests. */
public final class Ui {

    private Ui() {
    }

    /** The text of the app's latest toast (ToastHelper puts it in R.id.message). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view after letting the main looper run (which lifts ButterKnife's one-click-per-frame debounce). */
    public static void tap(Activity screen, int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Taps a view guarded by the app's 500 ms click throttle, after waiting the throttle out. */
    public static void tapThrottled(Activity screen, int id) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tap(screen, id);
    }
}
