// Stand-in for the Tencent IM V2 SDK (not served by any registry).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final String sender;
    private final String groupID;
    private final byte[] customData;

    V2TIMMessage(String msgID, String sender, String groupID, byte[] customData) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public byte[] getCustomData() {
        return customData;
    }
}
