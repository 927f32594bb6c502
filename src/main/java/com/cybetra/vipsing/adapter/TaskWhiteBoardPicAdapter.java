/*
 * Adapter for whiteboard image rows, built from a RecyclerView and a list of image URL strings
 * that go to the RecyclerAdapter superclass. It uses item_whiteboard_pic as its only layout. Each
 * bind passes the element at that position to TaskPicHolder.bindData, which casts it to String and
 * stores it in the f.g.a builder. bindData then adds RGB_565 decoding and a DpRoundCornerTransform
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
import f.g.a.f_2;
import f.g.a.o.a_2;
import f.g.a.o.d_2;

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
            // Any element that is not a String throws ClassCastException at this cast.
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
