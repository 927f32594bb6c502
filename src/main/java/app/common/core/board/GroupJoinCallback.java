/*
 * Receives the IM SDK's outcome of the group join started in BoardChannel.join and only logs it,
 * with the group id read from the channel plus the error code and message on failure.
 */
package app.common.core.board;

import app.media.AppLog;

import com.tencent.imsdk.v2.V2TIMCallback;

public class GroupJoinCallback implements V2TIMCallback {

    public final BoardChannel channel;

    @Override
    public void onError(int code, String errMsg) {
        AppLog.logInfo("JoinGroup Error，groupid=" + channel.groupId + "===errcode = " + code +
                "===errMsg = " + errMsg);
    }

    @Override
    public void onSuccess() {
        AppLog.logInfo("im JoinGroup success，groupid=" + channel.groupId);
    }

    public GroupJoinCallback(BoardChannel channel) {
        this.channel = channel;

    }
}
