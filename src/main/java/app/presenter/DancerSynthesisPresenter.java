/*
 * Two jobs share this presenter. startSynthesis asks the server for the MV and stores the returned
 * work id on whichever synthesis screen value is. saveWorks streams the finished video into app
 * storage on an io thread, copies it into the shared Movies collection, and then reports on the
 * main thread. The screen's type decides which field is read or written, and other screen types
 * are ignored. The report methods only forward to trackPageEvent.
 */
package app.presenter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        // Fixes entryType at 0; callers that need another entry type call startSynthesis directly.
        startSynthesis(musicbookId, produceType, audioId, videoId, 0);
    }

    public void startSynthesis(String musicbookId, int produceType, String audioId, String videoId, int entryType) {
        subscribe(api.synthesize(SingDancePresenter.loginId(), musicbookId, produceType, audioId, videoId, entryType), new ApiSubscriber<BaseMoudle<String>>() {
            @Override
            public void onSuccess(BaseMoudle<String> result) {
                // A screen of neither type drops the id, and a null data is stored as null.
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
        // The url is read from the screen's videoUrl field; any other screen type gives null, and
        // then nothing is saved.
        String url = value instanceof DancerSynthesisActivity ? ((DancerSynthesisActivity) value).videoUrl
                : value instanceof KaraokeDancerSynthesisActivity ? ((KaraokeDancerSynthesisActivity) value).videoUrl : null;
        if (url == null || value == null) {
            return;
        }
        // The file name comes from the work id, e.g. id 42 gives works_42.mp4 in the app's own
        // Movies folder, so saving the same work twice overwrites the file.
        File file = new File(value.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "works_" + workId + ".mp4");
        // Captured here on the calling thread because value may already be null when the io-thread
        // step runs.
        Context context = value.getApplicationContext();
        // Kept in disposables with the presenter's other subscriptions.
        disposables.add(api.downloadVideo(url).subscribeOn(Schedulers.io()).map((ResponseBody body) -> {
            // This runs on the io thread. Both streams close even if the copy fails, and any
            // IOException reaches the error handler as 保存失败.
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                copyStream(in, out);
            }
            addToGallery(context, file);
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

    private static void addToGallery(Context context, File file) throws IOException {
        // From Android 10 (Q) on, shared storage is written through MediaStore, and RELATIVE_PATH
        // puts the entry in Movies. Older versions copy into the public Movies folder and ask the
        // media scanner to index the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("MediaStore insert returned null");
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("No output stream for " + uri);
                }
                copyStream(in, out);
            } catch (IOException e) {
                resolver.delete(uri, null, null);
                throw e;
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            // Creates the folder if it is missing; if that fails, opening the target throws and
            // the save reports failure.
            dir.mkdirs();
            File target = new File(dir, file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                copyStream(in, out);
            }
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{"video/mp4"}, null);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks; read returns -1 only at end of stream, and a short read writes
        // only the bytes actually read.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public void reportClassEvent(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    public void reportEvent(String musicbookId, String eventKey, String remark) {
        trackPageEvent(musicbookId, eventKey, remark);
    }
}
