/*
 * Drives a RecyclerView list of homework tasks, each item a HomeWorkDetailsModel drawn with one
 * layout and a single view type. bindHolder forwards the item and its position to TimeHolder.bind.
 * That method picks an icon, action label and playback control from the task's type: 1 is audio, 2
 * is video, and any other value is drawing. It then shows upload-failure markers, and once a
 * submission exists it swaps the start button for the record and select-file buttons. Last, it
 * attaches one click object per control, each given the holder and position;
 * HomeWorkActionListener declares a matching callback for those six controls.
 */
package com.cybetra.vipsing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeWorkDetailsModel;
import com.cybetra.vipsing.widget.TextDrawable;

import app.media.DateUtils;
import app.rtm.click.DoHomeWorkAudioClick;
import app.rtm.click.DoHomeWorkDoHomeworkClick;
import app.rtm.click.DoHomeWorkRecordClick;
import app.rtm.click.DoHomeWorkSelectFileClick;
import app.rtm.click.DoHomeWorkVideoClick;
import app.rtm.click.DoHomeWorkWhiteboardClick;
import app.util.StringUtils;

import java.util.List;

public class DoHomeWorkAdapter extends RecyclerAdapter {
    /**
     * Nothing in the adapter assigns this field, so it stays null until it is set from outside.
     */
    public HomeWorkActionListener actionListener;

    public DoHomeWorkAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row inflates the same layout whatever viewType is passed in.
        return R.layout.item_dohomework;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return new TimeHolder(itemView);
    }

    @Override
    public int resolveViewType(int position) {
        // Returning 0 for every position keeps the list to a single view type, which matches the
        // fixed layout above.
        return 0;
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int layoutId, boolean hasFooter) {
        // Uses the two-argument bind so the holder has the position for numbering and for the
        // click objects; layoutId and hasFooter are not consulted.
        holder.bind(data.get(position),position);
    }

    /**
     * Inner rather than static, so each holder can reach its adapter through the field below.
     */
    public class TimeHolder extends RecyclerViewHolder {
        /**
         * Gives code that holds only the holder a path back to the enclosing adapter and its
         * actionListener.
         */
        public final DoHomeWorkAdapter adapter = DoHomeWorkAdapter.this;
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
        @BindView(R.id.tv_whiteboard)
        public TextView tv_whiteboard;
        @BindView(R.id.iv_whiteboard_view)
        public TextView iv_whiteboard_view;
        @BindView(R.id.view_line2)
        public View view_line2;
        @BindView(R.id.tv_upload_fail)
        public TextView tv_upload_fail;
        @BindView(R.id.tv_zhuti)
        public TextView tv_zhuti;
        @BindView(R.id.rl_title_num)
        public RelativeLayout rl_title_num;
        @BindView(R.id.iv_upload_fail)
        public ImageView iv_upload_fail;

        public TimeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data) {
            HomeWorkDetailsModel out = (HomeWorkDetailsModel) data;
        }

        @Override
        public void bind(Object data, final int position) {
           // Throws ClassCastException if an item is not a HomeWorkDetailsModel, and
           // NullPointerException below if its lessonHomeworkEntity is null.
           final HomeWorkDetailsModel out = (HomeWorkDetailsModel) data;
            // Displayed numbers are 1-based: position 0 shows 1 and position 4 shows 5.
            tv_number.setText(position + 1 + "");
            tv_description.setText(out.lessonHomeworkEntity.name);
            // Holders are reused for other rows, so each branch sets the visibility of every
            // type-specific view itself rather than relying on the layout defaults. Any view a
            // branch left alone would keep the state from the row previously bound to this holder.
            switch (out.lessonHomeworkEntity.type) {
                case 1:
                    // Audio tasks show the numbered title row instead of tv_zhuti, and hide the
                    // whiteboard, video and video-tip views.
                    tv_zhuti.setVisibility(View.GONE);
                    rl_title_num.setVisibility(View.VISIBLE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_music_omo);
                    tv_dohomework.setText("去录音");
                    tv_whiteboard.setVisibility(View.GONE);
                    iv_whiteboard_view.setVisibility(View.GONE);
                    iv_video.setVisibility(View.GONE);
                    iv_video_view.setVisibility(View.GONE);
                    ll_work_videotip.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the divider's space in the layout.
                    view_line1.setVisibility(View.INVISIBLE);
                    // The record button's icon is set per type, so a recycled row never keeps
                    // another type's icon.
                    tv_work_record.setDrawable(ContextCompat.getDrawable(tv_work_record.getContext(), R.mipmap.ic_rerecord_img));
                    // With a zero or negative duration the text is cleared.
                    if (out.audioTime > 0)
                        tv_audio_control.setText(DateUtils.formatDuration(out.audioTime));
                    else
                        tv_audio_control.setText("");

                    // Playback controls appear when the upload failed or an audio path is set.
                    // isEmpty treats null and "" as empty but treats a blank " " as present,
                    // unlike the trimmed check further down. Example: with audioHomework " " and
                    // updateFail false, the controls show here, yet the trimmed check fails, so
                    // the start button is also shown.
                    if (out.updateFail || !TextUtils.isEmpty(out.audioHomework)) {
                        tv_audio_control.setVisibility(View.VISIBLE);
                        tv_audio_control_view.setVisibility(View.VISIBLE);
                    } else {
                        tv_audio_control.setVisibility(View.GONE);
                        tv_audio_control_view.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // The duration label is filled before visibility is decided, so its text is
                    // current whether or not the control ends up shown.
                    if (out.videoTime > 0)
                        iv_video.setText(DateUtils.formatDuration(out.videoTime));
                    else
                        iv_video.setText("");
                    // Video tasks reverse the header: tv_zhuti shows and the numbered title row
                    // hides.
                    tv_zhuti.setVisibility(View.VISIBLE);
                    rl_title_num.setVisibility(View.GONE);
                    // The audio control and its view are hidden here.
                    tv_audio_control.setVisibility(View.GONE);
                    tv_audio_control_view.setVisibility(View.GONE);
                    tv_whiteboard.setVisibility(View.GONE);
                    iv_whiteboard_view.setVisibility(View.GONE);
                    // Only video tasks show the first divider and the tip row, whose text comes
                    // from the work_videotip1 string resource.
                    view_line1.setVisibility(View.VISIBLE);
                    ll_work_videotip.setVisibility(View.VISIBLE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_video_omo);
                    tv_dohomework.setText("录视频");
                    tv_work_record.setDrawable(ContextCompat.getDrawable(tv_work_record.getContext(), R.mipmap.ic_rerecord_videoimg));
                    tv_work_videotip.setText(tv_work_videotip.getContext().getResources().getString(R.string.work_videotip1));
                    // Same rule as for audio but keyed on videoHomework: a failed upload or any
                    // non-empty path reveals the video controls.
                    if (out.updateFail || !TextUtils.isEmpty(out.videoHomework)) {
                        iv_video.setVisibility(View.VISIBLE);
                        iv_video_view.setVisibility(View.VISIBLE);
                    } else {
                        iv_video.setVisibility(View.GONE);
                        iv_video_view.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any type other than 1 or 2, including 0 or a negative value, is laid out as
                    // a drawing task with the whiteboard controls.
                    tv_zhuti.setVisibility(View.GONE);
                    rl_title_num.setVisibility(View.VISIBLE);
                    tv_audio_control.setVisibility(View.GONE);
                    tv_audio_control_view.setVisibility(View.GONE);
                    iv_video.setVisibility(View.GONE);
                    iv_video_view.setVisibility(View.GONE);
                    ll_work_videotip.setVisibility(View.GONE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_draw_omo);
                    tv_dohomework.setText("画一画");
                    view_line1.setVisibility(View.INVISIBLE);
                    tv_work_record.setDrawable(ContextCompat.getDrawable(tv_work_record.getContext(), R.mipmap.ic_rerecord_drawimg));
                    if (out.updateFail || !TextUtils.isEmpty(out.drawHomework)) {
                        tv_whiteboard.setVisibility(View.VISIBLE);
                        iv_whiteboard_view.setVisibility(View.VISIBLE);
                    } else {
                        tv_whiteboard.setVisibility(View.GONE);
                        iv_whiteboard_view.setVisibility(View.GONE);
                    }
                    break;
            }
            // The failure markers depend only on updateFail, so they behave the same for every
            // type.
            tv_upload_fail.setVisibility(out.updateFail ? View.VISIBLE : View.GONE);
            iv_upload_fail.setVisibility(out.updateFail ? View.VISIBLE : View.GONE);

            // Chooses between the start button and the record and select-file pair. A non-blank
            // audio, video or drawing path hides the start button; a null or whitespace-only path
            // counts as absent, and updateFail plays no part here. Example: audioHomework null and
            // drawHomework "a.png" reach the third branch, which shows record and select-file.
            if (out.audioHomework != null && out.audioHomework.trim().length() > 0) {
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            } else if (out.videoHomework != null && out.videoHomework.trim().length() > 0) {
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            } else if (out.drawHomework != null && out.drawHomework.trim().length() > 0) {
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            } else {
                tv_dohomework.setVisibility(View.VISIBLE);
                tv_work_record.setVisibility(View.GONE);
                tv_work_selectfile.setVisibility(View.GONE);
            }

            // Fresh click objects are attached on every bind, each holding this holder and the
            // current position, so a recycled view reports the row it now shows rather than an
            // earlier one.
            tv_dohomework.setOnClickListener(new DoHomeWorkDoHomeworkClick(this,position));
            tv_audio_control.setOnClickListener(new DoHomeWorkAudioClick(this,position));
            iv_video.setOnClickListener(new DoHomeWorkVideoClick(this,position));
            tv_whiteboard.setOnClickListener(new DoHomeWorkWhiteboardClick(this,position));
            tv_work_record.setOnClickListener(new DoHomeWorkRecordClick(this,position));
            tv_work_selectfile.setOnClickListener(new DoHomeWorkSelectFileClick(this,position));
        }
    }

    /**
     * Declares one callback for each clickable control bound above; each callback receives the
     * position that was passed to bind.
     */
    public interface HomeWorkActionListener {
        void onVideoClick(int position);

        void onAudioClick(int position);

        void onWhiteboardClick(int position);

        void onRecordClick(int position);

        void onDoHomeworkClick(int position);

        void onSelectFileClick(int position);
    }

}
