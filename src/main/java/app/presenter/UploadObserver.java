/*
 * Gets a storage token reply, builds the OSS client from it and defines a deferred upload of
 * presenter.videoUrl. Nothing is sent until presenter.subscribe subscribes the chained observable;
 * the uploaded object's address then goes into a DanceSave sent with saveDance. The inner
 * subscriber shows the outcome, closes both dance camera screens and the current one, and
 * dismisses the loading dialog. A token failure dismisses the dialog and shows the message.
 */
package app.presenter;

import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.DanceSave;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import java.io.File;

import app.network.ApiSubscriber;
import io.reactivex.Observable;

/**
 * Uploads a finished dance with the storage token, showing the progress in percent, then saves
 * it as the child's dance of the level (or library song) and closes the dance screens.
 */
public class UploadObserver extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final DancerRecordDonePresenter presenter;

    public UploadObserver(DancerRecordDonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> value) {
        BaseActivity activity = presenter.value;
        // No screen or no token data ends here without starting the upload.
        if (activity == null || value.data == null) {
            return;
        }
        OSS oss = MyApplication.initOssClient(value.data.accessKeyId, value.data.accessKeySecret, value.data.securityToken);
        // The object key is the current time in milliseconds under video/.
        String objectKey = "video/" + System.currentTimeMillis() + ".mp4";
        TextView progress = activity.findViewById(R.id.tv_upload_progress);
        // fromCallable defers the work until subscription, so the blocking putObject runs only
        // when presenter.subscribe below subscribes.
        Observable<String> upload = Observable.fromCallable(() -> {
            PutObjectRequest request = new PutObjectRequest("vsing-oss", objectKey, presenter.videoUrl);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("video/mp4");
            request.setMetadata(metadata);
            // Progress callbacks may arrive off the UI thread, so each is posted to it; e.g.
            // 2,500,000 of 10,000,000 bytes shows "25%".
            request.setProgressCallback((r, current, total) -> activity.runOnUiThread(() -> {
                // total > 0 guards the division; a missing label is skipped.
                if (total > 0 && progress != null) {
                    progress.setText(current * 100 / total + "%");
                }
            }));
            // A missing client or missing file fails the observable before any put, so saveDance
            // is never called.
            if (oss == null || !new File(presenter.videoUrl).isFile()) {
                throw new IllegalStateException("nothing to upload");
            }
            oss.putObject(request);
            return "https://oss.courseapp.example/" + objectKey;
        });
        DanceSave save = new DanceSave();
        save.uid = SingDancePresenter.loginId();
        save.userId = save.uid;
        save.entryType = presenter.entryType;
        try {
            // musicbookId is numeric text: "12" gives 12, while null or text like "abc" gives 0.
            save.musicbookId = presenter.musicbookId == null ? 0 : Integer.parseInt(presenter.musicbookId);
        } catch (NumberFormatException e) {
            save.musicbookId = 0;
        }
        // flatMap runs only after the upload returns its address, so the saved dance always
        // carries it.
        presenter.subscribe(upload.flatMap(url -> {
            save.url = url;
            return presenter.api.saveDance(save, presenter.practiceId, presenter.classId);
        }), new ApiSubscriber<BaseMoudle>() {
            @Override
            public void onSuccess(BaseMoudle saved) {
                if (presenter.value != null) {
                    presenter.value.showToast("上传成功");
                    // The two camera screens are closed by name, then this one, leaving the whole
                    // dance flow.
                    MyApplication.finishActivity("DancerCameraActivity");
                    MyApplication.finishActivity("KaraokeDancerCameraActivity");
                    presenter.value.finish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (presenter.value != null) {
                    presenter.value.showToast(message);
                }
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed here rather than in onSuccess or onFailure.
                if (presenter.value != null) {
                    presenter.value.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onFailure(String message) {
        // Failure of the token request itself: the upload never started.
        if (presenter.value != null) {
            presenter.value.dismissLoadingDialog();
            presenter.value.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
