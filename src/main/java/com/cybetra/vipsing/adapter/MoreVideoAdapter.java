/*
 * Shows HomeVideo items as item_more_video rows, each with a rounded cover, a title and a lock
 * overlay. RecyclerAdapter inflates the layout and calls createHolder. bindHolder then passes the
 * item at the position to MainCourseHolder.bind, which fills the row. Every row uses view type 0.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import transform.DpRoundCornerTransform;
import app.util.StringUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeVideo;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class MoreVideoAdapter extends RecyclerAdapter {
    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int realPosition, boolean scrolling) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_more_video;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new MainCourseHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    /**
     * RecyclerAdapter replaces the null list with an empty ArrayList, so data starts out empty and
     * is filled through setData or appendData.
     */
    protected MoreVideoAdapter() {
        super((Context) null, (List) null);
    }

    public class MainCourseHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_cover)
        public ImageView iv_cover;
        @BindView(R.id.mask_view)
        public View mask_view;
        @BindView(R.id.iv_video_state)
        public ImageView iv_video_state;//解锁状态
        @BindView(R.id.tv_music_name)
        public TextView tv_music_name;
        @BindView(R.id.tv_author)
        public TextView tv_author;

        public MainCourseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            HomeVideo course = (HomeVideo) item;
            // An isUnlock value of 1 hides both the mask and the state icon. Any other value, such
            // as 0, shows them, so only unlocked videos lose the overlay.
            mask_view.setVisibility(course.isUnlock == 1 ? View.GONE : View.VISIBLE);
            iv_video_state.setVisibility(course.isUnlock == 1 ? View.GONE : View.VISIBLE);
            // Glide loads coverUrl into iv_cover on top of the shared request options. It decodes
            // in RGB_565, which takes 2 bytes per pixel instead of 4, rounds the image with
            // DpRoundCornerTransform(5) and cross-fades it in. Glide.with on the view's context
            // ties the request to the lifecycle behind that context.
            Glide.with(iv_cover.getContext())
                    .load(course.coverUrl)
                    .apply(StringUtils.newRequestOptions().
                            format(DecodeFormat.PREFER_RGB_565).
                            transform(new
                                    DpRoundCornerTransform(5)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(iv_cover);
            // Only the title is written here, and tv_author keeps whatever text the layout or an
            // earlier bind left in it.
            tv_music_name.setText(course.videoName);
         }
    }
}
