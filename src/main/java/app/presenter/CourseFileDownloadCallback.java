/*
 * Completes an OSS object download for the OMO courseware loading screen. On success it writes the
 * object's stream into a zip file under the app's external downloads folder, starting at the given
 * byte offset, then unzips it into unzipDir and publishes the path on the presenter. On failure it
 * toasts, finishes the screen, logs both exceptions' details and sends them through the
 * presenter's feedback call. The presenter's ossTask is read to tell a cancelled download from a
 * failed one.
 */
package app.presenter;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSResult;
import app.media.AppLog;
import app.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class CourseFileDownloadCallback implements OSSCompletedCallback {

    /**
     * objectKey names the OSS object and also yields the local file name; offset is the byte
     * position where this download's bytes begin in that file.
     */
    public final CoursewarePresenter2 presenter;
    public final String objectKey;
    public final long offset;
    public final String unzipDir;

    public CourseFileDownloadCallback(CoursewarePresenter2 presenter, String objectKey, long offset, String unzipDir) {

        this.presenter = presenter;
        this.objectKey = objectKey;
        this.offset = offset;
        this.unzipDir = unzipDir;
    }

    @Override
    public void onFailure(OSSRequest rq, ClientException clientException, ServiceException serviceException) {
        // The screen is finished only if it is not already finishing, but logging and feedback run
        // either way.
        LoadCoursewareLandscapeOMOActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.showToast(activity.getString(R.string.zipcourse_down_fail));
            activity.finish();
        }
        // 输出异常
        AppLog.logInfo("course file down onFailure");
        if (clientException != null) {
            clientException.printStackTrace();
            AppLog.logInfo("clientExcepion==" + clientException.toString());
        }
        if (serviceException != null) {
            AppLog.logInfo("RequestId==" + serviceException.getRequestId());
            AppLog.logInfo("ErrorCode==" + serviceException.getErrorCode());
            AppLog.logInfo("HostId==" + serviceException.getHostId());
            AppLog.logInfo("RawMessage==" + serviceException.getRawMessage());
        }


        // Both exceptions are joined into one string, with empty text for whichever is null; a
        // client-only failure gives "omo-clientExcepion=<text>serviceException=".
        presenter.submitFeedback("", "classRoomStep", new StringBuilder("omo-clientExcepion=")
                .append(null != clientException ? clientException.toString() : "")
                .append("serviceException=").append(null != serviceException ? new StringBuilder("RequestId==")
                        .append(serviceException.getRequestId())
                        .append("ErrorCode==")
                        .append(serviceException.getErrorCode())
                        .append("HostId==")
                        .append(serviceException.getHostId())
                        .append("RawMessage==")
                        .append(serviceException.getRawMessage())
                        .toString() : ""
                ).toString());
    }

    /**
     * Failure path for onSuccess, with the same toast and finish as onFailure but no logging or
     * feedback.
     */
    private void notifyFailure() {
        LoadCoursewareLandscapeOMOActivity activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.showToast(activity.getString(R.string.zipcourse_down_fail));
            activity.finish();
        }
    }

    @Override
    public void onSuccess(OSSRequest rq, OSSResult res) {
        GetObjectResult result = (GetObjectResult) res;

        File sd = this.presenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!sd.exists()) {
            sd.mkdirs();
        }
        // The name is 32 characters cut from the key, ending four characters before its end. For a
        // 50-character key ending in ".zip", substring(14, 46) takes the 32 characters before
        // ".zip", and ".zip" is then appended again.
        File file = new File(new StringBuilder().append(sd).append(File.separator)
                .append(objectKey.trim().substring(objectKey.length() - 36, objectKey.length() - 4))
                .append(".zip")
                .toString());

        InputStream ins = null;
        RandomAccessFile raf = null;
        boolean downloaded = false;
        try {
            // rw 表示以读写方式打开(read-write)
            raf = new RandomAccessFile(file, "rw");
            // 下载到分片的初始位置
            ins = result.getObjectContent();
            // Opening with "rw" does not truncate, so bytes are written from offset onward and any
            // bytes beyond the new data stay as they were.
            raf.seek(offset);

            // Copies in 2048-byte chunks until read returns -1; a read may fill less than the
            // buffer, so only len bytes are written each time.
            byte[] buffer = new byte[2048];
            int len;

            while ((len = ins.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
            }
            // Set only after the loop ends normally, so a stream broken midway leaves downloaded
            // false and skips unzipping.
            downloaded = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLog.logInfo("FileNotFoundException===" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("IOException===" + e.toString());
        } finally {
            // Unzipping runs in finally, but only after the whole stream was written; any
            // failure finishes the loading screen, except a task cancelled because the network
            // was lost, which the screen resumes from the partial file.
            try { // 关闭IO 操作
                if (ins != null) {
                    ins.close();
                }

                // Both handles are closed before the zip is read for extraction.
                if (raf != null) {
                    raf.close();
                }

                if (downloaded) {
                    File destDir = new File(sd + File.separator + unzipDir);
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    // The unzip path is published only after extraction succeeds.
                    FileUtils.unzip(file, destDir);
                    presenter.unzipPath = destDir.getPath();
                }

            } catch (IOException e) {
                // A close or unzip error turns a completed download into a failure, so the check
                // below reports it.
                downloaded = false;
                AppLog.logInfo(new StringBuilder("ZipException===").append(e.toString()).toString());
                e.printStackTrace();
            }
            // Example: a cancelled ossTask with downloaded false skips notifyFailure, while a null
            // or uncancelled task reports the failure.
            if (!downloaded && (presenter.ossTask == null || !presenter.ossTask.isCanceled())) {
                notifyFailure();
            }
            AppLog.logInfo("course file down finally");
        }
    }
}
