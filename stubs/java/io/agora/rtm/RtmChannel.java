// Stand-in for the Agora RTM SDK (not served by any registry).
package io.agora.rtm;

/** A channel handle of one client; joining registers it with the process-wide hub. */
public class RtmChannel {
    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;
    boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    String userId() {
        return client.userId;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        if (!joined) {
            joined = true;
            RtmClient.hub().join(this);
        }
        if (callback != null) callback.onSuccess(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (!joined) {
            if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
            return;
        }
        RtmClient.hub().deliver(channelId, client.userId, message);
        if (callback != null) callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        if (joined) {
            joined = false;
            RtmClient.hub().leave(this);
        }
        if (callback != null) callback.onSuccess(null);
    }

    /**
     * Only leaves the channel, so the handle can join again; the real release frees all resources
     * of the channel instance.
     */
    public void release() {
        leave(null);
    }
}
