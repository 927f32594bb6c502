package app.common.core.board;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * Result callback for leaving the RTM channel; both outcomes are ignored.
 */
public class ChannelLeaveCallback implements ResultCallback<Void> {
    public ChannelLeaveCallback(BoardChannel boardChannel) {
    }


    @Override
    public void onSuccess(Void responseInfo) {

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
