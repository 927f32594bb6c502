/*
 * Drives a RecyclerView list of work tasks, each an OmoWorkDetailsModel shown with one layout and
 * one view type. TimeHolder.bind numbers the row and fills in the subject. For type 1 (audio) or
 * type 2 (video) it also sets the icon, the start-button label and the playback controls. It then
 * shows failure markers, picks between the start button and the record and select-file pair, and
 * attaches a click object per control. The readOnly flag is checked last and hides record and
 * select-file after every other choice is made.
 */
package com.cybetra.vipsing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.widget.TextDrawable;

import app.media.DateUtils;
import app.rtm.click.DoWorkOmoAudioClick;
import app.rtm.click.DoWorkOmoDoHomeworkClick;
import app.rtm.click.DoWorkOmoRecordClick;
import app.rtm.click.DoWorkOmoSelectFileClick;
import app.rtm.click.DoWorkOmoVideoClick;
import app.util.StringUtils;

import java.util.List;

public class DoWorkOmoAdapter extends RecyclerAdapter {
    /**
     * The adapter itself never assigns this field, so it is null until set from outside.
     */
    public OmoWorkActionListener actionListener;
    /**
     * Read at the end of each bind; when true, the record and select-file buttons become
     * invisible. A change affects only rows bound after it is made.
     */
    public boolean readOnly=false;
    public DoWorkOmoAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dohomework_omo;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return new TimeHolder(itemView);
    }

    @Override
    public int resolveViewType(int position) {
        // A single view type for every position, matching the one fixed layout.
        return 0;
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int layoutId, boolean hasFooter) {
        // Passes the position so the holder can number the row and give it to the click objects.
        holder.bind(data.get(position),position);
    }

    public interface OmoWorkActionListener {
        void onVideoClick(int position);

        void onAudioClick(int position);

        void onRecordClick(int position);

        void onDoHomeworkClick(int position);

        void onSelectFileClick(int position);
    }
    public class TimeHolder extends RecyclerViewHolder {
        /**
         * Gives code that holds only the holder a way back to the enclosing adapter, its listener
         * and readOnly.
         */
        public final DoWorkOmoAdapter adapter = DoWorkOmoAdapter.this;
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
        public void bind(Object data) {
            OmoWorkDetailsModel out = (OmoWorkDetailsModel) data;
        }

        @Override
        public void bind(Object data, final int position) {
            // Throws ClassCastException if an item is not an OmoWorkDetailsModel.
            final OmoWorkDetailsModel out = (OmoWorkDetailsModel) data;
            // Displayed numbers are 1-based: position 0 shows 1.
            tv_number.setText(position + 1 + "");
            tv_description.setText(out.subject);
            // Only types 1 and 2 have branches. For any other value the switch changes nothing, so
            // the icon, label, drawable and playback views keep whatever this holder showed
            // before.
            switch (out.type) {
                case 1:
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_music_omo);
                    tv_dohomework.setText("去录音");
                    // Both video controls are hidden for audio rows.
                    iv_video.setVisibility(View.GONE);
                    iv_video_view.setVisibility(View.GONE);
                    // The record button's icon is chosen per type so that a recycled row does not
                    // keep another type's icon.
                    tv_work_record.setDrawable(ContextCompat.getDrawable(tv_work_record.getContext(), R.mipmap.ic_rerecord_img));
                    if (out.audioTime > 0)
                        tv_audio_control.setText(DateUtils.formatDuration(out.audioTime));
                    else
                        tv_audio_control.setText("");

                    // A failed upload or a non-empty audio path shows the audio controls. isEmpty
                    // counts null and "" as empty, but counts a blank " " as present.
                    if (out.updateFail || !TextUtils.isEmpty(out.audioHomework)) {
                        tv_audio_control.setVisibility(View.VISIBLE);
                        tv_audio_control_view.setVisibility(View.VISIBLE);
                    } else {
                        tv_audio_control.setVisibility(View.GONE);
                        tv_audio_control_view.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // The duration text is set before visibility is chosen, so it is already
                    // current if the control is shown.
                    if (out.videoTime > 0)
                        iv_video.setText(DateUtils.formatDuration(out.videoTime));
                    else
                        iv_video.setText("");
                    tv_audio_control.setVisibility(View.GONE);
                    tv_audio_control_view.setVisibility(View.GONE);
                    StringUtils.setImageResource(iv_work_type, R.mipmap.ic_worktype_video_omo);
                    tv_dohomework.setText("录视频");
                    tv_work_record.setDrawable(ContextCompat.getDrawable(tv_work_record.getContext(), R.mipmap.ic_rerecord_videoimg));
                    // A failed upload or a non-empty video path shows the video control.
                    if (out.updateFail || !TextUtils.isEmpty(out.videoHomework)) {
                        iv_video.setVisibility(View.VISIBLE);
                        iv_video_view.setVisibility(View.VISIBLE);
                    } else {
                        iv_video.setVisibility(View.GONE);
                        iv_video_view.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // The failure markers follow updateFail alone, for every type.
            tv_upload_fail.setVisibility(out.updateFail ? View.VISIBLE : View.GONE);
            iv_upload_fail.setVisibility(out.updateFail ? View.VISIBLE : View.GONE);

            // A non-blank audio or video path, or else a failed upload, replaces the start button
            // with record and select-file; null or whitespace-only paths count as absent. Example:
            // audioHomework " ", videoHomework null and updateFail true fall through to the third
            // branch and still show record and select-file.
            if (out.audioHomework != null && out.audioHomework.trim().length() > 0) {
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            } else if (out.videoHomework != null && out.videoHomework.trim().length() > 0) {
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            }else if (out.updateFail){
                tv_dohomework.setVisibility(View.GONE);
                tv_work_record.setVisibility(View.VISIBLE);
                tv_work_selectfile.setVisibility(View.VISIBLE);
            }else {
                tv_work_record.setVisibility(View.GONE);
                tv_work_selectfile.setVisibility(View.GONE);
                tv_dohomework.setVisibility(View.VISIBLE);
            }

            // New click objects are attached on each bind with the current position, so a recycled
            // view reports the row it now shows.
            tv_dohomework.setOnClickListener(new DoWorkOmoDoHomeworkClick(this,position));
            tv_audio_control.setOnClickListener(new DoWorkOmoAudioClick(this,position));
            iv_video.setOnClickListener(new DoWorkOmoVideoClick(this,position));
            tv_work_record.setOnClickListener(new DoWorkOmoRecordClick(this,position));
            tv_work_selectfile.setOnClickListener(new DoWorkOmoSelectFileClick(this,position));
            // This runs after the choice above, so it overrides it; INVISIBLE keeps the buttons'
            // space, and their click objects stay attached. Because that choice is remade on every
            // bind, clearing readOnly and rebinding brings the buttons back.
            if (readOnly){
                tv_work_record.setVisibility(View.INVISIBLE);
                tv_work_selectfile.setVisibility(View.INVISIBLE);
            }
        }
    }
}
