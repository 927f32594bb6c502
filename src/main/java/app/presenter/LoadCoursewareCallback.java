/*
 * Takes the storage token response for a courseware download. Success configures the app-wide
 * storage client with the returned key id, key secret and security token, then starts the
 * activity's download on a new thread. Failure shows a token error toast and closes the activity
 * unless it is already finishing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import app.network.ApiSubscriber;

public class LoadCoursewareCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final CoursewarePresenter presenter;

    public LoadCoursewareCallback(CoursewarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String message) {
        LoadCoursewareActivity loadCoursewareActivity = this.presenter.value;
        if (!loadCoursewareActivity.isFinishing()) {
            loadCoursewareActivity.showToast(loadCoursewareActivity.getString(R.string.ststoken_down_fail));
            loadCoursewareActivity.finish();
        }
    }

    @Override
    public void onFinish() {}

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> moudle) {
        StsTokenMoudle stsTokenMoudle = moudle.data;
        // The client must be set up before downloadCourseware runs, so the thread starts only
        // after this call.
        MyApplication.initOssClient(stsTokenMoudle.accessKeyId, stsTokenMoudle.accessKeySecret, stsTokenMoudle.securityToken);
        // Its check asks the storage for the zip's size, so it runs off the UI thread.
        new Thread(this.presenter.value::downloadCourseware).start();
    }
}
