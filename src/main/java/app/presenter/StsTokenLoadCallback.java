/*
 * Receives STS credentials for the OMO courseware screen and re-initialises the shared OSS client
 * with them. It then starts the activity's loadCourseware on a new thread. If the request fails
 * and the activity is not already finishing, it shows a failure message and closes the activity,
 * since nothing can load without credentials.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import app.network.ApiSubscriber;

public class StsTokenLoadCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final LoadCoursewareOMOPresenter host;

    public StsTokenLoadCallback(LoadCoursewareOMOPresenter loadCoursewareOMOPresenter) {
        this.host = loadCoursewareOMOPresenter;
    }

    @Override
    public void onFailure(String msg) {
        LoadCoursewareLandscapeOMOActivity owner = this.host.value;
        if (!owner.isFinishing()) {
            owner.showToast(owner.getString(R.string.ststoken_down_fail));
            owner.finish();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        StsTokenMoudle self = (StsTokenMoudle) ((BaseMoudle) response).data;

        // The client is set up before the thread starts, so loadCourseware always finds it
        // configured.
        MyApplication.initOssClient(self.accessKeyId, self.accessKeySecret, self.securityToken);
        // The courseware check asks the storage for the zip's size, so it runs off the UI thread.
        new Thread(this.host.value::loadCourseware).start();
    }
}
