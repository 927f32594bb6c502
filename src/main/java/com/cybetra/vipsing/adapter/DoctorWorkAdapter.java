/*
 * Lists a doctor's homework items in a RecyclerView, either all finished or all unfinished, as set
 * by the flag given to the constructor. The flag picks both the row layout and the holder class,
 * and every row reports view type 0, so one layout serves the whole list. bindHolder hands each
 * DoctorHomeWork and its position to the holder's two-argument bind. That bind writes the lesson
 * number and homework name, and for finished rows also the review state, time and score.
 */
package com.cybetra.vipsing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.DoctorHomeWork;

import app.media.DateUtils;

import app.util.StringUtils;

import java.util.List;

/**
 * 医生作业
 */
public class DoctorWorkAdapter extends RecyclerAdapter {

    /**
     * Read by both getItemLayoutId and createHolder, so the layout and the holder that casts its
     * views stay matched only while this value is unchanged after rows exist.
     */
    public boolean finished;

    public DoctorWorkAdapter(RecyclerView recyclerView, List data, boolean finished) {
        super(recyclerView, data);
        this.finished = finished;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (finished) { // 完成的
            return R.layout.item_doctor_workfinish;
        } else { // 未完成
            return R.layout.item_doctor_working;
        }
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        if (finished) {
            return new DoctorWorkFinishHolder(itemView);
        } else {
            return new DoctorWorkingHolder(itemView);
        }
    }

    @Override
    public void bindHolder(RecyclerViewHolder itemViewHolder, int relPosition, int viewType, boolean isRecycle) {
        // Calls bind with the position. Both holders leave the one-argument bind empty, so routing through it
        // would leave the rows blank.
        itemViewHolder.bind(data.get(relPosition), relPosition);
    }

    @Override
    public int resolveViewType(int relPosition) {
        // A single view type means any row can be recycled into any other, so each bind writes, or
        // hides, every view it uses on every call.
        return 0;
    }

    public class DoctorWorkingHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_taskname)
        public TextView tv_taskname;

        public DoctorWorkingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            DoctorHomeWork doctorHomeWork = (DoctorHomeWork) item;

        }

        @Override
        public void bind(Object item, int relPosition) {
            DoctorHomeWork doctorHomeWork = (DoctorHomeWork) item;
            // An empty lessonNumber clears tv_number, so a recycled row does not keep the number
            // from the last item it showed.
            if (TextUtils.isEmpty(doctorHomeWork.lessonNumber)==false) {
                tv_number.setText(doctorHomeWork.lessonNumber);
            } else {
                tv_number.setText("");
            }
            tv_taskname.setText(doctorHomeWork.homeworkName);
        }
    }

    public class DoctorWorkFinishHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_taskname)
        public TextView tv_taskname;
        @BindView(R.id.tv_doctorwork_star)
        public TextView tv_doctorwork_star;
        @BindView(R.id.waiting_approval)
        public TextView waiting_approval;
        @BindView(R.id.tv_time)
        public TextView tv_time;

        public DoctorWorkFinishHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            DoctorHomeWork doctorHomeWork = (DoctorHomeWork) item;

        }

        @Override
        public void bind(Object item, int relPosition) {
            DoctorHomeWork doctorHomeWork = (DoctorHomeWork) item;
            if (TextUtils.isEmpty(doctorHomeWork.lessonNumber)==false) {
                tv_number.setText(doctorHomeWork.lessonNumber);
            } else {
                tv_number.setText("");
            }
            tv_taskname.setText(doctorHomeWork.homeworkName);
            // Status 1 means the homework awaits review: the waiting label shows, the score hides,
            // and the time line shows the commit time. Any other value, such as 0 or 2, takes the
            // reviewed branch.
            if (doctorHomeWork.homeworkStatus == 1) {//待批阅
                waiting_approval.setVisibility(View.VISIBLE);
                // With no commit time, tv_time is cleared so it does not show text from a
                // recycled row.
                if(!TextUtils.isEmpty(doctorHomeWork.commitTimeStamp))
                    tv_time.setText(StringUtils.newBuilder("提交于：").append(DateUtils.formatTimestamp("MM月dd日 HH:mm", doctorHomeWork.commitTimeStamp)).toString());
                else
                    tv_time.setText("");
                // GONE takes the score out of the layout entirely; in the reviewed branch the
                // waiting label is made INVISIBLE instead, which keeps its space.
                tv_doctorwork_star.setVisibility(View.GONE);
            } else {//已批阅
                // Reviewed rows show the review time instead of the commit time, passed to
                // DateUtils.formatTimestamp with the same pattern and joined after its own prefix.
                if(!TextUtils.isEmpty(doctorHomeWork.reviewTimeStamp))
                    tv_time.setText(StringUtils.newBuilder("批于：").append(DateUtils.formatTimestamp("MM月dd日 HH:mm", doctorHomeWork.reviewTimeStamp)).toString());
                else
                    tv_time.setText("");
                waiting_approval.setVisibility(View.INVISIBLE);
                tv_doctorwork_star.setVisibility(View.VISIBLE);
                // Appending to an empty string gives setText a CharSequence whatever type fraction
                // has, never the int overload that reads its argument as a resource id.
                tv_doctorwork_star.setText(doctorHomeWork.fraction + "");
            }
        }
    }
}
