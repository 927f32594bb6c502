/*
 * Handles the RTM token request made when a student enters a classroom. On success it starts the
 * IM login and then the RTM login with the returned token, both carrying the room status and
 * observer flag. A failure only shows its message while the screen is open.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.network.ApiSubscriber;

public class ClassRoomLoginCallback extends ApiSubscriber<BaseMoudle<String>> {
    private final CourseEnterPresenter presenter;
    private final ClassRoomStatus roomStatus;
    private final boolean isObserver;
    public ClassRoomLoginCallback(CourseEnterPresenter presenter, ClassRoomStatus roomStatus, boolean isObserver){
        this.presenter = presenter;
        this.roomStatus = roomStatus;
        this.isObserver = isObserver;
    }
    @Override
    public void onSuccess(BaseMoudle<String> object) {
        presenter.imLogin(roomStatus, isObserver);
        presenter.rtmLogin(roomStatus, object.data, isObserver);
    }

    @Override
    public void onFailure(String msg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(msg);
        }
    }

    @Override
    public void onFinish() {

    }
}
