/*
 * Lists HomeMusic.HomeMusicModle tracks in item_musiclist rows and highlights the track whose id
 * equals playingId. bindHolder calls the two-argument bind of MusicPlayListHolder. That bind
 * compares the row's id with the adapter's playingId, then sets the playing icon, the text
 * colours, the name and the formatted duration. After playingId changes, rows already on screen
 * keep their old look until they are bound again, for example after notifyDataSetChanged.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.media.DateUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeMusic;

import java.util.List;

public class MusicPlayListAdapter extends RecyclerAdapter {
    /**
     * Id of the track that is playing. It must be non-null whenever rows are bound, because bind
     * calls equals on it.
     */
    public String playingId;

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int realPosition, boolean scrolling) {
        // Uses bind(item, position) and not bind(item), because the one-argument form in this
        // holder does nothing.
        holder.bind(data.get(position),position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_musiclist;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new MusicPlayListHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    protected MusicPlayListAdapter() {
        super((Context) null, (List) null);
    }

    public class MusicPlayListHolder extends RecyclerViewHolder {
        @BindView(R.id.tv_playing)
        public ImageView tv_playing;
        @BindView(R.id.tv_musicname)
        public TextView tv_musicname;
        @BindView(R.id.tv_time)
        public TextView tv_time;

        @Override
        public void bind(Object item) {
        }

        @Override
        public void bind(Object item,  int position) {
            HomeMusic.HomeMusicModle musicModle = (HomeMusic.HomeMusicModle) item;
            // A row counts as playing only when its id equals playingId. That row shows the icon
            // and draws both texts in color_ffff7a45, while every other row hides the icon and
            // uses white.
            tv_playing.setVisibility(playingId.equals(musicModle.id) ? View.VISIBLE : View.GONE);
            tv_musicname.setTextColor(playingId.equals(musicModle.id) ? ContextCompat.getColor(tv_musicname.getContext(), R.color.color_ffff7a45) : ContextCompat.getColor(tv_musicname.getContext(), R.color.white));
            tv_time.setTextColor(playingId.equals(musicModle.id) ? ContextCompat.getColor(tv_musicname.getContext(), R.color.color_ffff7a45) : ContextCompat.getColor(tv_musicname.getContext(), R.color.white));
            tv_musicname.setText(musicModle.name);
            // The duration field goes through DateUtils.formatMinutesSeconds to build the time
            // label.
            tv_time.setText(DateUtils.formatMinutesSeconds(musicModle.duration));
        }

        public MusicPlayListHolder(View itemView) {
            super(itemView);
        }
    }
}
