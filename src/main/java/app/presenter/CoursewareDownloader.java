/*
 * Receives a finished courseware download and writes its stream into a zip under the app's
 * external downloads directory, starting at a given byte offset. Then it unpacks the zip into a
 * course folder and records that folder on the presenter. The presenter's screen and download task
 * are shared state: the task's cancelled flag decides whether a read error ends the screen. Every
 * failure path goes through onFailure, which shows a toast, closes the screen and sends a feedback
 * report.
 */
package app.presenter;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import app.media.AppLog;

import app.util.FileUtils;
import app.util.StringUtils;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class CoursewareDownloader implements OSSCompletedCallback {
    public final CoursewarePresenter presenter;
    public final String fileName;
    /**
     * Byte position in the local zip where writing begins. Zero writes from the start; a larger
     * value writes after bytes already saved.
     */
    public final long startOffset;
    public final String courseDir;

    public CoursewareDownloader(CoursewarePresenter presenter, String fileName, long startOffset, String courseDir) {
        this.presenter = presenter;
        this.fileName = fileName;
        this.startOffset = startOffset;
        this.courseDir = courseDir;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        GetObjectResult downloadResult = (GetObjectResult) result;

        // getExternalFilesDir can return null when external storage is unavailable, and that case
        // is reported as a failed download.
        File downloads = presenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloads == null) {
            onFailure(request, null, null);
            return;
        }
        if (!downloads.exists()) {
            downloads.mkdirs();
        }
        // The zip name is the 32 characters that end 4 before the end of the object name, so names
        // must be at least 36 characters long. For example, a name of length 50 gives
        // substring(14, 46).
        File saveFile = new File(StringUtils.newBuilder(downloads)
                .append(File.separator)
                .append(fileName.trim().substring(fileName.length()-36, fileName.length()-4))
                .append(".zip")
                .toString());
        RandomAccessFile raf = null;
        InputStream inputStream = null;
        // Set only after the whole stream is copied. The finally block unzips only when it is
        // true, so a failed or cut-off copy is never unpacked.
        boolean completed = false;
        try {
            raf = new RandomAccessFile(saveFile, "rw");
            inputStream = downloadResult.getObjectContent();
            raf.seek(startOffset);
            // Copies in 2048-byte chunks and writes only the l bytes each read returned, until
            // read gives -1 at the end of the stream.
            byte[] b = new byte[2048];
            int l;
            while ((l = inputStream.read(b)) != -1) {
                raf.write(b, 0, l);
            }
            completed = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLog.logInfo("FileNotFoundException===" + e.toString());
            onFailure(request, new ClientException(e), null);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("IOException===" + e.toString());
            // A task cancelled because the network was lost is resumed by the screen from the
            // partial file, so only other errors end the download.
            if (presenter.downloadTask == null || !presenter.downloadTask.isCanceled()) {
                onFailure(request, new ClientException(e), null);
            }
        } finally {
            // Both streams are closed before unzipping. An IOException from closing or unzipping
            // is only logged and does not call onFailure.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (raf != null) {
                    raf.close();
                }

                // 解压缩
                if (completed) {
                    String destFilePath = downloads + File.separator + courseDir;
                    File destFile = new File(destFilePath);
                    if (!destFile.exists()) {
                        destFile.mkdirs();
                    }
                    // downloadUrl is set before unzipping starts, so it holds the folder path even
                    // if unpacking then fails.
                    presenter.downloadUrl = destFile.getPath();
                    FileUtils.unzip(saveFile, destFile);
                }
            } catch (IOException e) {
                AppLog.logInfo("ZipException===" + e.toString());
                e.printStackTrace();
            }
            AppLog.logInfo("course file down finally");
        }
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
        LoadCoursewareActivity value = presenter.value;
        if (!value.isFinishing()) {
            // The toast and finish are skipped when the screen is already finishing, but logging
            // and the feedback report still run.
            value.showToast(value.getString(R.string.zipcourse_down_fail));
            value.finish();
        }
        AppLog.logInfo("course file down onFailure");
        if (clientExcepion != null) {
            clientExcepion.printStackTrace();
            AppLog.logInfo("clientExcepion==" + clientExcepion.toString());
        }
        if (serviceException != null) {
            AppLog.logInfo(StringUtils.newBuilder("RequestId==").append(serviceException.getRequestId()).toString());
            AppLog.logInfo("ErrorCode==" + serviceException.getErrorCode());
            AppLog.logInfo("HostId==" + serviceException.getHostId());
            AppLog.logInfo("RawMessage==" + serviceException.getRawMessage());
        }
        String error1 = "";
        if (clientExcepion != null) {
            error1 = clientExcepion.toString();
        }
        String error2 = "";
        if (serviceException != null) {
            error2 = StringUtils.newBuilder("RequestId==")
                    .append(serviceException.getRequestId())
                    .append("ErrorCode==")
                    .append(serviceException.getErrorCode())
                    .append("HostId==")
                    .append(serviceException.getHostId())
                    .append("RawMessage==")
                    .append(serviceException.getRawMessage())
                    .toString();
        }
        // The report reads only-clientExcepion=<client text>serviceException=<service fields>,
        // with no separator between the parts. It is submitted under the classRoomStep label.
        String ret = StringUtils.newBuilder("only-clientExcepion=")
                .append(error1)
                .append("serviceException=")
                .append(error2)
                .toString();
        presenter.submitFeedback("", "classRoomStep", ret);
    }
}
