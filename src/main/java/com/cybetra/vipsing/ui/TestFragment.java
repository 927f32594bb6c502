/*
 * A test screen that hosts several independent demos on one layout. Holding a finger on the image
 * and moving it records microphone audio to an .m4a file, and lifting the finger stops the
 * recording. Six buttons run an audio media-store query, video playback, a sound-pool clip,
 * clearing of the drawing view, an instant-messaging login and a GIF pause or resume. The recorder
 * and its output path are fields shared between the touch branch that starts recording and the
 * branch that stops it, and a non-null recorder marks a recording in progress.
 */
package com.cybetra.vipsing.ui;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.core.listener.LoginCallback;
import app.base.core.listener.SoundLoadListener;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;
import app.base.core.view.TextTouchListener;
import xyz.doikki.videocontroller.StandardVideoController;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import xyz.doikki.videoplayer.player.VideoView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.NewLazyFragment;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.SegmentTabLayoutAfterClass;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import app.util.FileUtils;

import media.audio.data.bean.AudioBean;

import video.player.control.component.CaptionView;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import video.player.control.component.VodControlClickListener;
import xyz.doikki.videocontroller.component.VodControlView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TestFragment extends NewLazyFragment {
    /**
     * The system long-press threshold in milliseconds, read in initView. The press must have
     * lasted longer than this before recording starts.
     */
    public int longPressTimeout;
    /**
     * The active recorder, or null when nothing is recording. The release branch checks for null
     * to decide whether there is anything to stop.
     */
    public MediaRecorder recorder;
    /**
     * Absolute path of the file currently being recorded. It is set to an empty string whenever
     * recording ends, whether it succeeded or failed.
     */
    public String recordPath;

    @Override
    public ApiRequester createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.test3;
    }


    @BindView(R.id.tl_3)
    public SegmentTabLayoutAfterClass tabLayout;

    @Override
    public void initView() {
        tabLayout.setTabData(new String[]{"待练习", "已完课"});
        tabLayout.setCurrentTab(0);
        TextTouchListener touchListener = new TextTouchListener();
        text.setOnTouchListener(touchListener);

        // The hold-to-record delay uses the device's own long-press setting, so it matches the
        // system long-press gesture.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        longPressTimeout = viewConfiguration.getLongPressTimeout();
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://将按下的时间记录下
                        long a = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("220", (event.getEventTime() - event.getDownTime()) + "===" + longPressTimeout);
                        // Hold time is event time minus down time, both in uptime milliseconds.
                        // With a 500 ms threshold, a MOVE at 620 ms starts recording and one at
                        // 300 ms does nothing. The check runs only on MOVE, so a finger that never
                        // moves never starts a recording.
                        if ((event.getEventTime() - event.getDownTime()) > longPressTimeout) {
                            // Later MOVE events in the same press find a non-null recorder and
                            // skip setup, so a press creates at most one recording.
                            if (recorder == null) {
                                if (recorder == null) {
                                    recorder = new MediaRecorder();
                                }
                                try {
                                    // MediaRecorder needs this order: source, output format,
                                    // encoder, output file, prepare, start. Calling these in
                                    // another order throws IllegalStateException.
                                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                    // The recorder stops capturing by itself after 5000 ms, even
                                    // if the finger stays down. The field stays non-null until
                                    // release, when it goes through the stop path below.
                                    recorder.setMaxDuration(5 * 1000);
                                    // The name has one-second resolution, so two recordings
                                    // started within the same second get the same path.
                                    CharSequence date = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
                                    String name = date + ".m4a";
                                    // The app-specific external music directory is created if it
                                    // does not exist yet.
                                    File audioStorageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                    if (!audioStorageDir.exists()) {
                                        audioStorageDir.mkdirs();
                                    }
                                    recordPath = audioStorageDir.getPath() + File.separator + name;
                                    recorder.setOutputFile(recordPath);
                                    recorder.prepare();
                                    recorder.start();
                                } catch (IllegalStateException e) {
                                    AppLog.logInfo("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
                                    recorder.release();
                                    recorder = null;
                                } catch (IOException e) {
                                    AppLog.logInfo("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
                                    recorder.release();
                                    recorder = null;
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP://抬起
                    case MotionEvent.ACTION_CANCEL:
                        // ACTION_UP or ACTION_CANCEL with no active recorder does nothing.
                        if (recorder != null) {
                            try {
                                // stop() throws RuntimeException when no valid audio was captured,
                                // such as a release right after start. The catch branch resets and
                                // frees the recorder and deletes the partial file.
                                recorder.stop();
                                recorder.release();
                                recorder = null;
                                recordPath = "";
                            } catch (RuntimeException e) {
                                AppLog.logInfo(e.toString());
                                recorder.reset();
                                recorder.release();
                                recorder = null;
                                File file = new File(recordPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                recordPath = "";
                            }

                        }
                        break;
                }
                // Returning false leaves every event unconsumed by this listener.
                return false;
            }
        });

        // Only the source is set here; playback begins when the second button calls start.
        video_view.setUrl("https://oss.media.example/video/20200723/d0e3b88d739849cf8cab790a739120d4.mp4"); // 设置视频地址
        StandardVideoController controller = new StandardVideoController(getContext());

        CompleteView completeView = new CompleteView(controller.getContext());

        ErrorView errorView = new ErrorView(controller.getContext());

        VodControlView vodControlView = new VodControlView(controller.getContext());
        vodControlView.setOnClickListener(new VodControlClickListener(vodControlView));

        TitleView titleView = new TitleView(controller.getContext());
        titleView.setTitle("");

        // The controller receives the completion, error, on-demand control and title overlays
        // first, then the prepare and caption overlays, before it is attached to the player.
        controller.addControlComponent(completeView, errorView,
                vodControlView, titleView);
        PrepareView prepareView = new PrepareView(controller.getContext());
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CaptionView(controller.getContext()));
        controller.setCanChangePosition(true); //允许拖动进度
        video_view.setVideoController(controller); //设置控制器
    }


    /**
     * Each of the six buttons reaches this method through the debouncing listeners set up by the
     * view binding, and the view id selects the demo.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                // Logs each audio entry returned by the media-store query. An empty list logs
                // nothing.
                ArrayList<AudioBean> audioList = queryAudioList(getContext());
                for (AudioBean audoBean : audioList) {
                    Log.i("220", audoBean.toString());
                }
                break;
            case R.id.bt2:
                video_view.start();
                break;
            case R.id.bt3:
// SoundPool能够同时播放的最多的流
                final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
                int sourceid = soundPool.load(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "MetronomeMusic" + File.separator + "1192319099305201666.mp3", 1);
                AudioManager mAm = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);//实例化AudioManager对象
                float maxVolumn = mAm.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, soundPool, sourceid, maxVolumn, 2));
                break;
            case R.id.bt4:
                mDbView.clear();
                break;
            case R.id.bt5:
                // 1.1 登录腾讯云
                V2TIMManager v2TIMManager = V2TIMManager.getInstance();
                // The login id is read from preferences with null as the default. The user
                // signature passed to login is generated from that same id.
                String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);
                v2TIMManager.login(loginid, FileUtils.genUserSig(loginid), new LoginCallback(this));
                break;
            case R.id.bt6:
                // Only a Glide GifDrawable can be toggled; with any other drawable the button has
                // no effect.
                if (iv.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) iv.getDrawable();
                    if (gifDrawable.isRunning()) {
                        //暂停
                        gifDrawable.stop();
                    } else {
                        //开始
                        gifDrawable.start();
                    }
                }
                break;
        }
    }


    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.ll_test)
    public LinearLayout ll_test;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.db_view)
    public DrawPenView mDbView;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.video_view)
    public VideoView video_view;

    /**
     * Lists every audio item in external media storage, sorted by date added, oldest first. On
     * Android Q and later, each path is a content URI built from the row id and RELATIVE_PATH is
     * read only for logging; earlier versions use the DATA file path. Calls are synchronized on
     * the fragment, and a null cursor yields an empty list.
     */
    public synchronized ArrayList<AudioBean> queryAudioList(Context context) {
        String[] projection = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.MIME_TYPE,
                ScreenUtils.isAndroidQ() ? MediaStore.Audio.Media.RELATIVE_PATH : MediaStore.Audio.Media.DATA,
        };
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, MediaStore.Audio.Media.DATE_ADDED);
        ArrayList<AudioBean> audioList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String path;
                if (ScreenUtils.isAndroidQ()) {
                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon()
                            .appendPath(String.valueOf(id)).build();
                    path = uri.toString();

                } else {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                }
                String relativePath = ScreenUtils.isAndroidQ() ? cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.RELATIVE_PATH)) : "";
                Log.i("220", relativePath);
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                // A content URI is built for every row whatever the Android version, so each bean
                // carries one even when its path is a file path.
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon()
                        .appendPath(String.valueOf(id)).build();
                audioList.add(new AudioBean(path, date, name, mimeType, uri));
            }
            cursor.close();
        }
        return audioList;
    }

    public TestFragment() {
        new ArrayList<>();
    }

    /**
     * Count of group custom messages seen by msgListener. Each message is logged before the
     * increment, so the first one logs 0.
     */
    public int msgCount = 0;

    /**
     * Logs each group custom message payload, decoded with the platform default charset, together
     * with the running count.
     */
    public V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            AppLog.logInfo(new String(customData) + "====" + msgCount);
            msgCount++;
        }
    };
}
