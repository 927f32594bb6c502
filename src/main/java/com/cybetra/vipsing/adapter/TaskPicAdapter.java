/*
 * Shows a list of image URL strings in a RecyclerView with one item layout per entry. The adapter
 * supplies the layout and the holder, and each bind hands the element at that position to
 * TaskPicHolder.bind. bind casts it to String and builds an image request through the
 * Glide builder with RGB_565 decoding and a DpRoundCornerTransform, then passes iv_pic to the
 * final call.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;

import transform.DpRoundCornerTransform;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TaskPicAdapter extends RecyclerAdapter {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_tasklist_pic;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TaskPicHolder(view);
    }

    /**
     * Always returns 0, so every row shares one type and the viewType arguments above never choose
     * anything.
     */
    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    protected TaskPicAdapter() {
        super((Context) null, (List) null);
    }

    /**
     * type and payload are ignored, so every bind, including a partial one, rebuilds the whole
     * image request.
     */
    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean payload) {
        holder.bind(data.get(position));
    }

    public class TaskPicHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_pic)
        public ImageView iv_pic;

        public TaskPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            // Elements must be Strings; any other type in data throws ClassCastException here.
            String url = (String) item;
            RequestBuilder builder = com.bumptech.glide.Glide.with(iv_pic.getContext()).asDrawable();
            builder.load(url);
            BaseRequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
            RequestBuilder request = builder.apply(options.transform(new DpRoundCornerTransform(5)));
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            request.into(iv_pic);
        }

    }
}
