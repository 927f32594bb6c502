/*
 * Shows the submitted works of one OMO lesson for playback and sharing. start builds the intent
 * with the lesson id and name, which initData and initView read back. initData sends the
 * presenter's getOmoHomework request with the stored login id, and the reply goes to a
 * CheckWorkOmoCallback. The commit button becomes a share button that draws a QR code from
 * shareImagePath. Audio and video clicks both go to playHomework, which reuses one dialog for each
 * media kind.
 */
package com.cybetra.vipsing.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CheckWorkOmoAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;

import app.media.QrCodeGenerator;
import app.presenter.CheckWorkOmoCallback;
import app.presenter.CheckWorkOmoPresenter;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.SelectMusicDialog;
import app.ui.dialog.ShareDialog;
import app.ui.dialog.VideoDialog;

import java.util.List;

/**
 *  查看作品
 */
public class CheckWorkOmoActivity extends BaseActivity implements CheckWorkOmoAdapter.OmoItemListener{


    @BindView(R.id.tv_tasktitle)
    public TextView tvTasktitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public CheckWorkOmoAdapter adapter;
    @BindView(R.id.view_commit)
    public Button view_commit;
    @BindView(R.id.view_line)
    public View view_line;

    /**
     * Encoded into the share QR code; this class never assigns it.
     */
    public String shareImagePath;

    /**
     * Rows indexed by adapter position; playHomework indexes it directly, so it must be loaded
     * before items are clicked.
     */
    public List<OmoWorkDetailsModel> homeWorkList;

    public SelectMusicDialog audioHomeworkView;
    public VideoDialog videoHomeworkView;
    public ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dohomework;
    }

    @Override
    public ApiRequester createPresenter() {
        return new CheckWorkOmoPresenter(this);
    }

    /**
     * The extra keys must match what initData and initView read: classlessonid feeds the request
     * and classlessonName the title.
     */
    public static void start(Context context,String classlesson,String curricLumNm) {
        Intent intent = new Intent();
        intent.setClass(context, CheckWorkOmoActivity.class);
        intent.putExtra("classlessonid", classlesson);
        intent.putExtra("classlessonName", curricLumNm);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        String classLessonId = getIntent().getStringExtra("classlessonid");

        CheckWorkOmoPresenter sender = (CheckWorkOmoPresenter)presenter;
        String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);

        // The reply is handled by CheckWorkOmoCallback and not by this activity.
        sender.subscribe(sender.api.getOmoHomework(classLessonId, loginid), new CheckWorkOmoCallback(sender,classLessonId));

    }

    @Override
    public void initView() {
        String classNm = getIntent().getStringExtra("classlessonName");
        tvTasktitle.setText(classNm);
        view_commit.setText("分享");
        view_commit.setBackground(ContextCompat.getDrawable(CheckWorkOmoActivity.this,
                R.mipmap.btn_login_press));
        view_line.setVisibility(View.GONE);
        // Here sharing only shows the QR code and reports no event, unlike the lesson exercise
        // screens.
        view_commit.setOnClickListener(new View.OnClickListener() {//显示分享界面
            @Override
            public void onClick(View view) {
                if(shareDialog == null){
                    shareDialog = new ShareDialog(activity);
                }
                Bitmap result = QrCodeGenerator.createQrCode(shareImagePath);
                shareDialog.showQrCode(result);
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
    /**
     * There are only two branches: type 1 plays audio, and every other type, including 2, opens
     * the video dialog. A null, empty or whitespace-only path shows task_no_tips.
     */
    public void playHomework(int position){
        OmoWorkDetailsModel model = homeWorkList.get(position);
        if(model.type == 1)
        {
            if(model.audioHomework!=null && model.audioHomework.trim().length()>0){
                // The first use builds the dialog with the path, and later uses only load the new
                // file into it.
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
        }else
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
        }
    }
}
