/*
 * Receives the IM login result for a class room entry. Success dismisses the loading dialog and
 * calls enterRoom with the room and join flag, but only while the view exists and is not
 * finishing. Failure dismisses the dialog under the same check and logs the code and description.
 * It then uploads an event log with the login ID, class ID and error on an IO thread.
 */
package app.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.network.ApiService;

import app.util.FileUtils;

import app.media.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/***
 * IM 登录后回调
 */
public class ClassRoomImLoginCallback implements V2TIMCallback {

	private final ClassCoursePresenter presenter;
	private final String loginId;
	private final ClassRoomStatus roomStatus;
	private final boolean joinFlag;

	public ClassRoomImLoginCallback(ClassCoursePresenter presenter, String loginId, ClassRoomStatus roomStatus, boolean joinFlag) {
		this.presenter = presenter;
		this.loginId = loginId;
		this.roomStatus = roomStatus;
		this.joinFlag = joinFlag;
	}

	@Override
	public void onError(int code, String desc) {
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
        }
        AppLog.logInfo(code + "===" + desc);
        // Fire-and-forget: subscribe() is given no observer, so the upload's result is ignored.
        FileUtils.getRetrofit().create(ApiService.class)
                .uploadEventLog(loginId, "0", roomStatus.classId, "classRoomStep",
                        "安卓：课堂IM登录失败," + loginId + "===" + code + "===" + desc
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void onSuccess() {
        AppLog.logInfo("im login success");
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
            // The RTM login callback makes the same call, so enterRoom may be reached from both
            // logins.
            presenter.value.enterRoom(roomStatus, joinFlag);
        }
    }
}
