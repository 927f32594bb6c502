/*
 * Completion callback for the IM login started by CourseEnterPresenter, carrying the room status
 * and fromStart flag to pass on. Both outcomes dismiss the loading dialog while the activity is
 * open; success then opens the classroom, and an error is logged and uploaded as an event log
 * tagged with the class id and classRoomStep.
 */
package app.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.util.FileUtils;
import app.media.AppLog;
import app.network.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Description: IM登录接口回调
 */
public class ImLoginCallback implements V2TIMCallback {
    private final String userId;
    private final CourseEnterPresenter presenter;
    private final ClassRoomStatus roomStatus;
    private final boolean fromStart;

    public ImLoginCallback(CourseEnterPresenter p, String s, ClassRoomStatus classRoomStatus, boolean b) {
        presenter = p;
        userId = s;
        roomStatus = classRoomStatus;
        fromStart = b;
    }


    @Override
    public void onError(int code, String desc) {
        // The null and isFinishing checks keep UI calls off an activity that is gone; the upload
        // below runs regardless.
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
        }

        AppLog.logInfo(code + "===" + desc);

        // The user id given to the constructor is reported, not the stored login id; code 1 with
        // desc "x" for user "u" gives a message ending ",u===1===x".
        FileUtils.getRetrofit().create(ApiService.class).uploadEventLog(userId, "0", roomStatus.classId, "classRoomStep", new StringBuilder("安卓：课堂IM登录失败,").append(userId).append("===").append(code).append("===").append(desc).toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    @Override
    public void onSuccess() {
        AppLog.logInfo("im login success");


        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
            presenter.value.openClassroom(roomStatus, fromStart);
        }
    }

}
