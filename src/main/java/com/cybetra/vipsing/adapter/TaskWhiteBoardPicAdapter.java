/*
 * Adapter for whiteboard image rows, built from a RecyclerView and a list of image URL strings
 * that go to the RecyclerAdapter superclass. It uses item_whiteboard_pic as its only layout. Each
 * bind passes the element at that position to TaskPicHolder.bind, which casts it to String and
 * stores it in the Glide builder. bind then adds RGB_565 decoding and a DpRoundCornerTransform
 * of 5, and ends the chain with iv_pic.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;

import transform.DpRoundCornerTransform;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TaskWhiteBoardPicAdapter extends RecyclerAdapter {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_whiteboard_pic;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TaskPicHolder(view);
    }

    /**
     * Returns 0 for every position, so one holder type serves all rows.
     */
    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    public TaskWhiteBoardPicAdapter(RecyclerView recyclerView, List list) {
        super(recyclerView, list);
    }

    /**
     * type and payload are not consulted, so each bind redoes the full image request.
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
            // Any element that is not a String throws ClassCastException at this cast.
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
