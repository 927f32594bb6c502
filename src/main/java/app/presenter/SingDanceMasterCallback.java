package app.presenter;

import android.os.Environment;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;

import java.io.File;

import app.network.ApiSubscriber;
import app.util.FileUtils;

/**
 * Takes a sing level's resources and opens its grades screen with the song to preview: the
 * original the first time, the child's last singing after that. The song is downloaded first
 * when the Downloads folder does not hold it yet.
 */
public class SingDanceMasterCallback extends ApiSubscriber<BaseMoudle<PracticeMusicResource>> {

    public final SingDanceMasterPresenter presenter;

    public SingDanceMasterCallback(SingDanceMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<PracticeMusicResource> value) {
        SingDanceMasterActivity activity = (SingDanceMasterActivity) presenter.value;
        if (activity == null || value.data == null) {
            return;
        }
        PracticeMusicResource resource = value.data;
        activity.musicResource = resource;
        String url = resource.isFirst == 1 || resource.practiceRecordResult == null
                ? resource.practiceResourceResult.originalMusicUrl : resource.practiceRecordResult.url;
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf("/") + 1));
        if (FileUtils.isFileExists(file)) {
            presenter.onDownloaded(file);
            return;
        }
        presenter.api.download(url).enqueue(new DownloadCallback(presenter, url));
    }

    @Override
    public void onFailure(String message) {
        if (presenter.value != null) {
            presenter.value.dismissLoadingDialog();
            presenter.value.showToast(message);
        }
    }

    @Override
    public void onFinish() {
    }
}
