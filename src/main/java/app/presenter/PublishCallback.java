/*
 * Receives a storage token, uploads the recording with it, and only then saves the practice record
 * with the upload's address. The two steps are chained into one stream on the presenter. The
 * loading dialog is closed when the token request fails, when there is no score data, or when the
 * chained stream finishes.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.PracticeMusicDataModel;
import com.cybetra.vipsing.modle.StsTokenMoudle;

import java.io.File;

import app.media.AppLog;
import app.network.ApiSubscriber;
import io.reactivex.Observable;

/**
 * Publishes a singing: with the storage token it uploads the recording, then saves the practice
 * record (the scores, each note's details and the recording's address) for the child.
 */
public class PublishCallback extends ApiSubscriber<BaseMoudle<StsTokenMoudle>> {

    public final SingDancePresenter presenter;
    public final String audioPath;

    public PublishCallback(SingDancePresenter presenter, String audioPath) {
        this.presenter = presenter;
        this.audioPath = audioPath;
    }

    /** The score data the screen was started with. */
    public PracticeMusicDataModel musicData() {
        // The score data is the serializable "musicdata" extra of the screen's starting intent,
        // cast to the practice model.
        return (PracticeMusicDataModel) presenter.view.getIntent().getSerializableExtra("musicdata");
    }

    @Override
    public void onSuccess(BaseMoudle<StsTokenMoudle> value) {
        // Without a screen or a token nothing happens, and this path leaves the loading dialog as
        // it is.
        if (presenter.view == null || value.data == null) {
            return;
        }
        PracticeMusicDataModel data = musicData();
        // With no score data there is nothing to save, so only the dialog is closed.
        if (data == null) {
            presenter.view.dismissLoadingDialog();
            return;
        }
        // The client is built from the token's three credentials.
        OSS oss = MyApplication.initOssClient(value.data.accessKeyId, value.data.accessKeySecret, value.data.securityToken);
        // The object key is taken from the current time in milliseconds, so the key differs for
        // each publish.
        String objectKey = "audio/" + System.currentTimeMillis() + ".mp3";
        // fromCallable runs nothing until the chain is subscribed. If there is no path, no client
        // or no such file, no upload takes place and the address becomes "".
        Observable<String> upload = Observable.fromCallable(() -> {
            if (audioPath != null && oss != null && new File(audioPath).isFile()) {
                PutObjectRequest request = new PutObjectRequest("vsing-oss", objectKey, audioPath);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("audio/mpeg");
                request.setMetadata(metadata);
                oss.putObject(request);
                return "https://oss.storage.example/" + objectKey;
            }
            return "";
        });
        // The student, class and practice ids are filled in before the save, from the login and
        // the intent's "classid" and "practiceId" extras.
        data.studentId = SingDancePresenter.loginId();
        data.classId = presenter.view.getIntent().getStringExtra("classid");
        data.practiceId = presenter.view.getIntent().getStringExtra("practiceId");
        // flatMap starts the save only after the upload has produced its address. An error thrown
        // by the upload reaches onFailure below, and then no save is made.
        presenter.subscribe(upload.flatMap(url -> {
            AppLog.logInfo("sing record uploaded: " + url);
            data.url = url;
            return presenter.api.savePracticeRecord(data);
        }), new ApiSubscriber<BaseMoudle>() {
            @Override
            public void onSuccess(BaseMoudle saved) {
            }

            @Override
            public void onFailure(String message) {
                if (presenter.view != null) {
                    presenter.view.showToast(message);
                }
            }

            @Override
            public void onFinish() {
                // The dialog closes once the chain ends, whether the save succeeded or not.
                if (presenter.view != null) {
                    presenter.view.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onFailure(String message) {
        // A failed token request closes the dialog and shows why.
        if (presenter.view != null) {
            presenter.view.dismissLoadingDialog();
            presenter.view.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
