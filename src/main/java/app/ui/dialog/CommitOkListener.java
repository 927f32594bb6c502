/*
 * Handles the OK tap of CommitDialog: it deletes the entry at the dialog's position from the
 * feedback screen's lists, then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.cybetra.vipsing.adapter.FeedBackAdapter;
import com.cybetra.vipsing.ui.my.FeedbackActivity;

public class CommitOkListener implements View.OnClickListener {
    public final CommitDialog dialog;

    @Override
    public void onClick(View view) {
        CommitDialog.CommitListener commitListener = this.dialog.listener;
        if (commitListener != null) {
            // The stored listener must be a FeedbackActivity.DeleteConfirmListener, or this cast
            // throws ClassCastException.
            final FeedbackActivity.DeleteConfirmListener listener = (FeedbackActivity.DeleteConfirmListener) commitListener;
            final int position = this.dialog.position;
            final FeedbackActivity activity = listener.activity;
            // This removal has no bounds check, so position must be at least 1 and position - 1
            // must lie inside itemList; for example, position 3 removes itemList index 2.
            activity.itemList.remove(position - 1);
            FeedBackAdapter adapter = activity.adapter;

            if (position < adapter.data.size()) {
                adapter.data.remove(position);
                adapter.notifyDataSetChanged();
            }
        }

        this.dialog.dialog.dismiss();
    }

    public CommitOkListener(CommitDialog dialog) {
        this.dialog = dialog;
    }
}
