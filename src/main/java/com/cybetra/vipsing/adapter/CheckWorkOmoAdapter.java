/*
 * Lists OMO homework items as numbered rows, one OmoWorkDetailsModel per row, in one layout and
 * view type. bindHolder gives each holder its item and position. bind hides the audio and video
 * controls, then shows the ones for type 1 (audio) or type 2 (video) with the stored duration.
 * Click handlers for both controls are rebuilt on every bind with the holder and the position.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.widget.TextDrawable;

import app.rtm.click.CheckWorkOmoAudioClick;
import app.rtm.click.CheckWorkOmoVideoClick;
import app.media.DateUtils;
import app.util.StringUtils;

import java.util.List;

public class CheckWorkOmoAdapter extends RecyclerAdapter {

    /**
     * Receiver for row clicks, assigned by the owner; nothing in this class sets it.
     */
    public OmoItemListener listener;

    /**
     * data must contain OmoWorkDetailsModel items, because bind casts each one to that type.
     */
    public CheckWorkOmoAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dohomework_omo;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TimeHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        // All rows share view type 0.
        return 0;
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int viewType, boolean isChange) {
        holder.bind(data.get(position), position);
    }

    /**
     * Holds the views of one row; the record, select-file and upload-fail views are bound but not
     * set in bind.
     */
    public class TimeHolder extends RecyclerViewHolder {
        /**
         * Lets code that has only the holder, such as the click handlers built in bind, reach this
         * adapter.
         */
        public final CheckWorkOmoAdapter adapter = CheckWorkOmoAdapter.this;

        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_description)
        public TextView tv_description;
        @BindView(R.id.iv_work_type)
        public ImageView iv_work_type;
        @BindView(R.id.tv_dohomework)
        public TextView tv_dohomework;
        @BindView(R.id.tv_work_record)
        public TextDrawable tv_work_record;
        @BindView(R.id.tv_work_selectfile)
        public TextDrawable tv_work_selectfile;
        @BindView(R.id.tv_audio_control)
        public TextView tv_audio_control;
        @BindView(R.id.tv_audio_control_view)
        public TextView tv_audio_control_view;
        @BindView(R.id.iv_video)
        public TextView iv_video;
        @BindView(R.id.iv_video_view)
        public TextView iv_video_view;
        @BindView(R.id.tv_upload_fail)
        public TextView tv_upload_fail;
        @BindView(R.id.iv_upload_fail)
        public ImageView iv_upload_fail;


        public TimeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
            // An item of another type in the list makes this cast throw.
            OmoWorkDetailsModel t = (OmoWorkDetailsModel) data;
            //设置序号
            tv_number.setText((position + 1) + "");
            //作业描述
            tv_description.setText(t.subject);
            //初始化隐藏
            tv_dohomework.setVisibility(View.GONE);
            tv_audio_control.setVisibility(View.GONE);
            tv_audio_control_view.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            iv_video_view.setVisibility(View.GONE);
            //用于区别是音频、视频
            switch (t.type) {
                // Types other than 1 and 2 match no case, so both controls stay hidden and the
                // type icon is left unchanged.
                case 1://音频
                    // A duration of 0 or less writes an empty label, so a reused row does not keep
                    // its old time.
                    tv_audio_control.setText(t.audioTime>0?DateUtils.formatDuration(t.audioTime):"");
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_music_omo);
                    tv_audio_control.setVisibility(View.VISIBLE);
                    tv_audio_control_view.setVisibility(View.VISIBLE);
                    break;
                case 2://视频
                    iv_video.setText(t.videoTime>0?DateUtils.formatDuration(t.videoTime):"");
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_video_omo);
                    iv_video.setVisibility(View.VISIBLE);
                    iv_video_view.setVisibility(View.VISIBLE);
                    break;
            }
            // New handlers on each bind keep the clicked position in step with the row's current
            // place in the list.
            tv_audio_control.setOnClickListener(new CheckWorkOmoAudioClick(this, position));
            iv_video.setOnClickListener(new CheckWorkOmoVideoClick(this, position));


        }


        @Override
        public void bind(Object model) {
            OmoWorkDetailsModel t = (OmoWorkDetailsModel) model;
        }


    }

    public interface OmoItemListener {
        void onAudioClick(int position);

        void onVideoClick(int position);

    }

}
