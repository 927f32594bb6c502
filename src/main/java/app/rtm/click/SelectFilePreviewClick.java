/*
 * Handles a throttled click on a SelectFileAdapter row by calling the adapter listener's
 * onPreviewClick with the row position, which is fixed when this handler was built.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.SelectFileAdapter;

import app.ui.common.ThrottledClickListener;

public class SelectFilePreviewClick extends ThrottledClickListener {
    public final SelectFileAdapter.SelectFileHolder holder;

    public final int position;

    public SelectFilePreviewClick(SelectFileAdapter.SelectFileHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens when no listener is registered.
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onPreviewClick(this.position);
        }
    }
}
