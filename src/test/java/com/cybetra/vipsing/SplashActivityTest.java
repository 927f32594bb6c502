/*
 * Checks where the splash screen leads, using the backend and the stored preferences. On a first
 * start it shows a consent dialog. Agreeing stores firststart as false and opens login, while
 * cancelling finishes the app and leaves the flag unset. With firststart already false and a
 * stored token, the splash routes by the seeded student: to the main screen for a completed
 * profile and to the profile form otherwise. Each test starts its own backend with the permissions
 * granted, and stops it afterwards.
 */
package com.cybetra.vipsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.SplashActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartShowsConsentAndAgreeingOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // A dialog must already be showing right after setup; a null here fails with an exception
        // instead of an assertion.
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_ok).performClick();

        // The read defaults to true, so false proves that agreeing wrote the flag.
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("firststart", true));
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Still true means that cancelling never wrote false.
        assertTrue(PreferenceStore.getInstance().preferences.getBoolean("firststart", true));
    }

    /** Seed students: 1001 has filled in the profile form, 1003 has not. */
    private String routeWithStoredToken(String uid) {
        // commit writes synchronously, so the splash built on the next line already reads the
        // token, the user id and the cleared first-start flag.
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t")
                .putString("loginid", uid).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits on the main looper until the splash starts its next activity, and returns that
        // activity's class name.
        return AppTestSupport.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void storedTokenOfCompleteProfileOpensMain() {
        assertEquals(MainActivity.class.getName(), routeWithStoredToken("1001"));
    }

    @Test
    public void storedTokenOfIncompleteProfileOpensProfileForm() {
        assertEquals(ImproveInformationActivity.class.getName(), routeWithStoredToken("1003"));
    }
}
