// Stand-in for the Agora RTC SDK (not served by any registry).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Engine without media. Joining a channel registers the uid in a process-wide room table and
 * reports every other uid in that channel to the event handler as joined with its first video
 * frame decoded; later joins and leaves are reported the same way. {@link #addRemoteUser} seats a
 * remote user (e.g. the teacher) for a test or the start command. Render views are plain
 * SurfaceViews.
 */
public class RtcEngine {
    private static final Map<String, Set<Integer>> ROOMS = new ConcurrentHashMap<>();
    private static final List<RtcEngine> ENGINES = new CopyOnWriteArrayList<>();
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager();
    private String channel;
    private int uid;
    private boolean localAudioMuted;
    private final Map<Integer, Boolean> remoteAudioMuted = new ConcurrentHashMap<>();
    private final Map<Integer, VideoCanvas> canvases = new ConcurrentHashMap<>();
    private VideoCanvas localCanvas;

    RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        if (current != null) {
            current.leaveChannel();
            ENGINES.remove(current);
        }
        current = new RtcEngine(handler);
        ENGINES.add(current);
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) {
            current.leaveChannel();
            ENGINES.remove(current);
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Seats a remote uid in a channel and reports it to every engine already there. */
    public static void addRemoteUser(String channel, int uid) {
        ROOMS.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(uid);
        for (RtcEngine engine : ENGINES) {
            if (channel.equals(engine.channel) && engine.uid != uid) engine.reportJoined(uid);
        }
    }

    /** Removes a remote uid from a channel and reports it offline to the engines there. */
    public static void removeRemoteUser(String channel, int uid) {
        Set<Integer> room = ROOMS.get(channel);
        if (room == null || !room.remove(uid)) return;
        for (RtcEngine engine : ENGINES) {
            if (channel.equals(engine.channel) && engine.handler != null) engine.handler.onUserOffline(uid, 0);
        }
    }

    private void reportJoined(int remoteUid) {
        if (handler == null) return;
        handler.onUserJoined(remoteUid, 0);
        // Reports a fixed 640x480 size, whereas the real SDK reports the decoded stream's actual
        // dimensions.
        handler.onFirstRemoteVideoDecoded(remoteUid, 640, 480, 0);
    }

    /**
     * Unlike the real SDK, where uid 0 lets the server assign a uid and onJoinChannelSuccess
     * arrives later, this uses optionalUid as given, 0 included, ignores the token, and reports
     * success before returning.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelName;
        uid = optionalUid;
        Set<Integer> room = ROOMS.computeIfAbsent(channelName, k -> ConcurrentHashMap.newKeySet());
        if (handler != null) handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        for (Integer other : new ArrayList<>(room)) {
            if (other != optionalUid) reportJoined(other);
        }
        room.add(optionalUid);
        for (RtcEngine engine : ENGINES) {
            if (engine != this && channelName.equals(engine.channel)) engine.reportJoined(optionalUid);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        String left = channel;
        channel = null;
        Set<Integer> room = ROOMS.get(left);
        if (room != null) room.remove(uid);
        for (RtcEngine engine : ENGINES) {
            if (engine != this && left.equals(engine.channel) && engine.handler != null) engine.handler.onUserOffline(uid, 0);
        }
        canvases.clear();
        localCanvas = null;
        return 0;
    }

    /**
     * Only records the canvas and nothing is drawn into its view, unlike the real SDK, which
     * renders local video there.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return -2;
        if (canvas.view == null) canvases.remove(canvas.uid);
        else canvases.put(canvas.uid, canvas);
        return 0;
    }

    public int muteRemoteAudioStream(int remoteUid, boolean muted) {
        remoteAudioMuted.put(remoteUid, muted);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isRemoteAudioMuted(int remoteUid) {
        return Boolean.TRUE.equals(remoteAudioMuted.get(remoteUid));
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    /**
     * Always returns 1 and never fails, whereas the real SDK returns the created stream's id or a
     * negative error code.
     */
    public int createDataStream(boolean reliable, boolean ordered) {
        return 1;
    }

    public int stopPreview() {
        return 0;
    }
}
