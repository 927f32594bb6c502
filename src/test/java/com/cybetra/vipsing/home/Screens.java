package com.cybetra.vipsing.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.core.prefs.PreferenceStore;

/** Shared steps of the home and lesson tests: a logged-in student, laying out and tapping screens. */
public final class Screens {

    private Screens() {
    }

    /** The app's state after student uid logged in (what the login screen stores). */
    public static void loggedIn(String uid) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PreferenceStore.getInstance().editor.putBoolean("firststart", false).putString("token", "t")
                .putString("loginid", uid).commit();
    }

    /**
     * Logs in a copy of student 1001 with an id of 9 digits, as the classroom needs (it signs in
     * with the id's last 9 characters), taking the lesson row of the classes table.
     */
    public static void loggedInForClassroom(backend.BackendServer server, com.google.gson.JsonObject lesson) {
        com.google.gson.JsonObject student = server.table("students").get(0).getAsJsonObject().deepCopy();
        student.addProperty("id", "100000001");
        server.table("students").add(student);
        lesson.getAsJsonArray("students").add("100000001");
        loggedIn("100000001");
    }

    /** Starts the app at the main screen and taps lesson row of the home list (the system tab). */
    public static <T extends Activity> T openLesson(int row) {
        com.cybetra.vipsing.ui.MainActivity main = Robolectric.buildActivity(com.cybetra.vipsing.ui.MainActivity.class).setup().get();
        com.cybetra.vipsing.ui.homepage.HomePageFragment home = main.homeFragment;
        AppTestSupport.waitFor(() -> home.courseAdapter != null && !home.loading);
        tapRow(main, home.swipeRecyclerView, row);
        return open(AppTestSupport.nextStarted(main));
    }

    /** Starts the screen the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out the window as a 480x800 screen, so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The view of row position of the list, scrolled into sight. */
    public static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        list.scrollToPosition(position);
        layout(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row position of the list. */
    public static void tapRow(Activity activity, RecyclerView list, int position) {
        tap(row(activity, list, position));
    }

    /**
     * Taps the view as a user does, after the earlier taps have settled: the app drops taps within
     * half a second, and ButterKnife re-enables clicks through a main-looper post that the looper
     * reset between tests can drop.
     */
    public static void tap(View view) {
        app.media.ClickUtils.lastClickTime = 0;
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(com.cybetra.vipsing.R.id.message)).getText().toString();
    }

    /** The class name of the next screen the activity started. */
    public static String next(Activity activity) {
        return AppTestSupport.nextStarted(activity).getComponent().getClassName();
    }
}
