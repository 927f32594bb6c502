/*
 * Receives the RTM channel join result from BoardChannel.join; both outcomes are ignored and the
 * channel passed in is not kept.
 */
package app.common.core.board;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class RtmJoinCallback implements ResultCallback<Void> {
    public RtmJoinCallback(BoardChannel boardChannel) {
    }


    @Override
    public void onSuccess(Void responseInfo) {

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
