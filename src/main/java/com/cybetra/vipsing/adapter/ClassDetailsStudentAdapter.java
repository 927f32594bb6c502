/*
 * Lists the students of a class, one row per ClassRoomStatus.StudentList. There is a single layout
 * and view type, and bindHolder passes each entry straight to TaskPicHolder.bind, which sets the
 * name and loads the avatar image.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ClassDetailsStudentAdapter extends RecyclerAdapter {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_classdetails_student;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TaskPicHolder(view);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean isItem) {
        holder.bind(data.get(position));
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }



    public class TaskPicHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_student_name)
        public TextView tv_student_name;
        @BindView(R.id.iv_student_head)
        public ImageView iv_student_head;

        public TaskPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            // The cast fails with ClassCastException if the list holds any other type.
            ClassRoomStatus.StudentList studentList = (ClassRoomStatus.StudentList) item;
            tv_student_name.setText(studentList.name);
            // Glide ties the load to the image view, so binding a recycled row replaces the avatar
            // request made for its previous student.
            StringUtils.prepareRequest(Glide.with(iv_student_head.getContext()).load(studentList.avatar)).into(iv_student_head);

        }
    }



    public ClassDetailsStudentAdapter(RecyclerView recyclerView, List list) {
        // The list is kept only by the base class; this adapter stores no copy of its own.
        super(recyclerView, list);
    }
}
