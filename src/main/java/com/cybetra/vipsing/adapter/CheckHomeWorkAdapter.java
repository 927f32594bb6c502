/*
 * Shows a list of homework items, one HomeWorkDetailsModel per row, using a single layout and view
 * type. The base adapter creates a TimeHolder for each row, and bindHolder gives it the item and
 * its position. bind hides every type's controls, then shows the ones for the item's type: 1 is
 * audio, 2 is video and any other value is whiteboard. Each bind also attaches new click handlers
 * for the audio, video and whiteboard controls, each carrying the holder and the row position.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeWorkDetailsModel;

import app.rtm.click.CheckHomeWorkAudioClick;
import app.rtm.click.CheckHomeWorkVideoClick;
import app.rtm.click.CheckHomeWorkWhiteboardClick;
import app.media.DateUtils;
import app.util.StringUtils;

import java.util.List;

public class CheckHomeWorkAdapter extends RecyclerAdapter {

    /**
     * Receiver for row clicks. Nothing in this class sets it, so the owner must assign it.
     */
    public HomeWorkItemListener listener;

    /**
     * data must hold HomeWorkDetailsModel items, because bind casts each one to that type.
     */
    public CheckHomeWorkAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dohomework;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new TimeHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        // Every row uses view type 0, which matches the one layout above.
        return 0;
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int viewType, boolean isChange) {
        // Passes the row's own item and position; the position is also what the click handlers
        // keep.
        holder.bind(data.get(position), position);
    }

    public class TimeHolder extends RecyclerViewHolder {
        /**
         * Gives code that holds only the holder, such as the click handlers built in bind, a way
         * back to this adapter.
         */
        public final CheckHomeWorkAdapter adapter = CheckHomeWorkAdapter.this;

        /**
         * These fields are filled by CheckHomeWorkAdapter$TimeHolder_ViewBinding using the ids
         * named here.
         */
        @BindView(R.id.ll_work_videotip)
        public LinearLayout ll_work_videotip;
        @BindView(R.id.view_line1)
        public View view_line1;
        @BindView(R.id.tv_work_videotip)
        public TextView tv_work_videotip;
        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_description)
        public TextView tv_description;
        @BindView(R.id.iv_work_type)
        public ImageView iv_work_type;
        @BindView(R.id.tv_dohomework)
        public TextView tv_dohomework;
        @BindView(R.id.tv_audio_control)
        public TextView tv_audio_control;
        @BindView(R.id.tv_audio_control_view)
        public TextView tv_audio_control_view;
        @BindView(R.id.iv_video)
        public TextView iv_video;
        @BindView(R.id.iv_video_view)
        public TextView iv_video_view;
        @BindView(R.id.tv_whiteboard)
        public TextView tv_whiteboard;
        @BindView(R.id.iv_whiteboard_view)
        public TextView iv_whiteboard_view;
        @BindView(R.id.view_line2)
        public View view_line2;
        @BindView(R.id.tv_zhuti)
        public TextView tv_zhuti;
        @BindView(R.id.rl_title_num)
        public RelativeLayout rl_title_num;




        public TimeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
            // The cast throws if the list holds an item of another type.
            HomeWorkDetailsModel t = (HomeWorkDetailsModel) data;
            //设置序号
            tv_number.setText((position + 1) + "");
            //作业描述
            tv_description.setText(t.lessonHomeworkEntity.name);
            //初始化隐藏
            tv_dohomework.setVisibility(View.GONE);
            tv_audio_control.setVisibility(View.GONE);
            tv_audio_control_view.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            iv_video_view.setVisibility(View.GONE);
            tv_whiteboard.setVisibility(View.GONE);
            iv_whiteboard_view.setVisibility(View.GONE);
            //用于区别是音频、视频、还是白板
            switch (t.type){
                // Audio rows show the number-and-title block instead of tv_zhuti, and hide the
                // video tip and the first divider.
                case 1://音频
                    // Durations of zero or less clear the text, so a recycled row does not keep
                    // the earlier one.
                    if(t.audioTime>0)tv_audio_control.setText(DateUtils.formatDuration(t.audioTime));
                    else tv_audio_control.setText("");
                    tv_zhuti.setVisibility(View.GONE);
                    rl_title_num.setVisibility(View.VISIBLE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_music_omo);
                    tv_audio_control.setVisibility(View.VISIBLE);
                    tv_audio_control_view.setVisibility(View.VISIBLE);
                    ll_work_videotip.setVisibility(View.GONE);
                    view_line1.setVisibility(View.GONE);
                    break;
                // Video rows do the reverse: tv_zhuti is shown, the number block is hidden, and
                // the tip text is loaded from resources.
                case 2://视频
                    // The video length is written into the video control text.
                    if(t.videoTime>0)iv_video.setText(DateUtils.formatDuration(t.videoTime));
                    else iv_video.setText("");
                    // Each case only sets the views it uses. The controls of every type are
                    // hidden before the switch, so a recycled row shows only its own.
                    tv_zhuti.setVisibility(View.VISIBLE);
                    rl_title_num.setVisibility(View.GONE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_video_omo);
                    tv_work_videotip.setText(tv_work_videotip.getContext().getResources().getString(R.string.work_videotip2));
                    iv_video.setVisibility(View.VISIBLE);
                    iv_video_view.setVisibility(View.VISIBLE);
                    ll_work_videotip.setVisibility(View.VISIBLE);
                    break;
                // Any type other than 1 or 2, including 0, lands here and is shown as a whiteboard
                // item.
                default://白板
                    tv_zhuti.setVisibility(View.GONE);
                    rl_title_num.setVisibility(View.VISIBLE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_draw_omo);
                    tv_whiteboard.setVisibility(View.VISIBLE);
                    iv_whiteboard_view.setVisibility(View.VISIBLE);
                    view_line1.setVisibility(View.GONE);
                    ll_work_videotip.setVisibility(View.GONE);
                    break;
            }
            // Listeners are replaced on every bind, so the handlers of a reused row carry its new
            // position.
            tv_audio_control.setOnClickListener(new CheckHomeWorkAudioClick(this, position));
            iv_video.setOnClickListener(new CheckHomeWorkVideoClick(this, position));
            tv_whiteboard.setOnClickListener(new CheckHomeWorkWhiteboardClick(this, position));
        }


        @Override
        public void bind(Object model) {
            HomeWorkDetailsModel t = (HomeWorkDetailsModel) model;
        }


    }

    public interface HomeWorkItemListener {
        void onAudioClick(int position);

        void onVideoClick(int position);

        void onWhiteboardClick(int position);
    }

}
