/*
 * Sets up the OSS client from the temporary credentials in the token reply, then starts the
 * courseware load on a new thread. If the token request fails, the screen shows the token failure
 * message and closes, unless it is already finishing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import app.network.ApiSubscriber;

public class LoadCoursewareStsTokenCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final CoursewarePresenter2 owner;

    public LoadCoursewareStsTokenCallback(CoursewarePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> result) {
        StsTokenMoudle stsTokenMoudle = result.data;
        // initOssClient finishes before the thread starts, so loadCourseware runs with the client
        // already set up.
        MyApplication.initOssClient(
                stsTokenMoudle.accessKeyId, stsTokenMoudle.accessKeySecret,
                stsTokenMoudle.securityToken
        );
        // The courseware check asks the storage for the zip's size, so it runs off the UI thread.
        new Thread(owner.value::loadCourseware).start();
    }

    @Override
    public void onFailure(String msg) {
        LoadCoursewareLandscapeOMOActivity dialog = owner.value;
        if (!dialog.isFinishing()) {
            dialog.showToast(dialog.getString(R.string.ststoken_down_fail));
            dialog.finish();
        }
    }

    @Override
    public void onFinish() {

    }
}
