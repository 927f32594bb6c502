/*
 * Runs the app from its launcher screen under Robolectric and shows what the first two screens
 * hold. It starts the backend, grants the storage, camera and audio permissions so no permission
 * request stops the flow, and builds the splash activity. It captures the consent dialog if one
 * appeared, or else the activity's window, and taps agree on that dialog. It then builds whichever
 * activity the splash started and captures that one. Each capture prints every visible non-empty
 * text and draws the view at 480 by 800 into a PNG under target/screens.
 */
package com.cybetra.vipsing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetra.vipsing.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The start command (see README): starts the backend stand-in, then the app from its launcher,
 * prints what each screen shows and writes a PNG of it to target/screens/.
 * Run with: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Null when the splash showed no dialog; the capture then takes the activity's own window
        // instead.
        Dialog consent = ShadowDialog.getLatestDialog();
        show(activity, consent == null ? activity.getWindow().getDecorView() : consent.getWindow().getDecorView(), "1-start");
        if (consent != null) {
            // Agreeing is what lets the splash go on to its next screen.
            consent.findViewById(R.id.tv_ok).performClick();
        }
        Intent next = AppTestSupport.nextStarted(activity);
        // The started class is loaded by name and built with the captured intent, so any extras
        // the splash put in it reach the new activity.
        Activity nextActivity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(nextActivity, nextActivity.getWindow().getDecorView(), "2-next");
        server.stop();
    }

    private static void show(Activity activity, View root, String name) throws Exception {
        System.out.println("=== " + name + ": " + activity.getClass().getName());
        printTexts(root);
        // These views are not on a real screen and have no size, so they are measured and laid out
        // at exactly 480 by 800 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/screens on the first run; a file with the same name is
        // overwritten.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so that only shown words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
