/*
 * Runs the feedback screen's flow. Construction fetches an OSS token. uploadImage puts a picked
 * image into object storage under a unique key, with progress and completion callbacks.
 * submitFeedback sends the login id, the trimmed text and imageUrl to the API. imageUrl starts
 * empty and is sent as it stands at submit time. compressImage is a static helper for an
 * observable that re-saves an image and signals once.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.my.FeedbackActivity;

import app.media.AppLog;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.ui.dialog.FeedbackOkDialog;

import app.util.FileUtils;
import app.util.StringUtils;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.UUID;

public class FeedbackPresenter extends ApiRequester<FeedbackActivity> {

    public String imageUrl = "";
    public int retryCount;

    public FeedbackPresenter(FeedbackActivity value) {
        super(value);
        subscribe(api.getOssToken(), new StsTokenCallback(this));
    }

    public void uploadImage(final String path, Object tag) {
        value.showLoadingDialog();
        // Key is the upload time in milliseconds under "image/" plus a random suffix, so two
        // uploads in the same millisecond get distinct keys.
        final String key = "image/" + System.currentTimeMillis() + "_" + UUID.randomUUID();
        // The image goes from the local path to the fixed bucket, using the key above as the
        // object name.
        PutObjectRequest putRequest = new PutObjectRequest("vsing-oss", key, path);
        putRequest.setProgressCallback(new OssUploadProgressListener(this));
        OSS client = MyApplication.ossClient;
        // With no OSS client yet, nothing is uploaded and the loading dialog shown above is
        // closed.
        if (client != null) {
            client.asyncPutObject(putRequest, new FeedbackUploadCallback(this, key));
        } else {
            value.dismissLoadingDialog();
        }
    }

    public void submitFeedback() {
        AppLog.logInfo(imageUrl);
        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        String feedback = "";
        FeedbackActivity value = this.value;
        // An empty text field sends an empty string rather than null feedback.
        if (!TextUtils.isEmpty(value.et_feedback.getText())) {
            feedback = StringUtils.textOf(value.et_feedback).trim();
        }
        subscribe(api.submitFeedback(loginId, "1", feedback, imageUrl), new ApiSubscriber<BaseMoudle>() {

            @Override
            public void onSuccess(BaseMoudle result) {
                FeedbackActivity value = FeedbackPresenter.this.value;
                value.showToast(value.getString(R.string.commit_success));
                value.dismissLoadingDialog();
                // The dialog is created once and reused. Its listener is set again on each success
                // so that it finishes the screen.
                if (value.popupDialog == null) {
                    value.popupDialog = new FeedbackOkDialog(value.activity);
                }
                value.popupDialog.listener = () -> {
                    value.finish();
                };
                value.popupDialog.showDialog();
            }

            @Override
            public void onFailure(String error) {
                FeedbackActivity value = FeedbackPresenter.this.value;
                if (value != null) {
                    value.dismissLoadingDialog();
                }
                FeedbackActivity activity = FeedbackPresenter.this.value;
                if (!activity.isFinishing()) {
                    activity.toaster.show(activity.activity, error);
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    /**
     * Decodes the file, passes it to saveBitmap at the same path with 20, then emits one empty
     * string and completes. If saving throws IOException, nothing is emitted.
     */
    public static void compressImage(final String filePath, ObservableEmitter e) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        FileUtils.saveBitmap(bitmap, filePath, 20);
        e.onNext("");
        e.onComplete();
    }
}
