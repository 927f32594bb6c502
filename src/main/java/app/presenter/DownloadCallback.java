package app.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.media.AppLog;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded song to the app's Downloads folder under the URL's last path segment (the
 * name the menus look for), then hands the file to the menu presenter on the main thread.
 */
public class DownloadCallback implements Callback<ResponseBody> {

    public final SingDanceMasterPresenter presenter;
    public final String url;

    public DownloadCallback(SingDanceMasterPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (presenter.value == null) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        File file = new File(presenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf("/") + 1));
        // Written to a temporary name first, so a broken download never passes the exists check.
        File part = new File(file.getPath() + ".part");
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        part.renameTo(file);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter.value != null) {
                presenter.onDownloaded(file);
            }
        });
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLog.logInfo("download failed: " + url + " " + t);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter.value != null) {
                presenter.value.dismissLoadingDialog();
                presenter.value.showToast("下载失败，请检查网络后重试");
            }
        });
    }
}
