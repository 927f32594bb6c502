/*
 * Requests an OSS token as soon as it is built, handing the reply to StsTokenCallback4; uploadId
 * and objectKey hold upload state for that flow, and onUploadFailed reports progress -1 with the
 * failure tip.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.rx.ApiRequester;

public class SelectFilePresenter extends ApiRequester<SelectFileActivity> {

    public String uploadId;
    public String objectKey;

    public SelectFilePresenter(SelectFileActivity value) {
        super(value);
        subscribe(this.api.getOssToken(), new StsTokenCallback4(this));
    }

    public void onUploadFailed(){
        // Returns quietly once the view is gone.
        if(null == value) return;

        value.updateUploadProgress(-1);
        value.showToastByIdOnUiThread(R.string.upload_fail_tip);
    }

}
