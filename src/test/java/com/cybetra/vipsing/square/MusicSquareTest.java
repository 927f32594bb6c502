/*
 * Checks the music-square fragment under Robolectric. A login id is put in the preference store,
 * and the fragment is attached to a bare host activity. The main looper is then drained so the web
 * view's first load has run. The test reads the URL the shadow web view last loaded. It then calls
 * the page's JavaScript bridge object directly, to confirm the bridge starts the web screen with
 * the work's full address.
 */
package com.cybetra.vipsing.square;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cybetra.vipsing.ui.MusicSquareFragment;
import com.cybetra.vipsing.ui.WebCurrencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MusicSquareTest {

    /** The square loads its page for the stored user, and a work tapped on the page opens in the app's web screen. */
    @Test
    public void loadsSquareForUserAndOpensWork() {
        // The id must be stored before the fragment is created, since the expected URL carries it
        // as loginUserId.
        PreferenceStore.getInstance().editor.putString("loginid", "1001").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicSquareFragment square = new MusicSquareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://e.music-app.example/musicSquare?loginUserId=1001&device=android&systemType=android&deviceType=phone",
                shadowOf(square.webView).getLastLoadedUrl());

        ((MusicSquareFragment.WebJsBridge) shadowOf(square.webView).getJavascriptInterface("vipsing")).goWorksJumpHandle("works/7");
        // The bridge call starts the activity at once, so the shadow's next started intent is the
        // one it made.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WebCurrencyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://e.music-app.example/works/7", opened.getStringExtra("url"));
    }
}
