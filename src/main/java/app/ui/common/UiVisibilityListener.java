package app.ui.common;

import android.view.View;

import com.cybetra.vipsing.base.MvpActivity;

/**
 * Hides the system bars again whenever they come back, for the full-screen sing and dance screens.
 */
public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final MvpActivity activity;

    public UiVisibilityListener(MvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && !activity.isFinishing()) {
            activity.hideSystemUi();
        }
    }
}
