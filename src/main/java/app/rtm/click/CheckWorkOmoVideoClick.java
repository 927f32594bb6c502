/*
 * Handles a throttled click on a CheckWorkOmoAdapter row by reporting it to the adapter's listener
 * as a video click, with the row position fixed when this handler was built.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.CheckWorkOmoAdapter;

import app.ui.common.ThrottledClickListener;

public class CheckWorkOmoVideoClick extends ThrottledClickListener {
    public final CheckWorkOmoAdapter.TimeHolder holder;

    public final int position;

    public CheckWorkOmoVideoClick(CheckWorkOmoAdapter.TimeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens when no listener is registered.
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onVideoClick(this.position);
        }
    }
}
