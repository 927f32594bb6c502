/*
 * Handles a throttled click on a DoWorkOmoAdapter row by reporting an audio click to the adapter's
 * actionListener, with the row position fixed when this handler was built.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.DoWorkOmoAdapter;

import app.ui.common.ThrottledClickListener;

public class DoWorkOmoAudioClick extends ThrottledClickListener {
    public final DoWorkOmoAdapter.TimeHolder holder;

    public final int position;

    public DoWorkOmoAudioClick(DoWorkOmoAdapter.TimeHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens while actionListener is null.
        if (this.holder.adapter.actionListener != null) {
            this.holder.adapter.actionListener.onAudioClick(this.position);
        }
    }
}
