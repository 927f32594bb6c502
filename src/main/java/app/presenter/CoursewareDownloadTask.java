/*
 * Receives the result of a courseware zip download from object storage that resumes at a byte
 * offset. onSuccess writes the object stream into a zip in the app's downloads folder, starting at
 * offset. Only after the stream is fully written does it unpack the zip into a folder named
 * fileName and record that folder in owner.unzipPath. onFailure tells the user, closes the screen,
 * logs both exception kinds and submits their details as feedback.
 */
package app.presenter;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;

import app.media.AppLog;
import app.util.FileUtils;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class CoursewareDownloadTask implements OSSCompletedCallback {

    public final CoursewarePresenter2 owner;
    public final String url;
    /**
     * Byte position in the local zip where received content is written, so a resumed download
     * appends after the bytes already on disk.
     */
    public final long offset;
    public final String fileName;

    public CoursewareDownloadTask(CoursewarePresenter2 owner,String url,long offset,String fileName) {
        this.owner = owner;
        this.url = url;
        this.offset = offset;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(OSSRequest oRequest, ClientException clientExcepion, ServiceException serviceException) {
        // Only the toast and finish depend on the screen; logging and feedback are sent even if it
        // is already finishing.
        if (!owner.value.isFinishing()) {
            owner.value.showToast(owner.value.getString(R.string.zipcourse_down_fail));
            owner.value.finish();
        }

        AppLog.logInfo("course file down onFailure");
        if (clientExcepion != null) {
            clientExcepion.printStackTrace();
            AppLog.logInfo("clientExcepion==" + clientExcepion.toString());
        }
        if (serviceException != null) {
            AppLog.logInfo("RequestId==" + serviceException.getRequestId());
            AppLog.logInfo("ErrorCode==" + serviceException.getErrorCode());
            AppLog.logInfo("HostId==" + serviceException.getHostId());
            AppLog.logInfo("RawMessage==" + serviceException.getRawMessage());
        }
        // Absent exceptions contribute empty strings, so the message always carries both labels.
        owner.submitFeedback("", "classRoomStep",
                "omo-clientExcepion=" + (clientExcepion != null ? (clientExcepion.toString()) : "")
                        + "serviceException=" + (
                        serviceException != null ? "RequestId==" + serviceException.getRequestId()
                                + "ErrorCode==" + serviceException.getErrorCode()
                                + "HostId==" + serviceException.getHostId()
                                + "RawMessage==" + serviceException.getRawMessage() : ""
                ));
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // 从断点位置开始写入本地文件，写完后解压
        GetObjectResult getObjectResult = (GetObjectResult) result;

        File dir = owner.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The zip is named after a 32-character slice of the url ending 4 characters before its
        // end, e.g. a url ending in a 32-character id plus ".zip" yields that id. This line is
        // outside the try, so an exception here skips all the cleanup below.
        File file = new File(dir + File.separator + url.trim().substring(url.length() - 36, url.length() - 4) + ".zip");
        InputStream input = null;
        RandomAccessFile target = null;
        boolean complete = false;
        try {
            if (!isInside(dir, file)) {
                throw new IOException("file outside download folder: " + file.getPath());
            }
            // "rw" creates the file if needed and keeps existing bytes, which the seek below
            // relies on to append at offset.
            target = new RandomAccessFile(file, "rw");
            input = getObjectResult.getObjectContent();
            target.seek(offset);
            byte[] buffer = new byte[2048];
            int readCount;
            while ((readCount = input.read(buffer)) != -1) {
                target.write(buffer, 0, readCount);
            }
            // Set only after the stream ends without an exception; a partial write leaves the zip
            // on disk but not unpacked.
            complete = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLog.logInfo("FileNotFoundException===" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo("IOException===" + e.toString());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (target != null) {
                    target.close();
                }
                // Unpacking runs in finally, but only once the whole download has been
                // written.
                File dir2 = new File(dir + File.separator + fileName);
                if (!complete) {
                    AppLog.logInfo("course file download incomplete, not unpacked");
                } else if (isInside(dir, file) && isInside(dir, dir2)) {
                    if (!dir2.exists()) {
                        dir2.mkdirs();
                    }

                    owner.unzipPath = dir2.getPath();
                    // unzipPath is set before unzipping, so it holds the folder even if unzip
                    // throws.
                    FileUtils.unzip(file, dir2);
                } else {
                    AppLog.logInfo("course file path outside download folder");
                }
            } catch (IOException e) {
                AppLog.logInfo("ZipException===" + e.toString());
                e.printStackTrace();
            }
            AppLog.logInfo("course file down finally");
        }

    }

    /**
     * Unlike the lyric check, the base folder itself counts as inside, so dir2 may equal the
     * downloads folder.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }
}
