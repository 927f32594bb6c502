/*
 * Completion callback for the RTM login started by CourseEnterPresenter. Both outcomes dismiss the
 * loading dialog while the activity is open; success then opens the classroom with the stored room
 * status and fromStart flag. A failure is logged with its code and, unless that code is 8,
 * reported as an event log for the class under classRoomStep using the stored login id.
 */
package app.presenter;

import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.util.FileUtils;
import app.media.AppLog;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * @Description: RTM登录接口回调
 */
public class RtmLoginCallback implements ResultCallback<Void> {
    private final CourseEnterPresenter presenter;
    private final ClassRoomStatus roomStatus;
    private final boolean fromStart;

    /**
     * classRoomStatus and b are handed unchanged to openClassroom on success.
     */
    public RtmLoginCallback(CourseEnterPresenter p, ClassRoomStatus classRoomStatus, boolean b) {
        presenter = p;
        roomStatus = classRoomStatus;
        fromStart = b;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppLog.logInfo("rtm login success");
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
            presenter.value.openClassroom(roomStatus, fromStart);
        }

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The null and isFinishing checks keep UI calls off an activity that is gone; logging and
        // the report run either way.
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
        }

        AppLog.logInfo(errorInfo.toString() + "===" + errorInfo.getErrorCode());
        if (errorInfo.getErrorCode() != 8) {//错误码8不上报
            // The report is fire-and-forget: the request is scheduled and subscribed, and a
            // failure of the report is only logged locally.
            FileUtils.getRetrofit().create(ApiService.class).uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", ""), "0", roomStatus.classId, "classRoomStep", new StringBuilder("安卓：课堂RTM登录失败===").append(errorInfo.toString()).toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, throwable -> AppLog.logInfo("rtm login failure report error: " + throwable));
        }
    }
}
