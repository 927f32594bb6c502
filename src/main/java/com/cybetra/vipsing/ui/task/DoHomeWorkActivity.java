/*
 * Lets the student answer a lesson's exercises. initData loads the list through the presenter and
 * subscribes to SelectFile events on RxBus. Such an event attaches a picked file to the row chosen
 * in onSelectFileClick. Item clicks open a player dialog, a file picker or a recording screen
 * chosen by the exercise type, using request codes 301, 302 or 303; a RESULT_OK reply reloads the
 * whole list. Recording first checks runtime permissions. When a request is needed,
 * onRequestPermissionsResult reopens recording for recordPosition once all are granted. The commit
 * button submits while submitted is false and shares a QR code after that.
 */
package com.cybetra.vipsing.ui.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.DoHomeWorkAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.HomeWorkDetailsModel;
import com.cybetra.vipsing.modle.SelectFile;

import app.media.QrCodeGenerator;
import app.media.RxBus;
import app.presenter.DoHomeWorkPresenter;
import app.presenter.DoHomeWorkResultCallback;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.SelectMusicDialog;
import app.ui.dialog.SelectPictureDialog;
import app.ui.dialog.ShareDialog;
import app.ui.dialog.VideoDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//做课后练习
public class DoHomeWorkActivity extends BaseActivity implements DoHomeWorkAdapter.HomeWorkActionListener{
    /**
     * Starts as an empty string, is not changed in this class, and is what the share QR code
     * encodes.
     */
    public String shareImagePath = "";

    @BindView(R.id.tv_tasktitle)
    public TextView tvTasktitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public DoHomeWorkAdapter adapter;
    @BindView(R.id.view_commit)
    public TextView view_commit;

    /**
     * Rows indexed by adapter position; the click handlers and the RxBus handler all index into it
     * directly.
     */
    public List<HomeWorkDetailsModel> homeWorkList;

    /**
     * The item that receives the next SelectFile event from RxBus; it is set in onSelectFileClick.
     */
    public int pendingFilePosition;
    /**
     * onRecordClick and onDoHomeworkClick set it before openRecording, so a permission reply can
     * reopen recording for the same row.
     */
    public int recordPosition;
    //用于记录完成了几项权限申请，以确保当所有权限申请完成后才能开始录音、录屏等操作
    public int grantedPermissionCount = 0;

    public SelectMusicDialog audioHomeworkView;
    public VideoDialog videoHomeworkView;
    public SelectPictureDialog drawHomeworkView;
    public ShareDialog shareDialog;

    /**
     * Kept from the intent for reloads, the share-link request and the extras passed to child
     * screens.
     */
    public String classLessonId;

    /**
     * Chooses what the commit button does: false submits and true shares. This class never sets it
     * to true.
     */
    public boolean submitted = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dohomework;
    }

    /**
     * initData, initView and openRecording read these extra keys back.
     */
    public static void start(Context context,String classId,String className) {
        Intent intent = new Intent();
        intent.setClass(context, DoHomeWorkActivity.class);
        intent.putExtra("classlessonid",classId);
        intent.putExtra("classlessonName", className);
        context.startActivity(intent);
    }
    @Override
    public ApiRequester createPresenter() {
        return new DoHomeWorkPresenter(this);
    }

    @Override
    public void initData() {
        String classLessonId = getIntent().getStringExtra("classlessonid");
        this.classLessonId = classLessonId;
        DoHomeWorkPresenter sender = (DoHomeWorkPresenter)presenter;
        sender.loadHomeWork(classLessonId); //首次加载作品记录

        // onNext touches the list and the adapter, so events are moved to the main thread before
        // they are handled.
        RxBus.getInstance().ofType(SelectFile.class)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // posted from the upload thread
                    .subscribe(new Observer<SelectFile>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription handle is kept in the inherited disposable field.
                            disposable = d;
                        }

                        @Override
                        public void onNext(SelectFile selectFile) {
                            List<HomeWorkDetailsModel> data = homeWorkList;
                            // Events that arrive before the list loads, or while it is empty, are
                            // dropped.
                            if (data == null || data.size() == 0) {
                                return;
                            }
                            // The file goes to the row that last called onSelectFileClick.
                            // item.type picks the field: 1 is audio, 2 is video, and any other
                            // value is the drawing.
                            HomeWorkDetailsModel item = homeWorkList.get(pendingFilePosition);
                            if (item.type == 1) {
                                item.audioHomework = selectFile.filePath;
                            } else if (item.type == 2) {
                                item.videoHomework = selectFile.filePath;
                            } else {
                                item.drawHomework = selectFile.filePath;
                            }
                            // Sets commitTpye to 1 and clears updateFail, then redraws only that
                            // row.
                            item.commitTpye = 1;
                            item.updateFail = false;
                            adapter.notifyItemChanged(pendingFilePosition);
                        }

                        // Errors and completion are ignored, so a failed stream leaves the rows
                        // unchanged.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }
    @Override
    public void initView() {
        String classNm = getIntent().getStringExtra("classlessonName");
        tvTasktitle.setText(classNm);

        view_commit.setText("分享作品");
        view_commit.setBackground(ContextCompat.getDrawable(DoHomeWorkActivity.this,
                R.mipmap.btn_login_nomal));
    }
    @Override
    public void onVideoClick(int position) {
        playAnswer(position);
    }

    @Override
    public void onAudioClick(int position) {

        playAnswer(position);
    }

    @Override
    public void onSelectFileClick(int position) {
        // This must be set before the picker starts, so that the RxBus handler attaches the chosen
        // file to this row.
        pendingFilePosition = position;
        HomeWorkDetailsModel homeWork = homeWorkList.get(position);
        Intent intent = new Intent();
        intent.putExtra("homeworkcommitid",homeWork.id);
        intent.putExtra("homeworkcommitclassId",this.classLessonId);
        intent.putExtra("homeworkcommithomeworkId",homeWork.lessonHomeworkEntity.id);
        intent.putExtra("isOMO",false);
        int requestCode = 0;
        // The folder and request code come from the exercise type: 1 gives music and 301, 2 gives
        // movies and 302, and any other type gives pictures and 303. These codes match
        // openRecording's.
        switch (homeWork.lessonHomeworkEntity.type){
            case 1://音频转储
                intent.putExtra("type", Environment.DIRECTORY_MUSIC);
                intent.setClass(this, SelectFileActivity.class);
                requestCode = 301;
                break;
            case 2://视频转储
                intent.putExtra("type", Environment.DIRECTORY_MOVIES);
                intent.setClass(this, SelectFileActivity.class);
                requestCode = 302;
                break;
            default://本地图片转储
                intent.putExtra("type", Environment.DIRECTORY_PICTURES);
                intent.setClass(this, SelectFileActivity.class);
                requestCode = 303;
                break;
        }
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void onRecordClick(int position) {
        recordPosition = position;
        openRecording(position);
    }

    @Override
    public void onWhiteboardClick(int position) {
        playAnswer(position);
    }

    @Override
    public void onDoHomeworkClick(int position) {
        recordPosition = position;
        openRecording(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the full list; other result codes change
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The adapter is only given null data when it exists; the reload runs either way.
        if(adapter!=null)
        {
            adapter.setData(null);//重新加载
        }
        DoHomeWorkPresenter sender = (DoHomeWorkPresenter)presenter;
        sender.loadHomeWork(classLessonId);
    }

    @OnClick({R.id.view_commit,R.id.iv_back})
    public void onClickListen(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_commit://点击提交按钮
                // Before submission the button submits; once submitted is true it only shares.
                if(submitted) {
                    shareHomework();
                }else{
                    submitHomework();
                }
                break;
        }
    }
    public void submitHomework(){
        // When no row has an answer, nothing is sent and no message is shown.
        if(hasAnswer()){
            DoHomeWorkPresenter sender = (DoHomeWorkPresenter)presenter;
            String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);

            // Asks for this lesson's share link with the stored login id, which may be null;
            // DoHomeWorkResultCallback handles the reply.
            sender.subscribe(sender.api.getHomeworkShareLink(loginid, this.classLessonId), new DoHomeWorkResultCallback(sender));
        }
    }

    /**
     * True when any row holds an answer that matches its exercise type. Type 1 needs audio, type 2
     * needs video, and types 3 to 5 need a drawing. For example, a list holding a type 2 row with
     * an empty video and a type 5 row with a drawing returns true at the second row. A null or
     * empty list returns false, and other types never count.
     */
    public boolean hasAnswer(){//判断是否已作答
        if(homeWorkList == null){
            return false;
        }

        for(int i=0;i<homeWorkList.size();i++){
            String homeworkcommitid = homeWorkList.get(i).id;
            boolean hasAudioAnswer = homeWorkList.get(i).lessonHomeworkEntity.type == 1 && !TextUtils.isEmpty(homeWorkList.get(i).audioHomework);;//音频作答
            hasAudioAnswer = hasAudioAnswer || (homeWorkList.get(i).lessonHomeworkEntity.type == 2 && !TextUtils.isEmpty(homeWorkList.get(i).videoHomework));//视频作答
            // && binds tighter than ||, so the drawing test applies only to the grouped types 3, 4
            // and 5.
            hasAudioAnswer = hasAudioAnswer || (homeWorkList.get(i).lessonHomeworkEntity.type == 3 ||
                    homeWorkList.get(i).lessonHomeworkEntity.type == 4 ||
                    homeWorkList.get(i).lessonHomeworkEntity.type == 5)
                    && !TextUtils.isEmpty(homeWorkList.get(i).drawHomework);//作答录屏
            if(hasAudioAnswer){
                return true;
            }
        }
        return false;
    }

    public void shareHomework(){
        if(shareDialog == null){
            shareDialog = new ShareDialog(activity);
        }
        // A new QR bitmap is made from shareImagePath on each share, and a homeworkShare event is
        // then reported.
        Bitmap result = QrCodeGenerator.createQrCode(shareImagePath);
        shareDialog.showQrCode(result);
        ((DoHomeWorkPresenter)presenter).submitReport("homeworkShare", "系统课-课后练习分享", null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code used by checkPermissions is handled here.
        if (requestCode == 0x1000) {
            // 统计本次已授予的权限
            grantedPermissionCount = 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissionCount++;
                }
            }
            // 对被拒绝的权限提示用户
            for(int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // A permission with no matching result entry counts as denied.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                // The first denied camera, microphone or storage permission shows its own toast
                // and returns without a retry. For example, WRITE granted and RECORD_AUDIO denied
                // shows the microphone toast.
                if (permission.equals(Manifest.permission.CAMERA)) {
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    return;
                }else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    return;
                }else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
                    return;
                }
            }
            // An empty permissions array (a cancelled request) does not reopen recording.
            if(permissions.length > 0 && grantedPermissionCount == permissions.length) {
                openRecording(recordPosition);
            }else {
                showToastById(R.string.rtc_permisson_error_tip);
            }
        }
    }
    /**
     * Collects the missing permissions in this order: storage write, camera (only for type 2),
     * microphone, storage read. If any are missing, it requests them under 0x1000 and returns
     * false, so the caller stops and the result handler resumes the flow.
     */
    public final boolean checkPermissions(int type) {
        List<String> requiredPermissions = new ArrayList<>();
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // openRecording passes 2 only for video exercises; every other type passes 1, so the
        // camera is never requested for them.
        if (type == 2) {
            // 录视频时需要相机权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(Manifest.permission.CAMERA);
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (requiredPermissions.size() != 0) {
            // 缺少权限时发起申请
            ActivityCompat.requestPermissions(this,
                    requiredPermissions.toArray(new String[] {}), 0x1000);
            return false;
        }
        return true;
    }
    /**
     * The dialog is chosen by the exercise type rather than item.type. The path is passed as it
     * is, with no empty check.
     */
    public void playAnswer(int position){
        HomeWorkDetailsModel model = homeWorkList.get(position);
        if(model.lessonHomeworkEntity.type == 1)
        {
            if(audioHomeworkView == null){
                audioHomeworkView = new SelectMusicDialog(this, model.audioHomework,
                        true);
            }else{
                audioHomeworkView.playMusic(model.audioHomework);
            }
            audioHomeworkView.showDialog();
        }else if(model.lessonHomeworkEntity.type == 2)
        {
            if(videoHomeworkView == null){
                videoHomeworkView = new VideoDialog(this,
                        model.videoHomework, true);
            }else{
                videoHomeworkView.loadVideo(model.videoHomework);
            }
            videoHomeworkView.showDialog();
        }else{
            if(drawHomeworkView == null){
                drawHomeworkView = new SelectPictureDialog(this, model.drawHomework, true);
            }else{
                drawHomeworkView.loadPicture(model.drawHomework);
            }
            drawHomeworkView.showDialog();
        }
    }
    /**
     * Builds the intent for the recording screen that fits the exercise type. Audio goes to the
     * audio recorder, video to the video recorder, and types 3 to 5 go to the whiteboard with
     * their background media. When permissions are missing it returns before starting anything,
     * and onRequestPermissionsResult later calls it again.
     */
    public void openRecording(int position){
        HomeWorkDetailsModel homeWork = homeWorkList.get(position);
        Intent intent = new Intent();
        intent.putExtra("homeworkcommitid",homeWork.id);
        intent.putExtra("homeworkcommitclassId",this.classLessonId);
        intent.putExtra("homeworkcommithomeworkId",homeWork.lessonHomeworkEntity.id);
        String classLessonName = getIntent().getStringExtra("classlessonName");
        // For lesson "Song" and position 0 this gives "Song-第1题-" and homeworkname "第1题". If the
        // name extra is absent, the prefix becomes "null".
        intent.putExtra("homeworkfilename",classLessonName + "-" + "第" + (position + 1) + "题" + "-");
        intent.putExtra("homeworkname","第" + (position + 1) + "题");
        intent.putExtra("isOMO",false);
        int requestCode = 0;
        // Each case checks permissions before it sets anything type-specific. Types 3, 4 and 5
        // share request code 303 and differ only in which background extra they add.
        switch (homeWork.lessonHomeworkEntity.type){
            case 1://录音
                if(!checkPermissions(1))return;
                intent.putExtra("musicurl",homeWork.lessonHomeworkEntity.voice);
                intent.setClass(this, TaskAudioRecordingActivity.class);
                requestCode = 301;
                break;
            case 2://录像
                if(!checkPermissions(2))return;
                intent.putExtra("videourl",homeWork.lessonHomeworkEntity.video);
                intent.setClass(this, TaskVideoRecordingActivity.class);
                requestCode = 302;
                break;
            case 3://白板，背景音频
                if(!checkPermissions(1))return;
                intent.setClass(this, TaskWhiteBoardActivity.class);
                intent.putExtra("workstemtype",homeWork.lessonHomeworkEntity.type);
                intent.putExtra("whiteboardbg",homeWork.lessonHomeworkEntity.whiteboardMaterials);
                intent.putExtra("musicurl",homeWork.lessonHomeworkEntity.voice);
                requestCode = 303;
                break;
            case 4://背景视频
                if(!checkPermissions(1))return;
                intent.putExtra("videourl",homeWork.lessonHomeworkEntity.video);
                intent.setClass(this, TaskWhiteBoardActivity.class);
                intent.putExtra("workstemtype",homeWork.lessonHomeworkEntity.type);
                intent.putExtra("whiteboardbg",homeWork.lessonHomeworkEntity.whiteboardMaterials);
                requestCode = 303;
                break;
            case 5://白板，背景图片
                if(!checkPermissions(1))return;
                intent.setClass(this, TaskWhiteBoardActivity.class);
                intent.putExtra("workstemtype",homeWork.lessonHomeworkEntity.type);
                intent.putExtra("whiteboardbg",homeWork.lessonHomeworkEntity.whiteboardMaterials);
                intent.putExtra("imgurl",homeWork.lessonHomeworkEntity.img);
                requestCode = 303;
                break;
            // An unknown exercise type starts nothing.
            default:
                return;
        }
        startActivityForResult(intent,requestCode);
    }
}
