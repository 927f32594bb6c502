/*
 * Handles a throttled click on a DoHomeWorkAdapter row by calling onDoHomeworkClick on the
 * adapter's actionListener, with the row position fixed when this handler was built.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.DoHomeWorkAdapter;

import app.ui.common.ThrottledClickListener;

public class DoHomeWorkDoHomeworkClick extends ThrottledClickListener {
    public final DoHomeWorkAdapter.TimeHolder holder;

    public final int position;

    public DoHomeWorkDoHomeworkClick(DoHomeWorkAdapter.TimeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens while actionListener is null.
        if (this.holder.adapter.actionListener != null) {
            this.holder.adapter.actionListener.onDoHomeworkClick(this.position);
        }
    }
}
