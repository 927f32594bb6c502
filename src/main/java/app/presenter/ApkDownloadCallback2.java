/*
 * Retrofit callback for the streamed APK download. On a successful response it copies the body
 * into a fixed file in the app's external downloads directory and asks SettingActivity to install
 * it. A failure while writing, or a non-success status, shows a download-failed toast if the
 * activity is not finishing. Transport failures are only logged.
 */
package app.presenter;

import android.os.Environment;

import com.cybetra.vipsing.ui.my.SettingActivity;

import app.media.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * apk 下载回调
 */
public class ApkDownloadCallback2 implements Callback<ResponseBody> {
    public final SettingPresenter presenter;
    public ApkDownloadCallback2(SettingPresenter mS) {
        this.presenter = mS;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            SettingPresenter requester = this.presenter;
            ResponseBody response2 = response.body();
            InputStream is = null;
            // Copies the body in 4096-byte chunks, so the streamed response is never held in
            // memory whole.
            byte[] buf = new byte[4096];
            int len = 0;
            FileOutputStream fos = null;

            try {
                File sd = requester.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!sd.exists()) {
                    sd.mkdirs();
                }
                // The file name is the same every time, so each download overwrites the previous
                // APK.
                File file = new File(sd + File.separator + "vipSing.apk");
                AppLog.logInfo("220", file.getPath());

                // The flag is set only after the whole body is written and flushed, so a partial
                // file is never installed.
                boolean complete = false;
                try {
                    response2.contentLength();
                    is = response2.byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        //下载中
                    }
                    fos.flush();
                    //下载完成
                    complete = true;
                } catch (IOException e) {
                    // The exception is rethrown after the finally block closes both streams, and
                    // the outer catch turns it into the toast.
                    throw e;
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
                if (complete) {
                    requester.value.installApk(file);
                }
            } catch (Exception e) {
                AppLog.logInfo(e.toString());
                SettingActivity failedActivity = this.presenter.value;
                if (!failedActivity.isFinishing()) {
                    failedActivity.toaster.show(failedActivity.activity, "下载失败");
                }
            }

        } else {
            SettingActivity activity2 = this.presenter.value;
            String message = "下载失败";
            if (!activity2.isFinishing()) {
                activity2.toaster.show(activity2.activity, message);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        // Only logs here, with no toast, unlike a failed status code.
        AppLog.logInfo(error.toString());
    }
}
