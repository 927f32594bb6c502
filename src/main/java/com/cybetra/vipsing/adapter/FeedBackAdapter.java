/*
 * Shows a feedback screen's image strip: position 0 is always an add tile, and every later
 * position is an image loaded from the item's string. resolveViewType splits the two cases, and
 * getItemLayoutId and createHolder both branch on that type, so layout and holder agree.
 * bindHolder passes data.get(position) to the one-argument bind. The list's first element
 * therefore sits under the add tile; it must be a String because it is cast, but it is not
 * displayed.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackAdapter extends RecyclerAdapter {

    public FeedBackAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) { // 添加图片
            return R.layout.item_feedback_add;
        } else { // 加载图片
            return R.layout.item_feedback_img;
        }
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        if (viewType == 0) {
            return new FeedBackAddHolder(itemView);
        } else {
            return new FeedBackImgHolder(itemView);
        }
    }

    @Override
    public void bindHolder(RecyclerViewHolder itemViewHolder, int relPosition, int viewType, boolean isRecycle) {
        itemViewHolder.bind(data.get(relPosition));
    }

    @Override
    public int resolveViewType(int relPosition) {
        // Type 0 for position 0 and 1 for the rest; for example, a list of three strings gives one
        // add tile and two images.
        return 0==relPosition?0:1;
    }

    public class FeedBackAddHolder extends RecyclerViewHolder {

        public FeedBackAddHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            String data = (String) item;
        }

    }

    public class FeedBackImgHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_image)
        public ImageView iv_image;

        public FeedBackImgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            String uri = (String) item;
            // PREFER_RGB_565 asks Glide for two bytes per pixel instead of four where possible, so
            // a 1000×1000 picture takes about 2 MB rather than 4 MB.
            RequestBuilder imageRequestBuilder=Glide.with(iv_image.getContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565);
            // Each item is taken as an image uri string.
            imageRequestBuilder.load(uri).into(iv_image);

        }
    }
}
