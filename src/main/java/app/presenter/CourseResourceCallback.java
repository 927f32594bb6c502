/*
 * Stores the course resource list on AttendClassPresenter when the request succeeds. A failed
 * request closes the class screen with the resource download failure message.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CourseResourceMoude;

import app.network.ApiSubscriber;

import java.util.List;

public class CourseResourceCallback extends ApiSubscriber<BaseMoudle<List<CourseResourceMoude>>> {
    public final AttendClassPresenter owner;

    public CourseResourceCallback(AttendClassPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<List<CourseResourceMoude>> result) {
        // result.data is stored as given, so a null list replaces any earlier one.
        owner.courseResources = result.data;
    }

    @Override
    public void onFailure(String msg) {
        owner.value.exitWithMessage(R.string.courseresource_down_fail);
    }

    @Override
    public void onFinish() {

    }
}
