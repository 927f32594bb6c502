/*
 * Screen for an OMO lesson's homework list, where each row is a task of type 1 (audio) or type 2
 * (video). Row callbacks from the adapter record the row in currentPosition. They then open file
 * selection or a recording screen, checking runtime permissions first. A finished file path comes
 * back as a SelectFile event on RxBus and is written into that row. A RESULT_OK return from either
 * screen reloads the list through the presenter. The commit button checks that every row has an id
 * and a homework file, then builds one commit record per row and hands them to the presenter. In
 * share mode the button shows a QR code instead.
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
import com.cybetra.vipsing.adapter.DoWorkOmoAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.OmoWorkCommitModle;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.modle.SelectFile;

import app.rx.ApiRequester;
import app.media.QrCodeGenerator;
import app.media.RxBus;
import app.presenter.DoWorkOmoPresenter;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.EnterRoomDialog;
import app.ui.dialog.SelectMusicDialog;
import app.ui.dialog.ShareDialog;
import app.ui.dialog.VideoDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * OMO 作业活动类
 */
public class DoWorkOmoActivity extends BaseActivity implements DoWorkOmoAdapter.OmoWorkActionListener {
	
	/**
	 * These three views are filled in by DoWorkOmoActivity_ViewBinding and are set back to null
	 * when that binding is unbound.
	 */
	@BindView(R.id.tv_tasktitle)
	public TextView tvTasktitle;
	@BindView(R.id.view_commit)
	public TextView view_commit;
	@BindView(R.id.recyclerview)
	public RecyclerView recyclerview;
	
	// adapter
	public DoWorkOmoAdapter adapter;
	/**
	 * Rows are read by adapter position in every handler, so positions must index this list. The
	 * RxBus handler ignores events while it is null or empty.
	 */
	public List<OmoWorkDetailsModel> omoWorkDetails;
	// 音频播放器
	public SelectMusicDialog audioPlayer;
	// 视频播放器
	public VideoDialog videoPlayer;
	// 结果对话框
	public EnterRoomDialog resultDialog;
	// 分享对话框
	public ShareDialog shareDialog;
	// 授权数目
	public int grantedCount = 0;
	// 待权限请求的记录位置
	public int pendingPosition;
	// 当前操作的位置
	public int currentPosition;
	// 当前作业课程的Id
	public String classLessonId;
	// 是否是分享模式
	public boolean shareMode = false;
	// 分享的路径
	public String sharePath="";
	
	@Override
	public ApiRequester createPresenter() {
		return new DoWorkOmoPresenter(this);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_dohomework;
	}
	
	/**
	 * The two extras set here are read back by key in initData, initView and startRecording.
	 */
	public static void start(Context context, String classLessonId, String classLessonName) {
		Intent intent = new Intent();
		intent.setClass(context, DoWorkOmoActivity.class);
		intent.putExtra("classlessonid", classLessonId);
		intent.putExtra("classlessonName", classLessonName);
		context.startActivity(intent);
	}
	
	@Override
	public void initData() {
		// The lesson id is kept in a field because commits, file selection, recording and every
		// reload after an activity result reuse it.
		classLessonId = getIntent().getStringExtra("classlessonid");
		((DoWorkOmoPresenter) presenter).loadWorkDetails(classLessonId);
		
		// 接收作业的录制数据
		RxBus.getInstance().ofType(SelectFile.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<SelectFile>() {
			
			@Override
			public void onSubscribe(Disposable d) {
				// The subscription handle goes into the inherited disposable field so the base
				// class can keep track of it.
				disposable = d;
			}
			
			@Override
			public void onNext(SelectFile selectFile) {
				// 判断数据是否是有效
				if (omoWorkDetails == null || omoWorkDetails.size() == 0) {
					return;
				}
				// 不同类型的不同路径保存
				OmoWorkDetailsModel omoWorkDetailsModel = omoWorkDetails.get(currentPosition);
				if (omoWorkDetailsModel.type == 1) {
					omoWorkDetailsModel.audioHomework = selectFile.filePath;
				} else if (omoWorkDetailsModel.type == 2) {
					omoWorkDetailsModel.videoHomework = selectFile.filePath;
				}
				// 取消重试状态
				omoWorkDetailsModel.updateFail = false;
				adapter.notifyItemChanged(currentPosition);
			}
			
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
		tvTasktitle.setText(getIntent().getStringExtra("classlessonName"));
		view_commit.setText("提交并分享");
		// The dialog is created here because the commit checks in onClickListen fill in its texts
		// and show it.
		resultDialog = new EnterRoomDialog(this);
	}
	
	/**
	 * 返回，或提交作品到服务器
	 *
	 * @param view View
	 */
	@OnClick({R.id.iv_back, R.id.view_commit})
	public void onClickListen(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish(); break;
			case R.id.view_commit:
				if (shareMode) shareWork();
				else if (omoWorkDetails != null) {
					// 至少有一道题时才提交
					boolean commit=false;
					OmoWorkDetailsModel info;
					// A row counts as uploaded when its id is set and, for type 1 or 2, the
					// matching audio or video path is non-empty. Any other type passes on the id
					// alone. The first failing row stops the commit and is reported by its 1-based
					// number, so index 2 appears as question 3.
					for(int i=0; i<omoWorkDetails.size(); ++i){
						info=omoWorkDetails.get(i);
						boolean uploaded = info.id != null;
						if (uploaded) {
							switch(info.type){
								case 1:
									if (TextUtils.isEmpty(info.audioHomework)) uploaded=false;
									break;
								case 2:
									if (TextUtils.isEmpty(info.videoHomework)) uploaded=false;
									break;
							}
						}
						if(!uploaded){
							if (resultDialog.titleText != null) {
								resultDialog.titleText.setText("提交失败");
							}
							resultDialog.setContentText(new StringBuilder("宝贝，第").append(i+1).append("道题的作品没有上传成功无法提交哦~").toString());
							if (resultDialog.titleText != null) {
								resultDialog.okText.setText("好哒");
							}
							resultDialog.showDialog();
							return;
						}
						commit=true;
					}
					// commit only becomes true once the loop passes a row, so an empty list
					// submits nothing.
					if(commit){
						List<OmoWorkCommitModle> modles = new ArrayList<>();
						OmoWorkCommitModle modle;
						OmoWorkDetailsModel detailsModel;
						for (int i = 0; i < omoWorkDetails.size(); ++i) {
							modle = new OmoWorkCommitModle();
							detailsModel = omoWorkDetails.get(i);
							// id is known to be non-null here, because every row passed the upload
							// check above.
							modle.id = Integer.valueOf(detailsModel.id);
							modle.classId = detailsModel.classId;
							modle.homeworkId = detailsModel.homeworkId;
							modle.audioHomework = detailsModel.audioHomework;
							modle.videoHomework = detailsModel.videoHomework;
							// The uid comes from the stored "loginid" preference and is null when
							// that key is absent.
							modle.uid = PreferenceStore.getInstance().preferences.getString("loginid", null);
							modles.add(modle);
						}
						((DoWorkOmoPresenter) presenter).omoWorkCommit(modles, classLessonId);
					}
				}
		}
	}

	/**
	 * 分享作品
	 */
	public void shareWork() {
		// The dialog is created once and reused. Each press builds a fresh QR code from the
		// current sharePath.
		if (shareDialog == null) {
			shareDialog = new ShareDialog(activity);
		}
		Bitmap qrCode = QrCodeGenerator.createQrCode(sharePath);
		shareDialog.showQrCode(qrCode);
	}
	
	/**
	 * 播放作业
	 *
	 * @param position 事件触发位置
	 */
	@Override
	public void onVideoClick(int position) {
		// Both play callbacks go to playHomework, which picks the player from the row's type
		// rather than from the button pressed.
		playHomework(position);
	}
	
	/**
	 * 播放作业
	 *
	 * @param position 事件触发位置
	 */
	@Override
	public void onAudioClick(int position) {
		playHomework(position);
	}
	
	/**
	 * 打开文件选择页面
	 *
	 * @param position 事件触发位置
	 */
	@Override
	public void onSelectFileClick(int position) {
		// 初始化
		currentPosition = position;
		// 提取数据
		OmoWorkDetailsModel dm = omoWorkDetails.get(position);
		// The request codes 301 (audio) and 302 (video) are the same as in startRecording.
		// onActivityResult does not look at them.
		Intent intent = new Intent();
		intent.putExtra("homeworkcommitid", dm.id);
		intent.putExtra("homeworkcommitclassId", classLessonId);
		intent.putExtra("homeworkcommithomeworkId", dm.homeworkId);
		intent.putExtra("isOMO", true);
		switch (dm.type) {
			case 1:
				intent.putExtra("type", Environment.DIRECTORY_MUSIC);
				intent.putExtra("musicurl", dm.audioUrl);
				intent.setClass(this, SelectFileActivity.class);
				startActivityForResult(intent, 301);
				break;
			case 2:
				intent.putExtra("type", Environment.DIRECTORY_MOVIES);
				intent.putExtra("videourl", dm.videoUrl);
				intent.setClass(this, SelectFileActivity.class);
				startActivityForResult(intent, 302);
				break;
			// For a type other than 1 or 2, no screen is opened, but currentPosition has already
			// moved to this row.
			default:
				break;
		}
	}
	
	/**
	 * 开始录制作品
	 *
	 * @param position 位置
	 */
	@Override
	public void onRecordClick(int position) {
		// 录制权限申请
		pendingPosition = position;
		currentPosition = position;
		startRecording(position);
	}
	
	/**
	 * 开始录制作品
	 *
	 * @param position 位置
	 */
	@Override
	public void onDoHomeworkClick(int position) {
		pendingPosition = position;
		currentPosition = position;
		startRecording(position);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK leads to a reload. Cancelled or failed screens leave the current list and
		// adapter data as they are.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (adapter != null) {
			// The adapter data is cleared before the reload, and adapter may still be null if
			// nothing has been shown yet.
			adapter.setData(null);
		}
		((DoWorkOmoPresenter) presenter).loadWorkDetails(classLessonId);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 0x1000 is the request code that checkPermissions uses.
		if (requestCode == 0x1000) {
			grantedCount = 0;
			for (int result : grantResults) {
				// Zero is PackageManager.PERMISSION_GRANTED, so this counts the granted entries.
				if (result == 0) {
					grantedCount++;
				}
			}
			for (int i = 0; i < permissions.length; i++) {
				// 只提示被拒绝的权限
				if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					continue;
				}
				// Only the first denied permission of a known kind gets its own message. A denied
				// permission of any other kind falls through to the generic message below.
				String permission = permissions[i];
				if (permission.equals(Manifest.permission.CAMERA)) {
					showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
					return;
				}
				if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
					showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
					return;
				}
				if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
					showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
					return;
				}
			}
			// Recording resumes only when every requested permission was granted; an empty
			// permissions array (a cancelled request) does not reopen it. It uses
			// pendingPosition because the original call returned early.
			if (permissions.length > 0 && grantedCount == permissions.length) {
				startRecording(pendingPosition);
			} else {
				showToastById(R.string.rtc_permisson_error_tip);
			}
		}
	}
	
	/**
	 * mode 2 (video) also needs the camera, while storage and microphone are checked in every
	 * mode. If anything is missing, the missing permissions are requested in one batch under
	 * 0x1000 and false is returned so the caller stops. For example, audio mode with only the
	 * microphone missing requests just RECORD_AUDIO.
	 */
	public final boolean checkPermissions(int mode) {
		ArrayList<String> permissions = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (mode == 2) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.CAMERA);
			}
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.RECORD_AUDIO);
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (permissions.size() != 0) {
			ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 0x1000);
			return false;
		}
		return true;
	}
	
	/**
	 * Each player is built on first use with the row's path and then reused by loading the new
	 * path. Any type other than 1 goes to the video player.
	 */
	public void playHomework(int position) {
		OmoWorkDetailsModel model = omoWorkDetails.get(position);
		if (model.type == 1) {
			if (audioPlayer == null) {
				audioPlayer = new SelectMusicDialog(this, model.audioHomework,true);
			} else {
				audioPlayer.playMusic(model.audioHomework);
			}
			audioPlayer.showDialog();
		} else {
			if (videoPlayer == null) {
				videoPlayer = new VideoDialog(this, model.videoHomework,true);
			} else {
				videoPlayer.loadVideo(model.videoHomework);
			}
			videoPlayer.showDialog();
		}
	}
	
	/**
	 * The extras are filled in before the permission check. If permissions are missing, this
	 * intent is dropped and the whole method runs again from onRequestPermissionsResult.
	 */
	public void startRecording(int position) {
		// 提取数据
		OmoWorkDetailsModel model = omoWorkDetails.get(position);
		
		Intent intent = new Intent();
		intent.putExtra("homeworkcommitid", model.id);
		intent.putExtra("homeworkcommitclassId", classLessonId);
		intent.putExtra("homeworkcommithomeworkId", model.homeworkId);
		// The file name prefix joins the lesson name and the 1-based question number, so position
		// 0 of lesson "L" gives "L-第1题-".
		intent.putExtra("homeworkfilename", getIntent().getStringExtra("classlessonName") + "-第" + (position + 1) + "题" + "-");
		intent.putExtra("homeworkname", "第" + (position + 1) + "题");
		intent.putExtra("isOMO", true);
		// A type other than 1 or 2 starts no screen and requests no permissions.
		switch (model.type) {
			case 1:
				if (!checkPermissions(1)) {
					return;
				}
				intent.putExtra("musicurl", model.audioUrl);
				intent.setClass(this, TaskAudioRecordingActivity.class);
				startActivityForResult(intent, 301);
				break;
			case 2:
				if (!checkPermissions(2)) {
					return;
				}
				intent.putExtra("videourl", model.videoUrl);
				intent.setClass(this, TaskVideoRecordingActivity.class);
				startActivityForResult(intent, 302);
				break;
		}
	}
}
