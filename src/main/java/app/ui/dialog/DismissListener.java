package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Dismiss hook for UploadProgressDialog that does nothing on close.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    public final UploadProgressDialog dialog;

    public DismissListener(UploadProgressDialog dialog) {
        this.dialog = dialog;
    }

    // Nothing needs to happen when the dialog closes.
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
