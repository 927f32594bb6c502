/*
 * Receives temporary storage credentials for the course screen and hands the three token fields to
 * MyApplication.initOssClient to set up the shared OSS client. If the token request fails while
 * the activity is alive, it shows a fixed string resource and finishes the activity.
 */
package app.presenter;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import app.network.ApiSubscriber;

public class ClassCourseStsCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {
    public final ClassCoursePresenter presenter;

    public ClassCourseStsCallback(ClassCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(presenter.value.getString(R.string.ststoken_down_fail));
            presenter.value.finish();
        }

    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> response) {
        StsTokenMoudle stsToken = response.data;

        MyApplication.initOssClient(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken);

    }

}
