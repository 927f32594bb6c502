/*
 * Joins one board group over both Tencent IM and an Agora RTM channel of the same id, sends each
 * payload through IM and, when a channel exists, through RTM too, and funnels bytes from either
 * into handleMessage. Since one payload can arrive twice, handleMessage drops the user's own
 * messages and repeats among the last 10 tagged ones, a list handleSignal shares. Bytes decode as
 * RoomMessage for messageListener, or as ClassRoom.signal while listener is set. join must run
 * first, as it sets groupId, selfId and recentKeys.
 */
package app.common.core.board;

import android.text.TextUtils;

import app.media.AppLog;

import class_room.ClassRoom;
import classroom.messages.RoomMessage;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.cybetra.vipsing.MyApplication;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;

public class BoardChannel {

    /**
     * Set by join; only IM messages from this group and RTM messages from a channel with this id
     * are handled.
     */
    public String groupId;
    public String selfId;
    /**
     * Null before join and after disconnect, and stays so if creation fails; send then uses IM
     * alone.
     */
    public RtmChannel rtmChannel;

    public static class SingletonHolder {
        public static final BoardChannel INSTANCE = new BoardChannel(null);
    }


    public interface MessageListener{
        void onMessage(RoomMessage message);
    }

    /** The same instance under the names the trial class room uses. */
    public static class Holder {
        public static final BoardChannel INSTANCE = SingletonHolder.INSTANCE;
        public static final BoardChannel instance = SingletonHolder.INSTANCE;
    }

    /** Receives the trial class room's signals (protocol B, ClassRoom.signal). */
    public interface OnMessageListener {
        void onClassRoomSignal(ClassRoom.signal signal);
    }

    /** While set, incoming bytes are read as ClassRoom.signal and go here instead of messageListener. */
    public OnMessageListener listener;

    public BoardChannel(GroupJoinCallback groupJoinCallback) {

    }

    /**
     * Registered with the IM SDK in join and removed in disconnect; it receives custom messages
     * from any group, hence the id check.
     */
    public V2TIMSimpleMsgListener groupMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[]
                        customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            AppLog.logInfo( groupID+ "===" + groupId);
            if (groupID.equals(groupId)) {
                handleMessage(customData);
            }
        }
    };

    public RtmChannelListener rtmListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            // Members without a channel id, or from another channel, are skipped before the id
            // comparison.
            if (rtmChannelMember != null && rtmChannelMember.getChannelId() != null && rtmChannelMember.getChannelId().equals(groupId)) {
                handleMessage(rtmMessage.getRawMessage());
            }    }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember
                rtmChannelMember) {
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember
                rtmChannelMember) {

        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {

        }
    };



    /**
     * recentKeys is reset first so dedupe history does not carry between groups, and the IM
     * listener is added before joining so early messages are not missed.
     */
    public void join(String groupId, String selfId) {
        recentKeys = new ArrayList<>();
        this.groupId = groupId;
        this.selfId = selfId;
        V2TIMManager.getInstance().addSimpleMsgListener(groupMsgListener);
        try {
            // If creation throws, the trace is printed and join goes on; IM still joins, and RTM
            // joins only if a channel is held.
            rtmChannel = MyApplication.rtmClient.createChannel(groupId, rtmListener);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        V2TIMManager.getInstance().joinGroup(groupId, "board group" + groupId, new GroupJoinCallback
                (this));
        if (rtmChannel != null) {
            rtmChannel.join(new RtmJoinCallback(this));
        }
    }

    public void send(byte[] message){
        V2TIMManager.getInstance().sendGroupCustomMessage(message,groupId, 2,new V2TIMValueCallback<V2TIMMessage>(){
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage){
            }

            @Override
            public void onError(int code,String desc){

            }
        });
        // Without an RTM channel (not created at join, or after disconnect) only IM is used.
        RtmChannel channel = rtmChannel;
        // The field was read once into channel so a concurrent disconnect cannot null it between
        // check and use.
        if (channel == null) {
            return;
        }
        RtmMessage rtmMessage = MyApplication.rtmClient.createMessage();
        rtmMessage.setRawMessage(message);
        channel.sendMessage(rtmMessage, new RtmSendCallback(this));
    }

    public MessageListener messageListener;

    /**
     * Oldest first, at most 10 tags; replaced on every join and shared by both decoders.
     */
    public volatile List<String> recentKeys;
    /**
     * Synchronized so IM and RTM callbacks on different threads cannot race on recentKeys;
     * handleSignal runs under this lock too when reached from here.
     */
    public synchronized void handleMessage(byte[] data){
        if (listener != null) {
            handleSignal(data);
            return;
        }
        RoomMessage message = null;
        try {
            message = RoomMessage.parseFrom(data);
            AppLog.logInfo(message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message == null) {
            return;
        }
        // description is compared with selfId, so messages carrying the user's own id are skipped.
        if(!TextUtils.isEmpty(message.description)&&selfId!=null&&message.description.equals(selfId)){
            return;
        }
        //同一类消息容错
        if(!TextUtils.isEmpty(message.description)&&!TextUtils.isEmpty(message.sourceId)){
            // For description "u1" and sourceId "s9" the tag is "u1-s9"; when the copy from IM
            // arrives after the RTM one, it finds the tag and returns. Messages missing either
            // field skip dedupe.
            String tag = message.description+"-"+message.sourceId;
            AppLog.logInfo("tag="+tag);
            if (recentKeys.contains(tag)) {
                return;
            }
            //存储最近10条消息的标识
            recentKeys.add(tag);
            // The 11th tag pushes size to 11 and evicts the oldest, so a repeat arriving after 10
            // newer tagged messages passes again.
            if (recentKeys.size() > 10) {
                recentKeys.remove(0);
            }
        }
        // With no messageListener the decoded message is dropped.
        if (messageListener!=null){
            messageListener.onMessage(message);
        }
    }

    /** Protocol B: same self filter (sender id) and dedupe (sender-timestamp) as handleMessage. */
    public void handleSignal(byte[] data) {
        ClassRoom.signal signal;
        try {
            signal = ClassRoom.signal.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (selfId != null && selfId.equals(signal.senderId)) {
            return;
        }
        if (!TextUtils.isEmpty(signal.senderId) && !TextUtils.isEmpty(signal.timestamp)) {
            String tag = signal.senderId + "-" + signal.timestamp;
            if (recentKeys.contains(tag)) {
                return;
            }
            recentKeys.add(tag);
            if (recentKeys.size() > 10) {
                recentKeys.remove(0);
            }
        }
        // listener is read once so a concurrent clear between check and call cannot lead to a call
        // on null.
        OnMessageListener receiver = listener;
        if (receiver != null) {
            receiver.onClassRoomSignal(signal);
        }
    }

    /** Leaves the RTM channel and stops listening to the IM group. */
    public void disconnect() {
        V2TIMManager.getInstance().removeSimpleMsgListener(groupMsgListener);
        if (rtmChannel != null) {
            rtmChannel.leave(new ChannelLeaveCallback(this));
            // Cleared so send falls back to IM; groupId and recentKeys are kept until the next
            // join.
            rtmChannel = null;
        }
    }
}
