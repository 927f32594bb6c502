/*
 * Receives the RTM login result for a class room entry, in the same way as the IM callback.
 * Success dismisses the dialog and calls enterRoom with the room and autoEnter, while the view
 * exists and is not finishing. Failure dismisses the dialog and logs the error. It also uploads an
 * event log for the class, unless the error code is 8.
 */
package app.presenter;

import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.media.AppLog;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import app.util.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/***
 * RTM 登录回调
 */
public class ClassRoomRtmLoginCallback implements ResultCallback<Void> {

	private final ClassCoursePresenter presenter;
	private final ClassRoomStatus roomStatus;
	/**
	 * Carries the joinFlag from ClassRoomEnterCallback.
	 */
	private final boolean autoEnter;

	public ClassRoomRtmLoginCallback(ClassCoursePresenter presenter, ClassRoomStatus roomStatus, boolean autoEnter) {
		this.presenter = presenter;
		this.roomStatus = roomStatus;
		this.autoEnter = autoEnter;
	}

	@Override
	public void onFailure(ErrorInfo errorInfo) {
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
        }
        AppLog.logInfo(errorInfo.toString() + "===" + errorInfo.getErrorCode());
        // Code 8 is still logged locally above but is not reported to the server.
        if (errorInfo.getErrorCode() != 8) {
            // The login ID is read again from preferences here, and the upload's result is ignored
            // since subscribe() has no observer.
            FileUtils.getRetrofit().create(ApiService.class)
                    .uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", null), "0",
                            roomStatus.classId, "classRoomStep", "安卓：课堂RTM登录失败===" + errorInfo
                            .toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppLog.logInfo("rtm login success");
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
            presenter.value.enterRoom(roomStatus, autoEnter);
        }
    }
}
