package app.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.network.ApiService;

import b.a.a.b.g.k_2;

import app.media.AppLog;

import g.a.p.a.a_2;

/***
 * IM 登录后回调
 */
public class ClassRoomImLoginCallback implements V2TIMCallback {

	private final ClassCourseDetailsPresenter presenter;
	private final String loginId;
	private final ClassRoomStatus roomStatus;
	private final boolean joinFlag;

	public ClassRoomImLoginCallback(ClassCourseDetailsPresenter presenter, String loginId, ClassRoomStatus roomStatus, boolean joinFlag) {
		this.presenter = presenter;
		this.loginId = loginId;
		this.roomStatus = roomStatus;
		this.joinFlag = joinFlag;
	}

	@Override
	public void onError(int code, String desc) {
        // The view is checked for null first, because the login result can arrive after the screen
        // is gone.
        if (presenter.view != null && !presenter.view.isFinishing()) {
            presenter.view.dismissLoadingDialog();
        }
        AppLog.logInfo(code + "===" + desc);
        // The failure is logged both on the device and on the server, together with the class ID
        // and the IM error code.
        k_2.d().a(ApiService.class)
                .uploadLog(loginId, "0", roomStatus.classId, "classRoomStep",
                        "安卓：课堂IM登录失败," + loginId + "===" + code + "===" + desc
                )
                .b(g.a.v.a_2.b).a(a_2.a()).a();
    }

    @Override
    public void onSuccess() {
        AppLog.logInfo("im login success");
        if (presenter.view != null && !presenter.view.isFinishing()) {
            presenter.view.dismissLoadingDialog();
            // The room is entered only when the view still exists and is not finishing.
            presenter.view.enterRoom(roomStatus, joinFlag);
        }
    }
}
