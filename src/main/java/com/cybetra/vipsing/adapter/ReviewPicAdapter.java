/*
 * Shows a list of image paths or URLs as item_live_pic_course rows, one picture per string.
 * bindHolder hands each string to CoursePicHolder.bind, which loads it with Glide. Every row uses
 * view type 0, and a null list passed to the constructor becomes an empty one in RecyclerAdapter.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import app.util.StringUtils;
import com.cybetra.vipsing.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class ReviewPicAdapter extends RecyclerAdapter {
    public ReviewPicAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int realPosition, boolean scrolling) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_pic_course;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new CoursePicHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    public class CoursePicHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_live_pic)
        public ImageView iv_live_pic;

        public CoursePicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            String path = (String) item;
            // asDrawable lets the cross-fade DrawableTransitionOptions apply to the result.
            // RGB_565 decoding uses half the memory of ARGB_8888. Unlike the course adapters, no
            // corner transform is added, so pictures keep square corners.
            Glide.with(iv_live_pic.getContext())
                    .asDrawable()
                    .load(path)
                    .apply(StringUtils.newRequestOptions().
                            format(DecodeFormat.PREFER_RGB_565))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(iv_live_pic);
        }
    }
}
