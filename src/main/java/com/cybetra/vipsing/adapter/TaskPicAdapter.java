/*
 * Shows a list of image URL strings in a RecyclerView with one item layout per entry. The adapter
 * supplies the layout and the holder, and each bind hands the element at that position to
 * TaskPicHolder.bindData. bindData casts it to String and builds an image request through the
 * f.g.a builder with RGB_565 decoding and a DpRoundCornerTransform, then passes iv_pic to the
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
import f.g.a.f_2;
import f.g.a.o.a_2;
import f.g.a.o.d_2;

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
    public void bindViewHolder(RecyclerViewHolder holder, int position, int type, boolean payload) {
        holder.bindData(data.get(position));
    }

    public class TaskPicHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_pic)
        public ImageView iv_pic;

        public TaskPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object item) {
            // Elements must be Strings; any other type in data throws ClassCastException here.
            String url = (String) item;
            f_2 builder = f.g.a.b_2.c(iv_pic.getContext()).d();
            builder.F = url;
            builder.J = true;
            a_2 options = (d_2) ((d_2) f.c.a.a.a_2.a()).a(DecodeFormat.PREFER_RGB_565);
            // 以下两行结果未使用
            float globalDefault = DpRoundCornerTransform.globalDefault;
            iv_pic.getContext();
            f_2 request = builder.a(options.a(new DpRoundCornerTransform(5), true));
            request.a(f.g.a.k.k.e.c_2.a());
            request.a(iv_pic);
        }

    }
}
