package app.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * MV making: asks the server to put the child's dance together with their singing (or the
 * original song), keeps the work's id for the status polls, and saves finished works to the
 * phone's Movies folder.
 */
public class DancerSynthesisPresenter extends ApiRequester<BaseActivity> {

    public DancerSynthesisPresenter(BaseActivity activity) {
        super(activity);
    }

    /** produceType 0 with the child's singing, 1 with the original song. */
    public void synthesize(String musicbookId, int produceType, String audioId, String videoId) {
        startSynthesis(musicbookId, produceType, audioId, videoId, 0);
    }

    public void startSynthesis(String musicbookId, int produceType, String audioId, String videoId, int entryType) {
        subscribe(api.synthesize(SingDancePresenter.loginId(), musicbookId, produceType, audioId, videoId, entryType), new ApiSubscriber<BaseMoudle<String>>() {
            @Override
            public void onSuccess(BaseMoudle<String> result) {
                if (value instanceof DancerSynthesisActivity) {
                    ((DancerSynthesisActivity) value).workId = result.data;
                } else if (value instanceof KaraokeDancerSynthesisActivity) {
                    ((KaraokeDancerSynthesisActivity) value).worksId = result.data;
                }
            }

            @Override
            public void onFailure(String message) {
                PollCallback.stopWaiting(value);
                if (value != null) {
                    value.showToast(message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** Downloads the work's video into Movies and tells the child when it is there. */
    public void saveWorks(String workId) {
        String url = value instanceof DancerSynthesisActivity ? ((DancerSynthesisActivity) value).videoUrl
                : value instanceof KaraokeDancerSynthesisActivity ? ((KaraokeDancerSynthesisActivity) value).videoUrl : null;
        if (url == null || value == null) {
            return;
        }
        File file = new File(value.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "works_" + workId + ".mp4");
        disposables.add(api.downloadVideo(url).subscribeOn(Schedulers.io()).map((ResponseBody body) -> {
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> {
            if (value != null) {
                value.showToast("已保存到相册");
            }
        }, error -> {
            if (value != null) {
                value.showToast("保存失败");
            }
        }));
    }

    public void saveVideo(String worksId) {
        saveWorks(worksId);
    }

    public void reportClassEvent(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    public void reportEvent(String musicbookId, String eventKey, String remark) {
        trackPageEvent(musicbookId, eventKey, remark);
    }
}
