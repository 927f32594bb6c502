// Stand-in for the Tencent IM V2 SDK (not served by any registry).
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process IM manager for the local user. Group messages go through the {@link Hub}, which
 * hands them to every other member of the group: the local user (this manager's simple-message
 * listeners) and members a test or the start command registers. Callbacks run on the caller's
 * thread.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Hub HUB = new Hub();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static Hub hub() {
        return HUB;
    }

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    private boolean initialized;
    private String loginUser;
    private long msgSeq;

    /**
     * The app ID and config are ignored, and connecting and connected are reported at once before
     * true is returned; the real SDK connects to its server in the background.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        initialized = true;
        if (listener != null) {
            listener.onConnecting();
            listener.onConnectSuccess();
        }
        return true;
    }

    /**
     * The user signature is never checked, so any non-empty ID logs in, whereas the real SDK
     * rejects a signature that fails verification.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            if (callback != null) callback.onError(6013, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(6017, "invalid userID");
            return;
        }
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Joining creates the group if it does not exist and ignores the message, whereas the real SDK
     * fails for a group that was never created.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        HUB.joinGroup(groupID, loginUser);
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser != null) HUB.quitGroup(groupID, loginUser);
        if (callback != null) callback.onSuccess();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /**
     * Priority is ignored and delivery finishes before this returns, so every receiving listener
     * runs inside this call.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(nextMsgId(), loginUser, groupID, customData);
        if (loginUser == null || !HUB.isMember(groupID, loginUser)) {
            if (callback != null) callback.onError(10007, "not a group member");
            return message.getMsgID();
        }
        HUB.deliver(message);
        if (callback != null) callback.onSuccess(message);
        return message.getMsgID();
    }

    synchronized String nextMsgId() {
        return "msg-" + (++msgSeq);
    }

    void receive(V2TIMMessage message) {
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.getSender());
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            listener.onRecvGroupCustomMessage(message.getMsgID(), message.getGroupID(), sender, message.getCustomData());
        }
    }

    /** The process-wide group relay. */
    public static class Hub {
        final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
        final Map<String, List<V2TIMSimpleMsgListener>> memberListeners = new ConcurrentHashMap<>();

        public void joinGroup(String groupID, String userID) {
            groups.computeIfAbsent(groupID, k -> ConcurrentHashMap.newKeySet()).add(userID);
        }

        public void quitGroup(String groupID, String userID) {
            Set<String> members = groups.get(groupID);
            if (members != null) members.remove(userID);
        }

        public boolean isMember(String groupID, String userID) {
            Set<String> members = groups.get(groupID);
            return members != null && members.contains(userID);
        }

        /** Registers a listener for a member other than the local user (e.g. a test's teacher). */
        public void addMemberListener(String userID, V2TIMSimpleMsgListener listener) {
            memberListeners.computeIfAbsent(userID, k -> new CopyOnWriteArrayList<>()).add(listener);
        }

        void deliver(V2TIMMessage message) {
            Set<String> members = groups.get(message.getGroupID());
            if (members == null) return;
            V2TIMManager local = INSTANCE;
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.getSender());
            for (String member : members) {
                if (member.equals(message.getSender())) continue;
                if (member.equals(local.loginUser)) local.receive(message);
                List<V2TIMSimpleMsgListener> listeners = memberListeners.get(member);
                if (listeners != null) for (V2TIMSimpleMsgListener listener : listeners) {
                    listener.onRecvGroupCustomMessage(message.getMsgID(), message.getGroupID(), sender, message.getCustomData());
                }
            }
        }

        /** Lets a test or the start command speak as a group member (e.g. the teacher). */
        public void sendAsMember(String groupID, String fromUserID, byte[] customData) {
            joinGroup(groupID, fromUserID);
            deliver(new V2TIMMessage(INSTANCE.nextMsgId(), fromUserID, groupID, customData));
        }
    }
}
