/*
 * Lists selectable files, using one layout and one holder type for all rows. bindHolder passes
 * both the item and its position to the holder. The holder fills name, creation date, size, music
 * duration and checked state, and attaches a preview click object built from the holder and that
 * position.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.SelectFile;

import app.media.DateUtils;
import app.rtm.click.SelectFilePreviewClick;

import java.util.List;

public class SelectFileAdapter extends RecyclerAdapter {
    /**
     * Callback for preview taps keyed by row position; it is public so the owner can assign it.
     */
    public OnPreviewListener listener;

    public SelectFileAdapter(RecyclerView recycler, List datas) {
        super(recycler,datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_file;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return new SelectFileHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int offset, boolean b) {
        holder.bind(data.get(position),position);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    public class SelectFileHolder extends RecyclerViewHolder {
        /**
         * Owning adapter, giving code that is handed only the holder, such as the preview click
         * object, a path to the adapter and its listener.
         */
        public final SelectFileAdapter adapter = SelectFileAdapter.this;

        @BindView(R.id.tv_check) public ImageView tv_check;
        @BindView(R.id.tv_file_name) public TextView tv_file_name;
        @BindView(R.id.tv_file_date) public TextView tv_file_date;
        @BindView(R.id.tv_file_size) public TextView tv_file_size;
        @BindView(R.id.tv_file_time) public TextView tv_file_time;
        @BindView(R.id.tv_file_time_over) public TextView tv_file_time_over;
        @BindView(R.id.tv_preview) public TextView tv_preview;

        public SelectFileHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            SelectFile selectFile = (SelectFile)item;
            tv_file_name.setText(selectFile.fileName);
            tv_file_date.setText(DateUtils.formatTime(selectFile.fileCreateTime,"yyyy/MM/dd   HH:mm"));
            // Sizes below 1048576 are divided once by 1024 and shown in kb, larger ones twice and
            // shown in M. For example, 5000 lands in the kb branch and 3145728 in the M branch.
            tv_file_size.setText(selectFile.fileSize<(1024*1024)?
                    (selectFile.fileSize/1024)+"kb":(selectFile.fileSize/1024/1024)+"M");
            // Duration text is written only for music files; the next line hides the view for
            // other files, so stale text in a recycled row stays out of sight.
            if(selectFile.isMusic)
            tv_file_time.setText(selectFile.musicTime);
            tv_file_time.setVisibility(selectFile.isMusic?View.VISIBLE:View.GONE);
            tv_check.setImageDrawable(selectFile.select?
                    ContextCompat.getDrawable(tv_check.getContext(), R.mipmap.ic_selectfile_check):
                    ContextCompat.getDrawable(tv_check.getContext(), R.mipmap.ic_selectfile_uncheck));
            // A new click object is made on each bind, so the captured position matches the row's
            // current item.
            tv_preview.setOnClickListener(new SelectFilePreviewClick(this,position));
        }

        @Override
        public void bind(Object item) {
            SelectFile selectFile = (SelectFile)item;
        }
    }

    public interface OnPreviewListener {
        void onPreviewClick(int position);
    }
}
