package shared.view.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.FileUtils;

import retrofit2.Retrofit;

/**
 * Small static view helpers shared by the screens (not audio, whatever the name says).
 */
public class AudioUtils {

    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void loadImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** removeFromParent under the name the karaoke twin screens use (they add the view elsewhere next). */
    public static void show(View view) {
        removeFromParent(view);
    }

    /** VISIBLE or GONE (a binding adapter of the data-binding screens). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The app's one Retrofit, for the services besides ApiService. */
    public static Retrofit getRetrofit() {
        return FileUtils.getRetrofit();
    }
}
