/*
 * Lists upcoming courses on the home screen, with the first row in its own layout and the rest in
 * a shared one, and can count down the first course's remaining time. resolveViewType returns 0
 * for position 0 and 1 otherwise, getItemLayoutId maps that to a layout, and createHolder uses
 * MainCourseHolder for both. bindHolder calls the two-argument bind so the holder can style row 0
 * differently. CountdownTask, once scheduled on a Timer, lowers the first item's meterTime on the
 * main thread and refreshes row 0; stopCountdown cancels it.
 */
package com.cybetra.vipsing.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.media.DateUtils;
import transform.RoundCornerTransform;

import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import android.os.Handler;
import android.os.Looper;

public class MainCourseAdapter extends RecyclerAdapter {

    /**
     * Gates the 线下 label, which appears only when this is true and the course's classroomType is
     * 1.
     */
    public boolean showOffline;
    /** Told of course taps by the upcoming-lessons screen. */
    public OnCourseClickListener courseListener;
    public Timer timer;
    public CountdownTask countdownTask;
    public MainCourseAdapter(RecyclerView recyclerView, List data, boolean showOffline ) {
        super(recyclerView, data);
        this.showOffline = showOffline;
    }



    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) { // 第一行
            return R.layout.item_main_courseone;
        } else { // 其他行
            return R.layout.item_main_courseother;
        }
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return  new MainCourseHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerViewHolder itemViewHolder, int relPosition, int viewType, boolean isRecycle) {
        itemViewHolder.bind(data.get(relPosition), relPosition);
    }

    @Override
    public int resolveViewType(int relPosition) {
        return relPosition==0?0:1;
    }

    /**
     * Cancels the task so it runs no more and drops the reference; calling it again, or before any
     * task exists, does nothing. The Timer itself is left alone.
     */
    public void stopCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Every run takes the elapsed 6 seconds off the first course's remaining time and rebinds that
     * row; it ends itself once the course has started.
     */
    public class CountdownTask extends TimerTask {
        /**
         * Bound to the main looper so the posted work runs on the UI thread, because TimerTask.run
         * is called on the Timer's own thread, where adapter notifications must not be made.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Wall-clock time of the previous run in milliseconds; 0 means no run yet, so the first
         * run only records the time.
         */
        private long lastRun;

        @Override
        public void run() {
            handler.post(() -> {
            // An empty list has no first course, so the task stops instead of failing on
            // data.get(0).
            if (data.isEmpty()) {
                cancel();
                return;
            }
            long now = System.currentTimeMillis();
            HomeCourse.HomeCourseDetailed first = (HomeCourse.HomeCourseDetailed) data.get(0);
            // The subtraction uses the real gap between runs, not a fixed step: runs at 10000 and
            // 16050 ms take 6050 ms off meterTime. lastRun is set inside the posted block, so any
            // delay before the main thread runs it is still counted.
            if (lastRun != 0) {
                first.meterTime -= now - lastRun;
            }
            lastRun = now;
            notifyItemChanged(0);
            // Ends once the remaining time reaches zero or below; row 0 has already been refreshed
            // with that final value.
            if (first.meterTime <= 0) {
                cancel();
            }
            });
        }
    }

    public interface OnCourseClickListener {
        void onCourseClick(HomeCourse.HomeCourseDetailed course);
    }

    public class MainCourseHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_course_img)
        public ImageView ivCourseImg;
        @BindView(R.id.tv_class_type)
        public TextView tvClassType;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_course_time)
        public TextView tvCourseTime;
        @BindView(R.id.tv_course_day)
        public TextView tvCourseDay;
        @BindView(R.id.iv_course_teacher)
        public ImageView ivCourseTeacher;
        @BindView(R.id.tv_course_teacher)
        public TextView tvCourseTeacher;
        @BindView(R.id.tv_course_1)
        public TextView tvCourse1;
        @BindView(R.id.tv_course_year)
        public TextView tvCourseYear;
        @BindView(R.id.iv_course_lock)
        public ImageView iv_course_lock;
        @BindView(R.id.tv_course_omo)
        public TextView tv_course_omo;

        public MainCourseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            HomeCourse.HomeCourseDetailed courseModel = (HomeCourse.HomeCourseDetailed) item;

        }

        @Override
        public void bind(Object item, int relPosition) {
            HomeCourse.HomeCourseDetailed courseModel = (HomeCourse.HomeCourseDetailed) item;
            //课程类型 1:体验课 2:正式课
            if (relPosition == 0) {
                // On row 0 the badge always gets the white background, and the course type shows
                // only through the text and its colour. A type other than 1 or 2 leaves the badge
                // blank but keeps the background.
                if (courseModel.courseType == 1) {
                    tvClassType.setText("体验课");
                    tvClassType.setTextColor(Color.parseColor("#6AB9FF"));
                } else if (courseModel.courseType == 2) {
                    tvClassType.setText("正式课");
                    tvClassType.setTextColor(Color.parseColor("#FF7E00"));
                } else {
                    tvClassType.setText("");
                }
                tvClassType.setBackground(ContextCompat.getDrawable(tvClassType.getContext(), R.mipmap.ic_formal_classwhite));
            } else {
                // Other rows tell the types apart by the badge image, not by colour; an unknown
                // type removes the background as well as the text.
                if (courseModel.courseType == 1) {
                    tvClassType.setText("体验课");
                    tvClassType.setBackground(ContextCompat.getDrawable(tvClassType.getContext(), R.mipmap.ic_experience_class));
                } else if (courseModel.courseType == 2) {
                    tvClassType.setText("正式课");
                    tvClassType.setBackground(ContextCompat.getDrawable(tvClassType.getContext(), R.mipmap.ic_formal_classred));
                } else {
                    tvClassType.setText("");
                    tvClassType.setBackground(null);
                }
            }
            if (showOffline && courseModel.classroomType == 1) {
                tv_course_omo.setVisibility(View.VISIBLE);
                tv_course_omo.setText("线下");
            } else {
                tv_course_omo.setVisibility(View.GONE);
            }
            tvCourseTitle.setText(courseModel.lessonName);
            // An empty teacherName clears the teacher name shown on a recycled row.
            if (!TextUtils.isEmpty(courseModel.teacherName))
                tvCourseTeacher.setText(ScreenUtils.formatName(courseModel.teacherName));
            else
                tvCourseTeacher.setText("");

            // With no start time all three date fields are cleared, so a recycled row shows none
            // of the previous course's date.
            if (courseModel.startTime != null) {
                tvCourseTime.setText(DateUtils.formatTime(Long.valueOf(courseModel.startTime), "HH:mm"));
                tvCourseDay.setText(DateUtils.getWeekday(courseModel.startTime));
                tvCourseYear.setText(DateUtils.formatTime(Long.valueOf(courseModel.startTime), "yyyy-MM-dd"));
            } else {
                tvCourseTime.setText("");
                tvCourseDay.setText("");
                tvCourseYear.setText("");
            }
            int radius = ScreenUtils.dpToPx(8f);
            // 是否可看
            int fillColorInt ;
            // isOpen 0 marks a locked course: the cover gets a translucent black fill (#70000000)
            // passed to the rounding transform, and the lock icon shows. Any other value passes
            // opaque white and hides the lock.
            if (courseModel.isOpen == 0) {
                fillColorInt = Color.parseColor("#70000000");
                iv_course_lock.setVisibility(View.VISIBLE);
            } else {
                fillColorInt = 0xffffffff;
                iv_course_lock.setVisibility(View.GONE);
            }

            // The class mask shows while loading and on error, with a cross-fade to the cover once
            // it arrives, so a failed load does not leave the previous row's cover in place.
            Glide.with(ivCourseImg.getContext())
                    .load( courseModel.coverUrl)
                    .apply( new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(new RoundCornerTransform(ivCourseImg.getContext(),fillColorInt,radius)))
                    .transition( DrawableTransitionOptions.withCrossFade())
                    .placeholder( R.mipmap.ic_class_mask)
                    .error( R.mipmap.ic_class_mask)
                    .into( ivCourseImg);

            StringUtils.prepareRequest(Glide.with(ivCourseTeacher)
                    .load(courseModel.teacherAvatar))
                    .into(ivCourseTeacher);
        }
    }
}
