package app.base.core.listener;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.cybetra.vipsing.ui.TestFragment;

import app.media.AppLog;

/**
 * IM login result of the developer test page: on success it starts listening to group messages,
 * either way it tells the result in a toast.
 */
public class LoginCallback implements V2TIMCallback {
    public final TestFragment fragment;

    public LoginCallback(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().addSimpleMsgListener(fragment.msgListener);
        fragment.showToast("IM login success");
    }

    @Override
    public void onError(int code, String desc) {
        AppLog.logInfo(code + "===" + desc);
        fragment.showToast("IM login failed: " + code + " " + desc);
    }
}
