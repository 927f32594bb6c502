package app.rtm.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.adapter.KaraoKeMenuAdapter;
import com.cybetra.vipsing.modle.SingDanceMenuModel;

import app.ui.common.ThrottledClickListener;

/**
 * A tap on a song-library menu card (or its go button): the menu item bound at construction goes
 * to the adapter's listener.
 */
public class MenuItemClickListener extends ThrottledClickListener {
    public final RecyclerView.ViewHolder holder;
    public final SingDanceMenuModel item;

    public MenuItemClickListener(RecyclerView.ViewHolder holder, SingDanceMenuModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onThrottledClick(View v) {
        KaraoKeMenuAdapter adapter = (KaraoKeMenuAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.listener != null) {
            adapter.listener.onMenuItemClick(item);
        }
    }
}
