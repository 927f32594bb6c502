/*
 * Agora RTM client listener whose callbacks all have empty bodies, so connection, message, media
 * progress, token and presence events are received and dropped without touching any state.
 */
package app.rtm;

import com.cybetra.vipsing.MyApplication;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public class RtmClientEvents implements RtmClientListener {
    public RtmClientEvents(MyApplication application) {
    }

    /**
     * Each override returns at once and keeps nothing between calls, so the order or thread on
     * which the SDK delivers events makes no difference here.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onMessageReceived(RtmMessage message, String peerId) {
    }

    @Override
    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String peerId) {
    }

    @Override
    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String peerId) {
    }

    @Override
    public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
    }
}
