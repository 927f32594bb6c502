package com.cybetra.vipsing.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

/**
 * Screen sizes, dp conversion and small text helpers shared by the screens, plus the sink for
 * errors that cannot be delivered to an observer.
 */
public class ScreenUtils {

    /** Receives undeliverable errors; set once by the application. */
    public static Consumer<Throwable> errorHandler;

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Full height of the display, system bars included. */
    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight();
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /** Height of the app's display area. */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The name as shown for a teacher; never null. */
    public static String formatName(String name) {
        return name == null ? "" : name.trim();
    }

    /** The first max characters of the text, followed by "..." when it is longer. */
    public static String limitLength(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    /**
     * The text the view shows in its first four lines, with the end of the fourth line replaced by
     * "..更多" (ends with "更多"); the whole text when it fits in four lines.
     */
    public static String getEllipsizedText(TextView view, String text) {
        Layout layout = view.getLayout();
        if (text == null || layout == null || view.getLineCount() <= 4) {
            return text == null ? "" : text;
        }
        int start = layout.getLineStart(3);
        int end = Math.min(layout.getLineEnd(3), text.length());
        int cut = end - start > 4 ? 4 : Math.min(1, end - start);
        return text.substring(0, end - cut) + "..更多";
    }

    /** The width the view was laid out with (0 before layout). */
    public static int getViewWidth(View view) {
        return view.getWidth();
    }

    /** Picture of an instrument key; every key name shows the same key picture. */
    public static int getKeyResource(String keyName) {
        return com.cybetra.vipsing.R.mipmap.ic_menu_keyed_bg;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Hands the error to errorHandler, or prints it when none is set. */
    public static void onError(Throwable error) {
        Consumer<Throwable> handler = errorHandler;
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        error.printStackTrace();
    }
}
