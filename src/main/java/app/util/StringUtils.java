package app.util;

import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Small static helpers the app's classes share: dialog window params, text of input fields,
 * string building and the default Glide options.
 */
public class StringUtils {

    /** Sets the window's gravity and returns its attributes moved to (x, y); callers size and apply them. */
    public static WindowManager.LayoutParams getLayoutParams(Window window, int gravity, int x, int y) {
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = y;
        return params;
    }

    /** The field's text as a String. */
    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    /** The length of the field's text. */
    public static int textLength(TextView view) {
        return view.getText().toString().length();
    }

    /** The view's text as an int. */
    public static int parseInt(TextView view) {
        return Integer.parseInt(view.getText().toString());
    }

    /** Cuts trimmed from start up to source.length() + endOffset (e.g. the zip name before ".zip"). */
    public static String substring(String source, int endOffset, String trimmed, int start) {
        return trimmed.substring(start, source.length() + endOffset);
    }

    /** A new StringBuilder starting with the value. */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    /** Appends every part to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Fresh Glide options that callers refine. */
    public static RequestOptions newRequestOptions() {
        return new RequestOptions();
    }

    /** Applies the round avatar options to the request. */
    public static <T> RequestBuilder<T> prepareRequest(RequestBuilder<T> builder) {
        return builder.apply(RequestOptions.circleCropTransform());
    }

    /** The prefix plus what follows the last separator of the path (offset 1 skips it). */
    public static String fileName(String path, String separator, int offset, StringBuilder prefix) {
        prefix.append(path.substring(path.lastIndexOf(separator) + offset));
        return prefix.toString();
    }

    /** Shows value and suffix in the view. */
    public static void setValueText(StringBuilder builder, Object value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Appends the value and logs the text (for tracing). */
    public static void log(StringBuilder builder, Object value) {
        app.media.AppLog.logInfo(builder.append(value).toString());
    }

    /** A file name for what a URL points to: its last path segment without the extension. */
    public static String toFileName(String url) {
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).replaceAll("[^\\w.-]", "_");
    }
}
