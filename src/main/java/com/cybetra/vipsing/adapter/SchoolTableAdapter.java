/*
 * Shows a day's class schedule as a list that mixes timeline rows and class rows. resolveViewType
 * reads the isTimeLine flag of the item at a position to pick type 0 or 1. That type then chooses
 * both the layout and the holder class, and bindHolder hands the item at the same position to that
 * holder's bind. The list passed in is kept as schedules for the type lookup, while binding reads
 * the base class's data, so both must list the same items in the same order.
 */
package com.cybetra.vipsing.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassSchedule;

import app.media.DateUtils;
import transform.DpRoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SchoolTableAdapter extends RecyclerAdapter {
    /**
     * Typed view of the constructor's list, read only to decide each row's view type.
     */
    public List<ClassSchedule>schedules;

    public SchoolTableAdapter(RecyclerView recycler, List datas) {
        super(recycler,datas);
        this.schedules = datas;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 0 is a timeline row; any other value gets the class-row layout.
        if(0 == viewType)return R.layout.item_calendar_timeline;
        return R.layout.item_schooltable;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        if(0 == viewType)return new TimeHolder(itemView);
        return new DataHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position,int offset, boolean b) {
        holder.bind(data.get(position));
    }


    @Override
    public int resolveViewType(int position) {
        // For example, an item with isTimeLine true yields 0, so it is inflated from
        // item_calendar_timeline and bound by TimeHolder; false yields 1, which means
        // item_schooltable and DataHolder.
        return schedules.get(position).isTimeLine?0:1;
    }

    public class DataHolder extends RecyclerViewHolder {

        @BindView(R.id.rl_schooltable) public RelativeLayout rl_schooltable;
        @BindView(R.id.iv_cover) public ImageView iv_cover;
        @BindView(R.id.tv_class_type) public TextView tv_class_type;
        @BindView(R.id.tv_course_name) public TextView tv_course_name;
        @BindView(R.id.iv_head) public ImageView iv_head;
        @BindView(R.id.tv_name) public TextView tv_name;
        @BindView(R.id.tv_class_name) public TextView tv_class_name;
        @BindView(R.id.tv_start_time) public TextView tv_start_time;
        @BindView(R.id.tv_course_type) public TextView tv_course_type;

        public DataHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            ClassSchedule schedule = (ClassSchedule)item;
            // The cover is decoded as RGB_565, rounded with a corner of 5, shows the launcher icon
            // until loaded and cross-fades in. Calling into on this view replaces any earlier
            // request on it, so a recycled row does not get the previous cover late.
            RequestBuilder<Drawable> coverRequest = Glide.with(iv_cover.getContext()).load(schedule.coverUrl);
            BaseRequestOptions imageOptions = new RequestOptions().
                    format(DecodeFormat.PREFER_RGB_565);
            float density = iv_cover.getResources().getDisplayMetrics().density;
            RequestBuilder builder = (RequestBuilder) coverRequest
                    .apply(imageOptions.transform(new DpRoundCornerTransform(5)))
                    .placeholder(R.mipmap.ic_launcher);
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(iv_cover);
            // courseType 1 gets the trial-class label on one oval background; every other value,
            // including 0, gets the formal-class label and the other background.
            tv_class_type.setText(schedule.courseType==1?"体验课":"正式课");
            tv_class_type.setBackground(schedule.courseType==1?
                    ContextCompat.getDrawable(tv_class_type.getContext(), R.drawable.bg_oval_ff48abff):
                    ContextCompat.getDrawable(tv_class_type.getContext(), R.drawable.bg_oval_ffff7a45));
            tv_course_name.setText(schedule.lessonName);
            Glide.with(iv_head)
                    .load(schedule.teacherAvatar)
                    .circleCrop()
                    .into(iv_head);
            // With an empty teacher name the text is cleared, so a recycled row does not show
            // the previous teacher.
            if (!TextUtils.isEmpty(schedule.teacherName)) {
                tv_name.setText(schedule.teacherName);
            } else {
                tv_name.setText("");
            }
            tv_class_name.setText(schedule.courseName);
            // Start and end are formatted separately with "HH:mm" and joined by a hyphen, giving
            // text such as "09:00-09:45".
            tv_start_time.setText(DateUtils.formatTime(Long.valueOf(schedule.planStartTime),"HH:mm")
                    +"-"
                    +DateUtils.formatTime(Long.valueOf(schedule.planEndTime),"HH:mm"));
            // Statuses 0 to 4 each map to their own label; any other value leaves the text the
            // recycled row already had.
            switch (schedule.status){
                case 0:
                    tv_course_type.setText("待开始");
                    break;
                case 1:
                    tv_course_type.setText("进行中");
                    break;
                case 2:
                    tv_course_type.setText("已完课");
                    break;
                case 3:
                    tv_course_type.setText("已取消");
                    break;
                case 4:
                    tv_course_type.setText("已缺席");
                    break;
            }

        }
    }

    public class TimeHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_time) public TextView tv_time;
        @BindView(R.id.iv_timeline) public ImageView iv_timeline;

        public TimeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            ClassSchedule schedule = (ClassSchedule)item;
            // isNowTimeLine picks the red line image, otherwise the plain timeline image. The
            // background is set in both branches, so a recycled row does not keep the image of its
            // previous item.
            tv_time.setText(schedule.timeLine);
            //背景
            iv_timeline.setBackground(schedule.isNowTimeLine?
                    ContextCompat.getDrawable(iv_timeline.getContext(),R.mipmap.ic_calendar_redline):
                    ContextCompat.getDrawable(iv_timeline.getContext(),R.mipmap.ic_calendar_timeline));
        }
    }

}
