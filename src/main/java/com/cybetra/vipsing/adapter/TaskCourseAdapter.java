/*
 * Shows course cards using one layout and one holder type. The constructor fixes two display
 * settings, style and showOffline, which bind reads on every call together with the course item at
 * the row position. Each bind sets every card view: background by style, class badge by
 * courseType, title, teacher name and avatar, offline tag, start time, weekday and date, and the
 * rounded cover image. As a result, a recycled card does not depend on values from its previous
 * course.
 */
package com.cybetra.vipsing.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.media.DateUtils;
import transform.DpRoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TaskCourseAdapter extends RecyclerAdapter {

    /**
     * 1 selects the bg_course_otherf9f6 card background; any other value selects
     * bg_course_otherf6.
     */
    public int style;
    /**
     * When false, the offline tag stays hidden whatever the course's classroomType.
     */
    public boolean showOffline;

    public TaskCourseAdapter(RecyclerView recycler, List datas, int style, boolean showOffline) {
        super(recycler,datas);
        this.style = style;
        this.showOffline = showOffline;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_main_courseother;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return new TaskCourseHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int offset, boolean b) {
        // Calls the two-argument bind; the one-argument form in the holder only casts the item.
        holder.bind(data.get(position),position);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    public class TaskCourseHolder extends RecyclerViewHolder{

        @BindView(R.id.cl_layout) public ConstraintLayout cl_layout;
        @BindView(R.id.iv_course_img) public ImageView ivCourseImg;
        @BindView(R.id.tv_class_type) public TextView tvClassType;
        @BindView(R.id.tv_course_title) public TextView tvCourseTitle;
        @BindView(R.id.tv_course_time) public TextView tvCourseTime;
        @BindView(R.id.tv_course_day) public TextView tvCourseDay;
        @BindView(R.id.iv_course_teacher) public ImageView ivCourseTeacher;
        @BindView(R.id.tv_course_teacher) public TextView tvCourseTeacher;
        @BindView(R.id.tv_course_year) public TextView tvCourseYear;
        @BindView(R.id.tv_course_omo) public TextView tv_course_omo;


        public TaskCourseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            HomeCourse.HomeCourseDetailed course = (HomeCourse.HomeCourseDetailed)item;
            // style is read at bind time, so changing it takes effect on the next bind of each
            // card rather than at once.
            cl_layout.setBackground(style==1?
                    ContextCompat.getDrawable(tvClassType.getContext(), R.drawable.bg_course_otherf9f6):
                    ContextCompat.getDrawable(tvClassType.getContext(), R.drawable.bg_course_otherf6));
            // Only courseType 1 and 2 set a badge; other values clear the text and background the
            // recycled view already had.
            if (course.courseType == 1) {
                tvClassType.setText("体验课");
                tvClassType.setBackground(ContextCompat.getDrawable(tvClassType.getContext(), R.mipmap.ic_experience_class));
            } else if(course.courseType == 2){
                tvClassType.setText("正式课");
                tvClassType.setBackground(ContextCompat.getDrawable(tvClassType.getContext(), R.mipmap.ic_formal_classred));
            } else {
                tvClassType.setText("");
                tvClassType.setBackground(null);
            }

            tvCourseTitle.setText(course.lessonName);
            // An empty teacher name clears the previous text on a recycled card.
            if (!TextUtils.isEmpty(course.teacherName)) {
                tvCourseTeacher.setText(ScreenUtils.formatName(course.teacherName));
            } else {
                tvCourseTeacher.setText("");
            }

            // Both conditions are needed: showOffline true with classroomType 2 hides the tag, and
            // so does showOffline false with classroomType 1.
            if(showOffline && course.classroomType == 1){ // 课堂类型 1线下
                tv_course_omo.setVisibility(View.VISIBLE);
                tv_course_omo.setText("线下");
            }else{
                tv_course_omo.setVisibility(View.GONE);
            }

            // With no start time the time, weekday and date of the recycled card are cleared; a
            // non-numeric value makes Long.valueOf throw.
            if (course.startTime != null) {
                // The same start value yields three texts: the "HH:mm" time, the weekday from
                // DateUtils, and the "yyyy-MM-dd" date.
                String time = DateUtils.formatTime(Long.valueOf(course.startTime), "HH:mm");
                String day = DateUtils.getWeekday(course.startTime);
                tvCourseTime.setText(time);
                tvCourseDay.setText(day);

                tvCourseYear.setText(DateUtils.formatTime(Long.valueOf(course.startTime), "yyyy-MM-dd"));
            } else {
                tvCourseTime.setText("");
                tvCourseDay.setText("");
                tvCourseYear.setText("");
            }

            RequestBuilder<Drawable> coverRequest = Glide.with(ivCourseImg.getContext())
                    .load(course.coverUrl);
            BaseRequestOptions imageOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
            // The cover uses a corner of 8, decodes as RGB_565 and cross-fades in. The class mask
            // image is both the placeholder and the error image, so a failed load still leaves the
            // mask shown.
            RequestBuilder builder = coverRequest.apply(imageOptions.transform(new DpRoundCornerTransform(8)));
            builder.transition(DrawableTransitionOptions.withCrossFade());
            ((RequestBuilder) ((RequestBuilder) builder.placeholder(R.mipmap.ic_class_mask))
                    .error(R.mipmap.ic_class_mask))
                    .into(ivCourseImg);
            // into replaces any earlier request on this view, so a recycled card cannot receive
            // the previous course's avatar late.
            Glide.with(ivCourseTeacher)
                    .load(course.teacherAvatar)
                    .circleCrop()
                    .into(ivCourseTeacher);
        }

        @Override
        public void bind(Object item) {
            // Cards are filled by the two-argument bind; this form only casts.
            HomeCourse.HomeCourseDetailed course = (HomeCourse.HomeCourseDetailed)item;
        }
    }
}
