/*
 * Handles a throttled click on a CheckHomeWorkAdapter row by reporting it to the adapter's
 * listener as an audio click, with the row position fixed when this handler was built.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.CheckHomeWorkAdapter;

import app.ui.common.ThrottledClickListener;

public class CheckHomeWorkAudioClick extends ThrottledClickListener {
    public final CheckHomeWorkAdapter.TimeHolder holder;

    public final int position;

    public CheckHomeWorkAudioClick(CheckHomeWorkAdapter.TimeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens when no listener is registered.
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onAudioClick(this.position);
        }
    }
}
