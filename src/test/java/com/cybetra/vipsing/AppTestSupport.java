package com.cybetra.vipsing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

/** Starts the backend stand-in on a free port, points the app's settings at it, and waits on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("vipsing.api.url", server.baseUrl());
        // The OSS SDK puts the bucket in the host name (<bucket>.<endpoint>); the HTTP proxy takes such
        // requests to the backend's storage, as a network would take them to OSS (loopback stays direct).
        System.setProperty("vipsing.oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.baseUrl()).getPort()));
        System.setProperty("vipsing.ping.host", "127.0.0.1"); // the device test's network check pings this machine
        // Every sound or video the app plays is known to the player shadow, with a short duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // ButterKnife's click debouncing is a static flag: a test that ended right after a tap leaves it off.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next activity the given one started, waiting for it on the main looper. */
    public static Intent nextStarted(Activity activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** A tap in a later frame: runs what is due on the main looper first (ButterKnife's click debouncing
     *  drops a second click until the first one's posted re-enable has run), then clicks. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Gives the MIME type table the entries a device has (Robolectric's starts empty; the OSS SDK reads it on upload). */
    public static void deviceMimeTypes() {
        org.robolectric.shadows.ShadowMimeTypeMap mime = shadowOf(android.webkit.MimeTypeMap.getSingleton());
        String[][] types = {{"jpg", "image/jpeg"}, {"png", "image/png"}, {"zip", "application/zip"}, {"mp4", "video/mp4"}, {"mp3", "audio/mpeg"}};
        for (String[] t : types) mime.addExtensionMimeTypeMapping(t[0], t[1]);
    }

    /** Like nextStarted, for a screen that runs longer: the main looper's clock moves in 100 ms steps, up to 30 s (real). */
    public static Intent nextStartedAfterRun(Activity activity) {
        return nextStartedAfterRun(activity, Duration.ofMillis(100), () -> true);
    }

    /** The same in steps of the given length (ten to the real step), each taken only while mayMove holds. */
    public static Intent nextStartedAfterRun(Activity activity, Duration step, BooleanSupplier mayMove) {
        Intent[] found = new Intent[1];
        long end = System.currentTimeMillis() + 30_000;
        while ((found[0] = shadowOf(activity).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no screen started");
            }
            if (mayMove.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                Thread.sleep(Math.max(1, step.toMillis() / 10));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return found[0];
    }
}
