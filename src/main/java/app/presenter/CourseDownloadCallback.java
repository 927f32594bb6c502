/*
 * Saves an OSS object download as a zip in the app's external downloads folder and extracts it, or
 * reports the failure. The owning presenter supplies the activity used for storage and UI, and its
 * zipUrl receives the extraction folder once a download completes. onSuccess writes the stream
 * starting at resumeOffset, closes both streams, then unzips into folderName only if the copy
 * finished. onFailure, while the screen is still open, sends a localized message through the
 * activity's presenter, shows a toast and finishes the screen, then always sends feedback with the
 * client and service error details.
 */
package app.presenter;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeActivity;

import app.util.FileUtils;
import app.media.AppLog;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * @Description: 课件压缩包下载接口回调
 */
public class CourseDownloadCallback implements OSSCompletedCallback {
    /**
     * Owner whose activity supplies the storage folder and UI, and whose zipUrl receives the
     * extraction folder.
     */
    private final CoursewarePresenter3 presenter;
    private final String courseId;
    /**
     * Byte position in the zip file where writing starts; 0 writes from the start.
     */
    private final long resumeOffset;
    /**
     * Name of the subfolder of the downloads folder that the zip is extracted into.
     */
    private final String folderName;

    public CourseDownloadCallback(CoursewarePresenter3 p, String s, long l, String s1) {
        presenter = p;
        courseId = s;
        resumeOffset = l;
        folderName = s1;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        GetObjectRequest downloadRequest = (GetObjectRequest) request;
        GetObjectResult requestResult = (GetObjectResult) result;
        RandomAccessFile raf = null;
        InputStream inputStream = null;
        boolean downloaded = false;
        //把下载好的zip包存到SD卡上
        File extFile = presenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!extFile.exists()) {
            extFile.mkdirs();
        }
        // The file name is the 32 characters that come before the last 4 characters of courseId.
        // For example, a 40-character id gives characters 4 to 35. The id must be at least 36
        // characters or substring throws. The length is taken before trim, as the loading screen
        // does when it checks and resumes this file, so both name the same file.
        File zipFile = new File(new StringBuilder().append(extFile).append(File.separator).append(courseId.trim().substring(courseId.length() - 36, courseId.length() - 4)).append(".zip").toString());
        // A FileNotFoundException from opening the file or any IOException while copying leaves
        // downloaded false, so the finally block closes the streams but skips extraction.
        try {
            // "rw" opens or creates the file without truncating it, so bytes past the written
            // range from an earlier file stay in place.
            raf = new RandomAccessFile(zipFile, "rw");
            inputStream = requestResult.getObjectContent();
            // Writing starts at resumeOffset, so with an offset of 1048576 and 5000 bytes read,
            // the bytes land at positions 1048576 to 1053575.
            raf.seek(resumeOffset);
            byte[] buffer = new byte[2048];//缓冲数组2kB

            int len;
            // Each write uses len, so a short last chunk writes only the bytes read.
            while ((len = inputStream.read(buffer)) != -1) {
                //循环写入输出流
                raf.write(buffer, 0, len);
            }
            downloaded = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLog.logInfo(new StringBuilder("FileNotFoundException===").append(e.toString()).toString());
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo(new StringBuilder("IOException===").append(e.toString()).toString());
        } finally {
            // Streams are closed before extraction so unzip reads the file after its last write;
            // an IOException from closing or unzipping is logged under the ZipException label.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (raf != null) {
                    raf.close();
                }

                //把下好的zip包解压到SD卡上
                File decompressFile = new File(extFile + File.separator + folderName);
                // The unzip target is created if missing. Extraction runs only when the download
                // completed, so a partial zip is not extracted.
                if (!decompressFile.exists()) {//没有这个文件夹则创建一个
                    decompressFile.mkdirs();
                }
                if (downloaded) {
                    // zipUrl is set before unzip runs, so it holds the folder path even if
                    // extraction then throws.
                    presenter.zipUrl = decompressFile.getPath();
                    FileUtils.unzip(zipFile, decompressFile);
                }
            } catch (IOException e) {
                AppLog.logInfo(new StringBuilder("ZipException===").append(e.toString()).toString());
                e.printStackTrace();
            }

            AppLog.logInfo("course file down finally");
        }

    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        GetObjectRequest downloadRequest = (GetObjectRequest) request;
        LoadCoursewareLandscapeActivity value = presenter.value;
        if (!value.isFinishing()) {
            ((CoursewarePresenter3) value.presenter).submitFeedback("", "classRoomStep", value.getString(R.string.zipcourse_down_fail));
            value.showToast(value.getString(R.string.zipcourse_down_fail));
            value.finish();
        }

        AppLog.logInfo("course file down onFailure");
        // Either exception may be null and then contributes an empty string, so with both null the
        // feedback text is "clientExcepion=serviceException=".
        String clientError = "";
        if (clientException != null) {
            clientException.printStackTrace();
            AppLog.logInfo(new StringBuilder("clientExcepion==").append(clientException.toString()).toString());
            clientError = clientException.toString();
        }
        String serviceError = "";
        if (serviceException != null) {
            AppLog.logInfo(new StringBuilder("RequestId==").append(serviceException.getRequestId()).toString());
            AppLog.logInfo(new StringBuilder("ErrorCode==").append(serviceException.getErrorCode()).toString());
            AppLog.logInfo(new StringBuilder("HostId==").append(serviceException.getHostId()).toString());
            AppLog.logInfo(new StringBuilder("RawMessage==").append(serviceException.getRawMessage()).toString());
            serviceError = new StringBuilder("RequestId==").append(serviceException.getRequestId()).append("ErrorCode==").append(serviceException.getErrorCode()).append("HostId==").append(serviceException.getHostId()).append("RawMessage==").append(serviceException.getRawMessage()).toString();
        }
        presenter.submitFeedback("", "classRoomStep", new StringBuilder("clientExcepion=").append(clientError).append("serviceException=").append(serviceError).toString());
    }
}
