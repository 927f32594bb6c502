/*
 * Turns the OMO homework list into two flags for the course-entry screen's handleWorkResult. A
 * null response or an empty list gives (0,0). Any non-empty list sets the second flag to 1. The
 * first flag is 1 when the first entry's homeworkStatus is non-zero. A failed request shows the
 * message as a toast unless the activity is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;

import app.network.ApiSubscriber;

import java.util.List;

public class ClassOmoUpCallback extends ApiSubscriber<BaseMoudle<List<OmoWorkDetailsModel>>> {

    public final CourseEnterPresenter host;

    public ClassOmoUpCallback(CourseEnterPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(BaseMoudle<List<OmoWorkDetailsModel>> response) {
        boolean status = false;
        BaseMoudle<List<OmoWorkDetailsModel>> stBaseMoudle = response;
        // Breaking out of this labelled block skips the empty-result path, so only a non-null
        // response with at least one entry reaches the scan below.
        side:
        {
            if (stBaseMoudle != null) {
                if (((List) stBaseMoudle.data).size() != 0) {
                    break side;
                }
            }
            this.host.value.handleWorkResult(0,0);
            return;
        }
        // status is set only when the leading entries have a non-zero homework status
        int i = 0;
        // The loop sets status on its first pass, so only the first entry decides: statuses
        // [2,0,1] give (1,1), and [0,3] give (0,1).
        while (i < ((List) stBaseMoudle.data).size()
                && ((OmoWorkDetailsModel) ((List) stBaseMoudle.data).get(i)).homeworkStatus != 0) {
            i++;
            status = true;
        }
        if (status) {
            this.host.value.handleWorkResult(1,1);
        } else {
            this.host.value.handleWorkResult(0,1);
        }
    }

    @Override
    public void onFailure(String s) {
        ClassCourseOmoUpActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.toaster.show(owner.activity, s);
        }
    }

    @Override
    public void onFinish() {
    }
}
