/*
 * Saves a downloaded update package to disk and passes it to the main activity to install. On a
 * successful response the body is streamed in 4 KB chunks into a fixed file under the app's
 * external downloads directory, and the bytes are counted as they go. installApk is called only
 * when that count matches the declared length, or when no length was declared. An unsuccessful
 * response, or any exception while writing, shows a toast unless the activity is finishing, while
 * a transport failure in onFailure is only logged.
 */
package app.presenter;

import android.os.Environment;

import com.cybetra.vipsing.ui.MainActivity;

import app.media.AppLog;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ApkDownloadCallback implements Callback<ResponseBody> {

    /**
     * The presenter's value field is the MainActivity that supplies the directory, the toaster and
     * the install step.
     */
    public final MainPresenter target;

    public ApkDownloadCallback(MainPresenter target) {
        this.target = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            final MainPresenter object = this.target;
            final ResponseBody value = response.body();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // A null directory makes the next line throw, and that exception ends in the catch
                // below, which shows the failure toast.
                final File downloadFile = object.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!downloadFile.exists()) {
                    downloadFile.mkdirs();
                }
                // The file name is fixed, so each download overwrites the package left by the
                // previous one.
                final File file = new File(downloadFile + File.separator + "app-update.apk");
                AppLog.logInfo("220", file.getPath());
                // OkHttp reports -1 here when the server sends no length, and the check after the
                // copy uses that value to skip its comparison.
                final long contentLength = value.contentLength();
                long received = 0;
                try {
                    final byte[] data = new byte[4096];
                    is = value.byteStream();
                    fos = new FileOutputStream(file);
                    while (true) {
                        final int len = is.read(data);
                        if (len == -1) {
                            break;
                        }
                        fos.write(data, 0, len);
                        received += len;
                    }
                    fos.flush();
                }
                finally {
                    // Both streams are closed even when read or write throws, and the exception
                    // still reaches the outer catch.
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
                // For example, a declared length of 5,000,000 with 4,096,000 bytes received
                // returns here with no install and no toast, while a length of -1 goes straight on
                // to installApk.
                if (contentLength >= 0 && received != contentLength) {
                    return;
                }
                object.value.installApk(file);
            }
            catch (Exception ex) {
                AppLog.logInfo(ex.toString());
                if (!object.value.isFinishing()) {
                    object.value.toaster.show(object.value.activity, "下载失败");
                }
                return;
            }
        } else {
            final MainActivity owner = this.target.value;
            if (!owner.isFinishing()) {
                owner.toaster.show(owner.activity, "下载失败");
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLog.logInfo(t.toString());
    }
}
