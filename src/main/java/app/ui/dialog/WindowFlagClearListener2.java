/*
 * When a dialog is shown, clears the not-focusable flag from the window given at construction so
 * that window can take focus.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.Window;

public final class WindowFlagClearListener2 implements DialogInterface.OnShowListener {
    /**
     * This window is the one changed on show, not the window of the dialog passed to onShow.
     */
    private final Window window;

    public WindowFlagClearListener2(Window window) {
        this.window = window;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // 8 = FLAG_NOT_FOCUSABLE
        this.window.clearFlags(8);
    }
}
