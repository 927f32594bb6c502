/*
 * Receives temporary OSS credentials for CoursewarePresenter3's screen. On success it builds the
 * shared OSS client from them, then starts the screen's courseware loading on a new thread. On
 * failure, if the screen is still open, it sends a feedback entry, shows the failure text and
 * closes the screen.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import app.network.ApiSubscriber;

public class StsTokenCallback3 extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    private final CoursewarePresenter3 presenter;

    public StsTokenCallback3(CoursewarePresenter3 presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> object) {
        StsTokenMoudle stsTokenMoudle = object.data;
        // The client is built before the thread starts, so it is in place when loadCourseware
        // runs.
        MyApplication.initOssClient(stsTokenMoudle.accessKeyId, stsTokenMoudle.accessKeySecret, stsTokenMoudle.securityToken);
        // The courseware check asks the storage for the zip's size, so it runs off the UI thread.
        new Thread(presenter.value::loadCourseware).start();
    }

    @Override
    public void onFailure(String msg) {
        LoadCoursewareLandscapeActivity activity = presenter.value;
        if(!activity.isFinishing()) {
            ((CoursewarePresenter3) activity.presenter).submitFeedback("", "classRoomStep", activity.getString(R.string.ststoken_down_fail));
            activity.showToast(activity.getString(R.string.ststoken_down_fail));
            activity.finish();
        }
    }

    @Override
    public void onFinish() {

    }
}
