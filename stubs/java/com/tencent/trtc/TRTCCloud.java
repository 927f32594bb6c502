// Stand-in for the Tencent TRTC SDK (not served by any registry).
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Room client without media. enterRoom registers the user in a process-wide room table and
 * reports every other user there as entered with video available; {@link #addRemoteUser} seats a
 * remote user (e.g. the teacher) for a test or the start command.
 */
public class TRTCCloud {
    private static final Map<Integer, Set<String>> ROOMS = new ConcurrentHashMap<>();
    private static TRTCCloud shared;

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private Integer roomId;
    private String userId;

    public interface BGMNotify {
        void onBGMStart(int errCode);

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        if (shared != null) shared.exitRoom();
        shared = null;
    }

    public static void setLogLevel(int level) {
    }

    public static void setLogDirPath(String path) {
    }

    /** Seats a remote user in a room and reports it to the shared instance if it is there. */
    public static void addRemoteUser(int roomId, String userId) {
        ROOMS.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(userId);
        TRTCCloud cloud = shared;
        if (cloud != null && Integer.valueOf(roomId).equals(cloud.roomId) && !userId.equals(cloud.userId)) cloud.reportEntered(userId);
    }

    private void reportEntered(String remoteUserId) {
        if (listener == null) return;
        listener.onRemoteUserEnterRoom(remoteUserId);
        listener.onUserVideoAvailable(remoteUserId, true);
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which connects to a server and reports the result later, this calls
     * onEnterRoom(0) at once, never fails, and ignores sdkAppId, userSig, role and scene.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomId = params.roomId;
        userId = params.userId;
        Set<String> room = ROOMS.computeIfAbsent(params.roomId, k -> ConcurrentHashMap.newKeySet());
        if (listener != null) listener.onEnterRoom(0);
        for (String other : new ArrayList<>(room)) {
            if (!other.equals(params.userId)) reportEntered(other);
        }
        if (params.userId != null) room.add(params.userId);
    }

    public void exitRoom() {
        if (roomId == null) return;
        Set<String> room = ROOMS.get(roomId);
        if (room != null && userId != null) room.remove(userId);
        roomId = null;
        if (listener != null) listener.onExitRoom(0);
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void startLocalAudio(int quality) {
        if (listener != null) listener.onMicDidReady();
    }

    public void stopLocalAudio() {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (listener != null) listener.onCameraDidReady();
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    /**
     * Only onBGMStart fires here, with 0, or -1 for a null path; nothing plays, and onBGMProgress
     * and onBGMComplete never fire, whereas the real SDK plays the file and reports progress and
     * completion.
     */
    public void playBGM(String path, BGMNotify notify) {
        if (notify != null) notify.onBGMStart(path == null ? -1 : 0);
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setAudioRoute(int route) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }
}
