/*
 * Streams a downloaded video body into a file under the app's Movies folder. The presenter's
 * prefix and the given name form the file name. The finished path is then stored on the presenter,
 * and a short 90-to-100 progress animation runs on the main thread. At 100, ProgressUpdateListener
 * hides the overlay and reports the video ready.
 */
package app.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cybetra.vipsing.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.media.AppLog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Saves the downloaded dance-along video into Movies (as the presenter's prefix + name + .mp4)
 * and then lets the screen's progress run to its end, which shows the camera.
 */
public class RecordCallback implements Observer<ResponseBody> {

    public final DancerPresenter presenter;
    public final String fileName;
    /**
     * All screen and presenter updates are posted to the main looper, because onNext and onError
     * may run on another thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public RecordCallback(DancerPresenter presenter, String fileName) {
        this.presenter = presenter;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the presenter's disposables, so the presenter can cancel it.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        File dir = presenter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(dir, presenter.fileNamePrefix + fileName + ".mp4");
        // The bytes go to a ".part" file first. The final name is given only after the whole body
        // has been written.
        File part = new File(file.getPath() + ".part");
        // Both streams are closed on every path, including when the copy fails.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read or write failure goes to onError, and the file is not renamed.
            onError(e);
            return;
        }
        part.renameTo(file);
        main.post(() -> {
            presenter.videoPath = file.getPath();
            BaseActivity activity = presenter.value;
            if (activity != null && !activity.isFinishing()) {
                // The bar goes from 90 to 100 in 500 ms. The listener's step at 100 then finishes
                // the waiting.
                android.animation.ValueAnimator done = android.animation.ValueAnimator.ofInt(90, 100).setDuration(500);
                done.addUpdateListener(new ProgressUpdateListener(activity));
                done.start();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logInfo("dance video download failed: " + e);
        // The failure toast is shown on the main thread, and only if the screen still exists.
        main.post(() -> {
            if (presenter.value != null) {
                presenter.value.showToast("视频下载失败，请检查网络后重试");
            }
        });
    }

    @Override
    public void onComplete() {
    }
}
