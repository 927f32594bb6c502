/*
 * Handles the server reply to entering a class room. On success it logs in to IM with the stored
 * login ID and a signature from FileUtils.genUserSig. Separately, it logs in to RTM using the
 * reply's data as the token and the last nine characters of the login ID. Either login's callback
 * may then call enterRoom. On failure it toasts the message unless the activity is finishing, and
 * reports it through submitFeedback.
 */
package app.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

import app.util.FileUtils;

/***
 * 进入教室的回调，调用服务端接口成功后做IM和RTM的登录操作
 */
public class ClassRoomEnterCallback extends ApiSubscriber<BaseMoudle<String>> {

	private final ClassCoursePresenter parent;
	private final ClassRoomStatus roomStatus;
	/**
	 * Passed unchanged to both login callbacks, which hand it to enterRoom.
	 */
	private final boolean joinFlag;

	public ClassRoomEnterCallback(ClassCoursePresenter parent, ClassRoomStatus roomStatus, boolean joinFlag) {
		this.parent = parent;
		this.roomStatus = roomStatus;
		this.joinFlag = joinFlag;
	}

	@Override
	public void onFailure(String message) {
        if (!parent.value.isFinishing()) {
            parent.value.toaster.show(parent.value.activity, message);
        }
        parent.submitFeedback("startRoom", "系统课-进入教室", message);
    }

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(BaseMoudle<String> response) {
		// IM login uses the full login ID, signed by FileUtils.genUserSig.
		String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
		// Started without waiting for its callback, so the RTM login below is attempted whatever
		// the IM outcome.
		V2TIMManager.getInstance().login(loginId, FileUtils.genUserSig(loginId),
				new ClassRoomImLoginCallback(parent, loginId, roomStatus, joinFlag));
		String userId = PreferenceStore.getInstance().preferences.getString("loginid", null);
		// An ID that is missing or shorter than nine characters skips RTM login and asks the user
		// to log out and retry. For example, an 11-digit ID keeps its last 9 digits.
		if (!TextUtils.isEmpty(userId) && userId.length() >= 9) {
			// RTM 使用登录id的后9位
			String rtmUserId = userId.substring(userId.length() - 9);
			// response.data is used as the RTM login token.
			MyApplication.rtmClient.login(response.data, rtmUserId,
					new ClassRoomRtmLoginCallback(parent, roomStatus, joinFlag));
		} else {
			if (!parent.value.isFinishing()) {
				parent.value.toaster.show(parent.value.activity, "用户id有误，请退出登录重试");
			}
		}
    }

}
