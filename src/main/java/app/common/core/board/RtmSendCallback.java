/*
 * Receives the result of each RTM send made by BoardChannel.send; success and failure both do
 * nothing.
 */
package app.common.core.board;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class RtmSendCallback implements ResultCallback<Void> {
    public RtmSendCallback(BoardChannel boardChannel) {
    }


    @Override
    public void onSuccess(Void responseInfo) {

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
