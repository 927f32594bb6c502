package app.presenter;

import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.media.AppLog;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import b.a.a.b.g.k_2;

import g.a.p.a.a_2;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/***
 * RTM 登录回调
 */
public class ClassRoomRtmLoginCallback implements ResultCallback<Void> {

	private final ClassCourseDetailsPresenter presenter;
	private final ClassRoomStatus roomStatus;
	private final boolean autoEnter;

	public ClassRoomRtmLoginCallback(ClassCourseDetailsPresenter presenter, ClassRoomStatus roomStatus, boolean autoEnter) {
		this.presenter = presenter;
		this.roomStatus = roomStatus;
		this.autoEnter = autoEnter;
	}

	@Override
	public void onFailure(ErrorInfo errorInfo) {
        if (presenter.view != null && !presenter.view.isFinishing()) {
            presenter.view.dismissLoadingDialog();
        }
        AppLog.logInfo(errorInfo.toString() + "===" + errorInfo.getErrorCode());
        // Error code 8 is not reported to the server. It is only logged on the device.
        if (errorInfo.getErrorCode() != 8) {
            k_2.d().a(ApiService.class)
                    .uploadLog(PreferenceStore.getInstance().preferences.getString("loginid", null), "0",
                            roomStatus.classId, "classRoomStep", "安卓：课堂RTM登录失败===" + errorInfo
                            .toString())
                    .b(g.a.v.a_2.b).a(a_2.a()).a();
        }
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppLog.logInfo("rtm login success");
        if (presenter.view != null && !presenter.view.isFinishing()) {
            presenter.view.dismissLoadingDialog();
            // autoEnter is passed on as enterRoom's second argument, the same as joinFlag in the
            // IM callback.
            presenter.view.enterRoom(roomStatus, autoEnter);
        }
    }
}
