package com.cybetra.vipsing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
        System.setProperty("vipsing.oss.endpoint", server.baseUrl().replaceAll("/$", ""));
        // Every sound or video the app plays is known to the player shadow, with a short duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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

    /** Like nextStarted, for a screen that runs longer: the main looper's clock moves in 100 ms steps, up to 30 s (real). */
    public static Intent nextStartedAfterRun(Activity activity) {
        Intent[] found = new Intent[1];
        long end = System.currentTimeMillis() + 30_000;
        while ((found[0] = shadowOf(activity).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no screen started");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return found[0];
    }
}
