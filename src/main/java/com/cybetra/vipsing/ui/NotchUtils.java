package com.cybetra.vipsing.ui;

import android.app.Activity;

import app.core.common.util.notch.NotchScreen;

/**
 * Static form of NotchScreen: hands the activity's notch info to the callback once the window is attached.
 */
public class NotchUtils {

    public static void checkNotch(Activity activity, NotchScreen.NotchScreenCallback callback) {
        new NotchScreen().getNotchInfo(activity, callback);
    }
}
