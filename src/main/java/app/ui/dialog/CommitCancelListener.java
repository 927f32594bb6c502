/*
 * Handles the cancel button that CommitDialog attaches to its cancel view; taps arrive through
 * ThrottledClickListener's onThrottledClick.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.common.ThrottledClickListener;

public class CommitCancelListener extends ThrottledClickListener {
    public final CommitDialog dialog;

    public CommitCancelListener(CommitDialog dialog) {
        this.dialog = dialog;
    }

    // Cancelling only closes the dialog.
    @Override
    public void onThrottledClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
