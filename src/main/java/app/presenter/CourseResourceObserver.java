/*
 * Stores a successful live-class resource list on OmoClassPresenter.courseResources, and shows a
 * download-failed toast through the presenter's view on any failure; onFinish does nothing.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CourseResourceMoude;

import app.network.ApiSubscriber;

import java.util.List;

public class CourseResourceObserver extends ApiSubscriber<BaseMoudle<List<CourseResourceMoude>>> {
    public final OmoClassPresenter state;

    public void onSuccess(BaseMoudle<List<CourseResourceMoude>> value2) {
        state.courseResources = value2.data;
    }

    public void onFailure(String s) {
        this.state.value.showToastById(R.string.courseresource_down_fail);
    }

    @Override
    public void onFinish() {

    }

    public CourseResourceObserver(OmoClassPresenter c) {
        this.state = c;
    }
}
