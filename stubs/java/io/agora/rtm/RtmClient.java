// Stand-in for the Agora RTM SDK (not served by any registry).
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process RTM client. Every client of the process shares one {@link Hub}: a channel message is
 * delivered to the other members of that channel, a peer message to the logged-in client with that
 * user id. Callbacks run on the caller's thread.
 */
public class RtmClient {
    private static final Hub HUB = new Hub();

    public static Hub hub() {
        return HUB;
    }

    final RtmClientListener listener;
    String userId;

    RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id"));
            return;
        }
        this.userId = userId;
        HUB.peers.put(userId, this);
        if (listener != null) listener.onConnectionStateChanged(3, 1);
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId != null) HUB.peers.remove(userId, this);
        userId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer = HUB.peers.get(peerId);
        if (peer == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "peer offline"));
            return;
        }
        if (peer.listener != null) peer.listener.onMessageReceived(message, userId);
        if (callback != null) callback.onSuccess(null);
    }

    /** The process-wide message relay. */
    public static class Hub {
        final Map<String, RtmClient> peers = new ConcurrentHashMap<>();
        final Map<String, List<RtmChannel>> channels = new ConcurrentHashMap<>();

        void join(RtmChannel channel) {
            List<RtmChannel> members = channels.computeIfAbsent(channel.getId(), k -> new CopyOnWriteArrayList<>());
            for (RtmChannel other : members) {
                if (other.listener != null) other.listener.onMemberJoined(new RtmChannelMember(channel.userId(), channel.getId()));
            }
            members.add(channel);
            notifyCount(channel.getId());
        }

        void leave(RtmChannel channel) {
            List<RtmChannel> members = channels.get(channel.getId());
            if (members == null || !members.remove(channel)) return;
            for (RtmChannel other : members) {
                if (other.listener != null) other.listener.onMemberLeft(new RtmChannelMember(channel.userId(), channel.getId()));
            }
            notifyCount(channel.getId());
        }

        private void notifyCount(String channelId) {
            List<RtmChannel> members = channels.get(channelId);
            for (RtmChannel member : members) {
                if (member.listener != null) member.listener.onMemberCountUpdated(members.size());
            }
        }

        /** Delivers a message to every member of the channel except the sender. Returns the number of receivers. */
        public int deliver(String channelId, String fromUserId, RtmMessage message) {
            List<RtmChannel> members = channels.get(channelId);
            if (members == null) return 0;
            int count = 0;
            for (RtmChannel member : members) {
                if (member.listener == null || (fromUserId != null && fromUserId.equals(member.userId()))) continue;
                member.listener.onMessageReceived(message, new RtmChannelMember(fromUserId, channelId));
                count++;
            }
            return count;
        }

        /** Lets a test or the start command speak as another member (e.g. the teacher) in a channel. */
        public int sendAsPeer(String channelId, String fromUserId, byte[] rawMessage) {
            RtmMessage message = new RtmMessage();
            message.setRawMessage(rawMessage);
            return deliver(channelId, fromUserId, message);
        }

        /** User ids of the members now in the channel. */
        public List<String> members(String channelId) {
            List<String> ids = new ArrayList<>();
            List<RtmChannel> members = channels.get(channelId);
            if (members != null) for (RtmChannel member : members) ids.add(member.userId());
            return ids;
        }
    }
}
