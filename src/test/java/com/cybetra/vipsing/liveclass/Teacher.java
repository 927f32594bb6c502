package com.cybetra.vipsing.liveclass;

import com.google.protobuf.CodedOutputStream;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import classroom.messages.RoomMessage;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;

/** The teacher of a live class: seated on the video line, speaking protocol A (RoomMessage) on the IM group and the RTM channel. */
final class Teacher {
    private static int seq;
    final String id;
    final String room;
    final List<RoomMessage> heard = new CopyOnWriteArrayList<>();

    Teacher(String id, String room) {
        this.id = id;
        this.room = room;
        V2TIMManager.hub().joinGroup(room, id);
        V2TIMManager.hub().addMemberListener(id, new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] data) {
                if (groupID.equals(room)) heard.add(RoomMessage.parseFrom(data));
            }
        });
        RtcEngine.addRemoteUser(room, Integer.parseInt(id.substring(id.length() - 9)));
    }

    /** Signal type (RoomMessage field 1) with its sub-message under the given field number, sent on both lines as the real teacher does. */
    byte[] says(int type, int field, byte[] sub) {
        byte[] message = pb(1, type, 2, String.valueOf(++seq), 3, id, field, sub);
        V2TIMManager.hub().sendAsMember(room, id, message);
        RtmClient.hub().sendAsPeer(room, id.substring(id.length() - 9), message);
        return message;
    }

    RoomMessage lastHeard() {
        return heard.get(heard.size() - 1);
    }

    /** Protobuf bytes of (field number, value) pairs: an Integer is a varint, a String text, a byte[] a nested message. */
    static byte[] pb(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int i = 0; i < fields.length; i += 2) {
                int number = (Integer) fields[i];
                if (fields[i + 1] instanceof Integer) out.writeInt32(number, (Integer) fields[i + 1]);
                else if (fields[i + 1] instanceof String) out.writeString(number, (String) fields[i + 1]);
                else out.writeByteArray(number, (byte[]) fields[i + 1]);
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
