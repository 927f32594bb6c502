/*
 * Shows the exercises already submitted for one lesson so they can be played back and shared.
 * initData takes the lesson id from the intent and the login id from preferences, then subscribes
 * the presenter's getOneHomeWork request with a CheckHomeWorkCallback that handles the reply.
 * initView sets the title and turns the layout's commit button into a share button; a tap draws a
 * QR code from shareImagePath and reports a share event. The audio, video and whiteboard click
 * handlers all go to playHomework, which keeps one dialog per media kind and reuses it.
 */
package com.cybetra.vipsing.ui.task;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CheckHomeWorkAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.HomeWorkDetailsModel;

import app.media.QrCodeGenerator;
import app.presenter.CheckHomeWorkCallback;
import app.presenter.CheckHomeWorkPresenter;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.SelectMusicDialog;
import app.ui.dialog.SelectPictureDialog;
import app.ui.dialog.ShareDialog;
import app.ui.dialog.VideoDialog;

import java.util.List;

//查看课后练习
public class CheckHomeWorkActivity extends BaseActivity implements CheckHomeWorkAdapter.HomeWorkItemListener{


    @BindView(R.id.tv_tasktitle)
    public TextView tvTasktitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public CheckHomeWorkAdapter adapter;
    @BindView(R.id.view_commit)
    public TextView view_commit;
    @BindView(R.id.view_line)
    public View view_line;

    /**
     * Text encoded into the share QR code; nothing in this class assigns it, so it must be set
     * before the share button is tapped.
     */
    public String shareImagePath;

    /**
     * Rows indexed by adapter position; playHomework reads it directly, so it must be loaded
     * before any item click arrives.
     */
    public List<HomeWorkDetailsModel> homeWorkList;

    /**
     * Each dialog is created on the first tap of its kind and is reused on later taps with the new
     * path.
     */
    public SelectMusicDialog audioHomeworkView;
    public VideoDialog videoHomeworkView;
    public SelectPictureDialog drawHomeworkView;
    public ShareDialog shareDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dohomework;
    }

    @Override
    public ApiRequester createPresenter() {
        return new CheckHomeWorkPresenter(this);
    }



    @Override
    public void initData() {
        String classLessonId = getIntent().getStringExtra("classlessonid");

        CheckHomeWorkPresenter sender = (CheckHomeWorkPresenter)presenter;
        // Null when no login id has been stored; it is passed to the request unchanged.
        String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);

        // The reply is handled by CheckHomeWorkCallback, which gets the presenter and the lesson
        // id, and not by this activity.
        sender.subscribe(sender.api.getOneHomeWork(classLessonId, loginid), new CheckHomeWorkCallback(sender,classLessonId));

    }
    @Override
    public void initView() {

        String classNm = getIntent().getStringExtra("classlessonName");
        tvTasktitle.setText(classNm);

        // The shared layout's commit button becomes a share button, and its divider line is
        // hidden.
        view_commit.setText("分享");
        view_commit.setBackground(ContextCompat.getDrawable(CheckHomeWorkActivity.this,
                R.mipmap.btn_login_press));
        view_line.setVisibility(View.GONE);
        view_commit.setOnClickListener(new View.OnClickListener() {//显示分享界面
            @Override
            public void onClick(View view) {
                // The dialog is built once, but a new QR bitmap is made from shareImagePath on
                // every tap, and a homeworkShare event is reported each time.
                if(shareDialog == null){
                    shareDialog = new ShareDialog(activity);
                }
                Bitmap result = QrCodeGenerator.createQrCode(shareImagePath);
                shareDialog.showQrCode(result);
                ((CheckHomeWorkPresenter)presenter).submitReport("homeworkShare", "系统课-课后练习分享", null);
            }
        });
    }

    @Override
    public void onAudioClick(int position) {
        playHomework(position);
    }

    @Override
    public void onVideoClick(int position) {
        playHomework(position);
    }

    @Override
    public void onWhiteboardClick(int position) {
        playHomework(position);
    }

    /**
     * Picks the player by model.type: 1 is audio, 2 is video, and any other value is the drawing
     * view. A path that is null, empty or only whitespace shows the task_no_tips toast instead of
     * a dialog.
     */
    public void playHomework(int position){
        HomeWorkDetailsModel model = homeWorkList.get(position);
        if(model.type == 1)
        {
            if(model.audioHomework!=null && model.audioHomework.trim().length()>0){
                // The first tap builds the dialog with the path; later taps keep it and only swap
                // the audio through playMusic.
                if(audioHomeworkView == null){
                    audioHomeworkView = new SelectMusicDialog(this, model.audioHomework,
                            true);
                }else{
                    audioHomeworkView.playMusic(model.audioHomework);
                }
                audioHomeworkView.showDialog();
            }else{
                showToastById(R.string.task_no_tips);
            }
        }else if(model.type == 2)
        {
            if(model.videoHomework!=null && model.videoHomework.trim().length()>0){//播放视频
                if(videoHomeworkView == null){
                    videoHomeworkView = new VideoDialog(this,
                            model.videoHomework, true);
                }else{
                    videoHomeworkView.loadVideo(model.videoHomework);
                }
                videoHomeworkView.showDialog();
            }else{
                showToastById(R.string.task_no_tips);
            }
        }else{
            // Only drawHomework is tested, but the teacher's drawing is shown when
            // teacherDrawHomework is non-empty. For example, "a.png" with teacher "b.png" shows
            // b.png, while a blank drawHomework gives the toast even when a teacher drawing
            // exists.
            if(model.drawHomework!=null && model.drawHomework.trim().length()>0){//播放图片
                if(drawHomeworkView == null){
                    drawHomeworkView = new SelectPictureDialog(this,
                            TextUtils.isEmpty(model.teacherDrawHomework)?model.drawHomework:model.teacherDrawHomework,
                            true);
                }else{
                    drawHomeworkView.loadPicture(TextUtils.isEmpty(model.teacherDrawHomework)?model.drawHomework:model.teacherDrawHomework);
                }
                drawHomeworkView.showDialog();
            }else{
                showToastById(R.string.task_no_tips);
            }
        }
    }

}
