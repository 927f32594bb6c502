/*
 * Lists course videos with two row layouts. A row's type comes from its CourseVideoList select
 * flag: 0 when selected, 1 otherwise. Type 0 maps to item_omo_videoplay_select and every other
 * type to item_omo_videoplay. Both layouts use OMOVideoHolder, which writes videoSort into
 * tv_video_name.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;

import java.util.List;

public class OMOVideoAdapter extends RecyclerAdapter {

    protected OMOVideoAdapter() {
        // Built with a null context and a null list.
        super((Context) null, (List) null);
    }

    @Override
    public int resolveViewType(int viewType) {
        // The argument is used as an index into dataList, so it must be a valid row position. For
        // example, a selected entry at index 2 yields type 0 and the selected layout.
        return ((HomeCourse.CourseVideoList) data.get(viewType)).select ? 0 : 1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_omo_videoplay_select;
        }
        return R.layout.item_omo_videoplay;
    }

    @Override
    public RecyclerViewHolder createHolder(View v, int viewType) {
        return new OMOVideoHolder(v);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int viewType, boolean isItem) {
        // The layout already reflects selection, so binding only needs the model, not the
        // position.
        holder.bind(data.get(position));
    }

    public class OMOVideoHolder extends RecyclerViewHolder<HomeCourse.CourseVideoList> {

        @BindView(R.id.tv_video_name)
        public TextView tv_video_name;
        @BindView(R.id.tv_video_time)
        public TextView tv_video_time;

        public OMOVideoHolder(View v) {
            super(v);
        }

        @Override
        public void bind(HomeCourse.CourseVideoList data) {
            tv_video_name.setText(data.videoSort);
        }
    }
}
