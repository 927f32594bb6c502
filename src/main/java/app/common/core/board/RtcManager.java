/*
 * Wraps two real-time audio/video engines, TRTC (engineType 1) and Agora (engineType 2), behind
 * one process-wide object used by the classroom screens. Callers set the public ids, observer
 * flag, token and engine type, then call initEngine or initEngineOptionalJoin to create the
 * engine, join roomId and configure capture and encoding. getVideoView, bindVideoView and
 * createLocalPreview then supply the views the engines draw into. Most operations switch on
 * engineType, so that field decides which SDK handles a call. SDK events come back through
 * TrtcListener or agoraEventHandler, which keep remoteUsers current, upload event logs and forward
 * errors and remote video changes to callback; switchChannel chains leaveRoom and a re-init to
 * move to the other engine.
 */
package app.common.core.board;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.util.FileUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.cybetra.vipsing.R;

import app.media.AppLog;
import app.media.BeautyConfig;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RtcManager {

     /**
      * Receiver of errors and remote video changes from both engines' event handlers; each use
      * checks it for null, and detachActivity clears it.
      */
     public RoomCallback callback;
     /**
      * Sent with every uploaded event log; it is not used to join any room.
      */
     public String classRoomId;
     public String localUserId;
     /**
      * Channel name for Agora and, parsed with Integer.valueOf, the numeric room for TRTC, so on
      * the TRTC line it must be a decimal integer string.
      */
     public String roomId;
     /**
      * When true the engine joins as observerId instead of localUserId, Agora microphone capture
      * is off, createLocalPreview returns null and bindVideoView treats every view as remote.
      */
     public boolean isObserver;
     public String observerId;
     /**
      * Selects the SDK for every engine switch below; values other than 1 and 2 make those
      * switches do nothing, and setEngineType refuses them.
      */
     public int engineType = 2; //1是腾讯，2是声网
    //单例
    private RtcManager(){
    }
    /**
     * Holds the single instance; the JVM creates it when this nested class is first loaded, which
     * gives lazy, thread-safe creation without locking.
     */
    public static class SingletonHolder {
        public static final RtcManager instance = new RtcManager();
    }

    /** The same instance under the name other screens use. */
    public static class Holder {
        /**
         * Both fields point to the object in SingletonHolder, so state set through one name is
         * seen through the other.
         */
        public static final RtcManager INSTANCE = SingletonHolder.instance;
        public static final RtcManager instance = SingletonHolder.instance;
    }


    /**
     * Set from TRTCCloud.sharedInstance on the TRTC line and reset to null by leaveRoom, so a
     * later init creates a fresh shared instance.
     */
    public TRTCCloud trtcCloud;
    /**
     * Replaced on every Agora init; leaveRoom destroys the engine but leaves this field pointing
     * at it.
     */
    public RtcEngine rtcEngine;
    /**
     * One-shot flags for the TRTC first-frame logs: the listener clears each after its first
     * upload, and this class never sets them back to true.
     */
    public boolean firstAudioPending=true;
    public boolean firstVideoPending=true;
    /**
     * Context for creating engines and views; getVideoView and createLocalPreview need it
     * non-null, and switchChannel refuses to run without it.
     */
    public Activity activity;
    /**
     * Preconditions: the ids, roomId, isObserver and, for Agora, agoraToken must already be set,
     * because the engine joins as soon as it is configured.
     */
    public void initEngine(Activity activity) {
        this.activity = activity;
        switch (engineType){
            case 2:
                try {
                    // Exceptions in the Agora setup are caught and only printed, so a failure
                    // midway can leave the engine created but not joined, with no signal to the
                    // caller.
                    rtcEngine = RtcEngine.create(activity.getBaseContext(), activity.getString(R.string.agora_app_id), agoraEventHandler);
                    rtcEngine.setLogFilter(15);
                    rtcEngine.setLogFile(activity.getExternalFilesDir("log/tencent/imsdk").getPath()+ "log_" + System.currentTimeMillis() + "_agorartc.log");
                    rtcEngine.setChannelProfile(1);
                    // 640x480 at 15 fps with a bitrate argument of 1000; initEngineOptionalJoin
                    // uses a smaller 320x240 profile.
                    rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            1000, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));

                    rtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, Constants.AUDIO_SCENARIO_EDUCATION);

                    // Observers do not capture the microphone, though they still join with the
                    // broadcaster role set below.
                    rtcEngine.enableLocalAudio(!isObserver);

                    rtcEngine.enableVideo();
                    rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    rtcEngine.setBeautyEffectOptions(true, BeautyConfig.defaultBeauty);
                    AppLog.logInfo("uid=" + toShortUid(isObserver ? observerId : localUserId) +
                            "===" + roomId);
                    rtcEngine.setParameters("{\"che.video.enableRemoteViewMirror\":true}");
                    // Agora needs an int uid, so toShortUid cuts long ids to their last nine
                    // characters and records the mapping; a non-digit suffix makes Integer.valueOf
                    // throw, which the catch below swallows. Example: user id "12345678901234"
                    // joins as uid 678901234.
                    rtcEngine.joinChannel(agoraToken, roomId, "", Integer.valueOf(toShortUid(isObserver ? observerId : localUserId)));

                    rtcEngine.createDataStream(true, true);
                    rtcEngine.setParameters("{\"rtm.channel.count_limit\": 200}");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:

                // The shared instance and its log settings are set up once and reused until
                // leaveRoom destroys it.
                if (trtcCloud == null) {
                    trtcCloud = TRTCCloud.sharedInstance(activity.getApplicationContext());

                    //设置日志级别和路径

                    TRTCCloud.setLogLevel(1);
                    TRTCCloud.setLogDirPath(activity.getExternalFilesDir("log/tencent/imsdk").getPath());

                }

                // A new listener replaces the previous one on each call, bound to the current
                // activity.
                trtcCloud.setListener(new TrtcListener(activity));
                AppLog.logInfo("observerStudent = " + isObserver + "=uid = " + localUserId + "=roomid = " + roomId);

                TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();

                trtcParams.sdkAppId = 0;   //TRTC SDKAppID
                trtcParams.userId = isObserver ? observerId : localUserId;   //用户id
                // Integer.valueOf throws NumberFormatException on a non-numeric or null roomId,
                // and this branch has no catch.
                trtcParams.roomId = Integer.valueOf(roomId);   // roomid
                trtcParams.userSig = FileUtils.genUserSig(trtcParams.userId);   //用户签名
                trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;   //TRTCCloudDef.TRTCRoleAudience为观众

                trtcCloud.setGSensorMode(1);


                trtcCloud.setVideoEncoderMirror(true);

                //扬声器---听筒
                trtcCloud.setAudioRoute(0); // 0为扬声器，1为听筒

                //进入房间
                trtcCloud.enterRoom(trtcParams, 0);

                //美颜
                TXBeautyManager txBeautyManager = trtcCloud.getBeautyManager();
                txBeautyManager.setBeautyStyle(1);  //美颜模式：0 - 光滑   1 - 自然   2 - 朦胧
                txBeautyManager.setBeautyLevel(3);  //美皮程度： 取值范围0-9；0表示关闭；1 ~ 9值越大，效果越明显。
                txBeautyManager.setWhitenessLevel(1);   //美白，智能美白(不支持高清模式)，取值范围 0 ~ 1 ； 0表示关闭；1表示效果最明显。

                // Target 600 with floor 200 at a fixed resolution; these encoder settings are
                // applied after enterRoom has already been called.
                TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
                param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
                param.videoFps = 20;
                param.videoBitrate = 600;   //目标视频码率
                param.minVideoBitrate = 200;  //最小视频码率
                //是否开启分辨率适应；若开启将适应当前网速动态，从而改变分辨率大小；若不开启将一直使用指定的分辨率
                param.enableAdjustRes = false;
                param.videoResolutionMode = 0;    //0为横屏分辨率；1为 竖屏分辨率

                trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);    //视频画面填充模式,取值为填充和适应
                trtcCloud.setVideoEncoderParam(param);

                break;
        }

    }
    /**
     * Same setup as initEngine but with a 320x240 encoder; isJoin only controls the TRTC
     * enterRoom, since the Agora branch joins the channel regardless of it.
     */
    public void initEngineOptionalJoin(Activity activity,boolean isJoin) {
        this.activity = activity;
        switch (engineType){
            case 2:
                try {
                    rtcEngine = RtcEngine.create(activity.getBaseContext(), activity.getString(R.string.agora_app_id), agoraEventHandler);
                    rtcEngine.setLogFilter(15);
                    rtcEngine.setLogFile(activity.getExternalFilesDir("log/tencent/imsdk").getPath()+ "log_" + System.currentTimeMillis() + "_agorartc.log");
                    rtcEngine.setChannelProfile(1);
                    rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
                    rtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, Constants.AUDIO_SCENARIO_EDUCATION);

                    rtcEngine.enableLocalAudio(!isObserver);

                    rtcEngine.enableVideo();
                    rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    rtcEngine.setBeautyEffectOptions(true, BeautyConfig.defaultBeauty);
                    AppLog.logInfo("uid=" + toShortUid(isObserver ? observerId : localUserId) +
                            "===" + roomId);
                    rtcEngine.setParameters("{\"che.video.enableRemoteViewMirror\":true}");
                    rtcEngine.joinChannel(agoraToken, roomId, "", Integer.valueOf(toShortUid(isObserver ? observerId : localUserId)));

                    rtcEngine.createDataStream(true, true);
                    rtcEngine.setParameters("{\"rtm.channel.count_limit\": 200}");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                if (trtcCloud == null) {
                    trtcCloud = TRTCCloud.sharedInstance(activity.getApplicationContext());
                    //设置日志级别和路径
                    TRTCCloud.setLogLevel(1);
                    TRTCCloud.setLogDirPath(activity.getExternalFilesDir("log/tencent/imsdk").getPath());

                }
                // Stops only when both are null, after the shared instance already exists; a null
                // roomId alone still reaches Integer.valueOf below and throws.
                if(localUserId==null&&roomId==null){
                    return;
                }
                trtcCloud.setListener(new TrtcListener(activity));
                AppLog.logInfo("observerStudent = " + isObserver + "=uid = " + localUserId + "=roomid = " + roomId);

                TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();

                trtcParams.sdkAppId = 0;   //TRTC SDKAppID
                trtcParams.userId = isObserver ? observerId : localUserId;   //用户id
                trtcParams.roomId = Integer.valueOf(roomId);   // roomid
                trtcParams.userSig = FileUtils.genUserSig(trtcParams.userId);   //用户签名
                trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;   //TRTCCloudDef.TRTCRoleAudience为观众

                trtcCloud.setGSensorMode(1);

                trtcCloud.setVideoEncoderMirror(true);
                //扬声器---听筒
                trtcCloud.setAudioRoute(0); // 0为扬声器，1为听筒
                //进入房间
                if (isJoin) {
                    // With isJoin false the engine is configured, beauty and encoder included, but
                    // stays outside the room.
                    trtcCloud.enterRoom(trtcParams, 0);
                }
                //美颜
                TXBeautyManager txBeautyManager = trtcCloud.getBeautyManager();
                txBeautyManager.setBeautyStyle(1);  //美颜模式：0 - 光滑   1 - 自然   2 - 朦胧
                txBeautyManager.setBeautyLevel(3);  //美皮程度： 取值范围0-9；0表示关闭；1 ~ 9值越大，效果越明显。
                txBeautyManager.setWhitenessLevel(1);   //美白，智能美白(不支持高清模式)，取值范围 0 ~ 1 ； 0表示关闭；1表示效果最明显。
                TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
                // 320x240 at 15 fps with a 550 target and no minimum bitrate set here, unlike
                // initEngine.
                param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
                param.videoFps = 15;
                param.videoBitrate = 550;   //目标视频码率
                //是否开启分辨率适应；若开启将适应当前网速动态，从而改变分辨率大小；若不开启将一直使用指定的分辨率
                param.enableAdjustRes = false;
                param.videoResolutionMode = 0;    //0为横屏分辨率；1为 竖屏分辨率

                trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                //视频画面填充模式,取值为填充和适应
                trtcCloud.setVideoEncoderParam(param);
                break;
        }

    }
    /**
     * 设置引擎类型
     * @param type
     */
    public void setEngineType(int type) {
        // Other values are ignored, keeping engineType within the two switch cases; this changes
        // no running engine, which is what switchChannel does.
        if (type == 1 || type == 2) {
            this.engineType = type;
        }
    }
    //声网uid为int，取userId后9位，并记录与userId的对应关系
    public String toShortUid(String uid) {
        // Ids of nine characters or fewer come back unchanged and are not recorded, so Agora
        // callbacks cannot map their uids back to a user id. Example: "12345678901234" gives
        // "678901234", stored under key 678901234.
        if (uid != null && uid.length() > 9) {
          String id=uid.substring(uid.length() - 9);
          // The first full id seen for a suffix stays mapped; a later id with the same last nine
          // characters returns the same uid without replacing the entry.
          if(!uidToUserId.containsKey(Integer.valueOf(id))) {
              uidToUserId.put(Integer.valueOf(id),uid);
          }
            return id;
        }
        return uid;
    }
    //声网uid到userId的映射
    public Map<Integer, String> uidToUserId = Collections.synchronizedMap(new HashMap<>());
    /** Ids of the remote users whose video is shown; cleared when the line is switched. */
    public Set<String> remoteUsers = Collections.synchronizedSet(new HashSet<>());

    /**
     * Drops the activity and callback references without leaving the room; onUserVideoAvailable
     * and the TRTC first-frame logs then skip their work, since they check activity first.
     */
    public void detachActivity() {
        activity = null;
        callback = null;
    }

    /**
     * Moves the class to the other line (1 TRTC, 2 Agora): leaves the room and joins it again on
     * the new engine. False when the class is already on that line or the line is unknown.
     */
    public boolean switchChannel(int line) {
        if (engineType == line || (line != 1 && line != 2) || activity == null) {
            return false;
        }
        remoteUsers.clear();
        leaveRoom();
        engineType = line;
        initEngineOptionalJoin(activity, true);
        return true;
    }

    /** Places a video view for each remote user in that user's frame (TRTC draws into views made beforehand). */
    public void bindStudentViews(Map<String, ? extends ViewGroup> frames) {
        // getVideoView returns the cached view for a user or creates one, so the TRTC listener
        // later finds that view in viewCache when the user's video becomes available.
        for (Map.Entry<String, ? extends ViewGroup> frame : frames.entrySet()) {
            bindVideoView(frame.getValue(), getVideoView(frame.getKey()), frame.getKey());
        }
    }


    /**
     * Replaces whatever modelParent holds with the view. Only the Agora line attaches a canvas
     * here; on TRTC the view is just placed, and rendering starts from onUserVideoAvailable or
     * createLocalPreview.
     */
    public void bindVideoView(ViewGroup modelParent, View containVideoView, String userId) {
        if (containVideoView != null && modelParent != null) {
            modelParent.removeAllViews();
            modelParent.addView(containVideoView);
            switch (engineType) {
                case 2:
                    // The cast holds because getVideoView makes SurfaceViews on the Agora line and
                    // leaveRoom clears viewCache before a switch; the canvas uid is the same short
                    // uid used to join.
                    VideoCanvas videoCanvas = new VideoCanvas((SurfaceView) containVideoView,
                            Constants.RENDER_MODE_HIDDEN, Integer.valueOf(toShortUid(userId)));
                    // A non-observer's own id gets the local camera; every other id, and every
                    // view for an observer, goes to remote rendering.
                    if (!isObserver && localUserId.equals(userId)) {
                        rtcEngine.setupLocalVideo(videoCanvas);
                    } else {
                        rtcEngine.setupRemoteVideo(videoCanvas);
                    }
                    break;

            }
        }
    }
    /**
     * Agora addresses users by the short uid, TRTC by the full id; nothing happens while the
     * current engine is null.
     */
    public void muteRemoteAudio(String userId, boolean isMute) {
        switch (engineType) {
            case 2:
                if (rtcEngine != null) {
                    rtcEngine.muteRemoteAudioStream(Integer.valueOf(toShortUid(userId)), isMute);

                }
                break;
            case 1:
                if (trtcCloud != null) {
                    trtcCloud.muteRemoteAudio(userId, isMute);
                }
                break;
        }
    }
    public void muteLocalAudio(boolean isMute) {

        switch (engineType) {
            case 2:
                if (rtcEngine != null) {
                    rtcEngine.muteLocalAudioStream(isMute);
                }
                break;
            case 1:
                if (trtcCloud != null) {
                    trtcCloud.muteLocalAudio(isMute);
                }
                break;
        }
    }
    /**
     * Views keyed by full user id, reused across calls until leaveRoom clears them; TRTC remote
     * rendering looks them up here.
     */
    public Map<String, View> viewCache = new HashMap<>();

    public View getVideoView(String userId) {
        // A cached view is returned whatever the current engine, so the cache must be emptied
        // whenever the engine changes, as leaveRoom does.
        if (viewCache.containsKey(userId)) {
            return viewCache.get(userId);
        }
        View view = null;
        switch (engineType) {
            case 2:
                // setZOrderMediaOverlay puts this surface above other SurfaceViews in the window,
                // so stacked video views stay visible.
                SurfaceView surfaceView = RtcEngine.CreateRendererView(activity.getBaseContext());
                surfaceView.setZOrderMediaOverlay(true);
                view = surfaceView;
                break;
            case 1:
                TXCloudVideoView txCloudView = new TXCloudVideoView(activity);
                view = txCloudView;
                break;
        }
        // An unknown engineType yields null and nothing is cached.
        if (view == null) {
            return null;
        }
        viewCache.put(userId, view);
        return view;
    }
    /**
     * viewCache is cleared first so no view built for this engine is handed out by the next one;
     * remoteUsers is left for the caller to clear.
     */
    public void leaveRoom() {
        viewCache.clear();
        // 声网SDK退出房间
        switch (engineType) {
            case 2:
                if(rtcEngine!=null) {
                    rtcEngine.leaveChannel();
                    rtcEngine.stopPreview();
                }
                // The static destroy runs even when rtcEngine is null; the field itself is not
                // cleared.
                RtcEngine.destroy();
                break;
            case 1:
                // 腾讯SDK退出房间
                if (trtcCloud != null) {
                    trtcCloud.stopLocalAudio();
                    trtcCloud.stopLocalPreview();
                    trtcCloud.exitRoom();
                    trtcCloud.setListener(null);
                }
                // The shared instance is destroyed and the field nulled, so the next init creates
                // a new instance and applies its log settings again.
                TRTCCloud.destroySharedInstance();
                trtcCloud = null;
                break;
        }
    }
    /**
     * Observers get no preview. On Agora the returned SurfaceView is neither cached nor given a
     * canvas here. On TRTC this also starts microphone capture and the front camera into the new
     * view, and needs trtcCloud from a prior init.
     */
    public View createLocalPreview() {
        if (isObserver) {
            return null;
        }
        switch (engineType) {
            case 2:
                SurfaceView surfaceView = RtcEngine.CreateRendererView(activity.getBaseContext());
                surfaceView.setZOrderMediaOverlay(true);
                return surfaceView;
            case 1:
                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                TXCloudVideoView txCloudView = new TXCloudVideoView(activity);
                // 启动本地摄像头预览
                trtcCloud.startLocalPreview(true, txCloudView);
                return txCloudView;
            default:
                return null;
        }

    }
    public void playBackgroundMusic(String fileUrl){
        switch (engineType) {
            case 2:
                if (rtcEngine != null) {
                    // Alternates the id between 0 and 1 (0 becomes 1, 1 becomes 0), so the first
                    // call uses 1 and each call uses a different id from the one before.
                    effectId = effectId==0?1:0;
                    // Plays once at original volume from the start; the publish flag is
                    // !isObserver, so an observer's music is heard only on its own device.
                    rtcEngine.getAudioEffectManager().playEffect(effectId, fileUrl, 0, 1, 0, 100, !isObserver,0);
                }
                break;

            case 1:
                if (trtcCloud != null) {
                    trtcCloud.playBGM(fileUrl, null);
                }
                break;
        }
    }
    public int effectId;
    /**
     * Passed to joinChannel; it must be set before an Agora init.
     */
    public String agoraToken;

    /**
     * Receives TRTC events; the weak reference is used only by onError, while the other callbacks
     * read the outer activity field.
     */
    public class TrtcListener extends TRTCCloudListener {
        public WeakReference<Activity> activityRef;

        public TrtcListener(Activity activity) {
            super();
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        //错误回调
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // If the activity is gone, the error is neither uploaded nor forwarded to callback.
            Activity activity = activityRef.get();
            if (activity != null) {
             AppLog.logInfo("errCode="+errCode+"===="+errMsg);
                // Fire-and-forget upload on the io scheduler, tagged with the stored login id,
                // classRoomId, the error code and the local user id.
                FileUtils.getRetrofit().create(ApiService.class)
                        .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                                ,"安卓：TRTC错误，错误码："+errCode+",用户id："+localUserId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }
        }


        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Ignores events once detachActivity has cleared the outer activity.
            if (activity == null) {
                return;
            }
            // With no instance, a new shared one is created and this event is dropped rather than
            // rendered.
            if (trtcCloud == null) {
                trtcCloud = TRTCCloud.sharedInstance(activity.getApplicationContext());
                //设置日志级别和路径
                TRTCCloud.setLogLevel(1);
                TRTCCloud.setLogDirPath(FileUtils.getLogDirPath(activity,"log/tencent/imsdk"));
                return;
            }
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            // remoteUsers tracks users whose video is on, and is updated before callback runs so
            // the callback sees the new set.
            if (available) remoteUsers.add(userId); else remoteUsers.remove(userId);
            if (callback != null) {
                callback.notifyRemoteVideo(userId, available);
            }

            if (available) {
                // Renders into the view cached for this user; bindStudentViews or getVideoView
                // must have created it first, otherwise a null view is passed.
                trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, (TXCloudVideoView) viewCache.get(userId));
            } else {
                trtcCloud.stopRemoteView(userId);
            }
        }


        @Override
        public void onRemoteUserEnterRoom(String s) {

        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                            ,"安卓：TRTC摄像头准备就绪,"+localUserId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                            ,"安卓：TRTC麦克风准备就绪,"+localUserId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            // With no attached activity the flag stays set, so a later frame can still trigger the
            // single upload.
            if (firstVideoPending && activity != null) {
                firstVideoPending = false;
                FileUtils.getRetrofit().create(ApiService.class)
                        .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                                ,"安卓：TRTC首帧本地视频数据已经被送出,"+localUserId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }

        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
            // Same one-shot rule as the video frame above.
            if (firstAudioPending && activity != null) {
                firstAudioPending = false;
                FileUtils.getRetrofit().create(ApiService.class)
                        .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                                ,"安卓：TRTC首帧本地音频数据已经被送出,"+localUserId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

        }

        @Override
        public void onRecvSEIMsg(String s, byte[] bytes) {

        }
    }




    /**
     * Passed to every RtcEngine.create call; maps Agora's int uids back to user ids through
     * uidToUserId before telling callback.
     */
    public final IRtcEngineEventHandler agoraEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

        }


        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
           AppLog.logInfo("VideoFrameUid:"+uid);
        }



        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            AppLog.logInfo("RemoteVideoUid:"+uid+";userID:"+uidToUserId.get(uid));
            // An unmapped uid (from an id of nine or fewer characters) is not added, and the
            // callback is told about a null user id.
            if (uidToUserId.get(uid) != null) remoteUsers.add(uidToUserId.get(uid));
            if (callback != null) {
                callback.notifyRemoteVideo(uidToUserId.get(uid), true);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);

        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);

        }

        @Override
        public void onUserOffline(int uid, int reason) {
           AppLog.logInfo("UserOffline:"+uid);
            try{
                // An unmapped uid makes get return null; such a uid is treated as a remote user.
                if(uidToUserId.get(uid) != null && uidToUserId.get(uid).equals(localUserId)){
                    rtcEngine.setupLocalVideo(null);
                }else {
                    // A canvas with a null view for that uid releases its remote rendering.
                    rtcEngine.setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, Integer.valueOf(uid)));
                }

                // For an unmapped uid this removes null, which changes nothing, yet the callback
                // still gets a null id.
                remoteUsers.remove(uidToUserId.get(uid));
                if (callback != null) {
                    callback.notifyRemoteVideo(uidToUserId.get(uid), false);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            AppLog.logInfo("AGORA ERROR:" + err);
            // roomId is appended so the uploaded code can be tied to a channel; callback receives
            // the code with no message text.
            String msg=err+",roomid="+roomId;
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                            ,"安卓：AGORA错误,错误码="+msg)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
            if (callback != null) {
                callback.onError(err, null);
            }
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
            // Only state 2 triggers an upload; other states are ignored.
            switch (state){
                case 2:
                    FileUtils.getRetrofit().create(ApiService.class)
                            .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                                    ,"安卓：AGORA麦克风准备就绪,"+localUserId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                    break;
            }
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            super.onLocalVideoStateChanged(localVideoState, error);
            // Only state 2 triggers an upload; other states are ignored.
            switch (localVideoState){
                case 2:
                    FileUtils.getRetrofit().create(ApiService.class)
                            .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                                    ,"安卓：AGORA摄像头准备就绪,"+localUserId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                    break;
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            // Unlike the TRTC listener there is no one-shot flag here, so every first-frame event
            // is uploaded.
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                            ,"安卓：AGORA首帧本地音频数据已经被送出,"+localUserId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid",null),"0",classRoomId,"classRoomStep"
                            ,"安卓：AGORA首帧本地视频数据已经被送出,"+localUserId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);

        }

    };

    /**
     * Set as callback by the screen and cleared by detachActivity.
     */
    public interface RoomCallback {

        /**
         * msg is null for Agora errors.
         */
        void onError(int err, String msg);


        /**
         * userId can be null for an Agora uid with no recorded mapping.
         */
        void notifyRemoteVideo(String userId, boolean available);
    }
}
