package app.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import b.a.a.b.g.k_2;
import app.media.AppLog;
import app.network.ApiService;

import g.a.p.a.a_2;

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
        // The dialog is dismissed only while the activity exists. Every IM error is then reported,
        // with no code excluded.
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
        }

        AppLog.logInfo(code + "===" + desc);

        // The report carries the user id and IM code; fire-and-forget, result unhandled.
        k_2.d().a(ApiService.class).uploadEventLog(userId, "0", roomStatus.classId, "classRoomStep", new StringBuilder("安卓：课堂IM登录失败,").append(userId).append("===").append(code).append("===").append(desc).toString())
                .b(g.a.v.a_2.b)
                .a(a_2.a())
                .a();
    }


    @Override
    public void onSuccess() {
        AppLog.logInfo("im login success");


        // As with RTM login, the classroom opens only if the activity is still usable.
        if (presenter.value != null && !presenter.value.isFinishing()) {
            presenter.value.dismissLoadingDialog();
            presenter.value.openClassroom(roomStatus, fromStart);
        }
    }

}
