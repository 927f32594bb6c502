/*
 * Receives temporary OSS credentials for the OMO class entry screen and passes the access key id,
 * secret and security token to MyApplication.initOssClient. A failed request shows the token
 * download message and finishes the screen unless it is already finishing.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;

import app.network.ApiSubscriber;

public class StsTokenCallback2 extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final CourseEnterPresenter presenter;

    public StsTokenCallback2(CourseEnterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {
        ClassCourseOmoUpActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.showToast(activity.getString(R.string.ststoken_down_fail));
            activity.finish();
        }
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> value) {
        StsTokenMoudle data = value.data;
        MyApplication.initOssClient(data.accessKeyId, data.accessKeySecret, data.securityToken);
    }
}
