/*
 * Handles the completion of an OSS object download for a PDF on behalf of PdfLoadPresenter. On
 * failure it shows a network toast if the activity is still open and logs the client and service
 * error details. On success it writes the object's stream into a file in the app's external
 * Downloads directory, named after the last segment of filePath, starting at byte offset so an
 * earlier partial file can be continued. Only when the copy finishes does it record the file path
 * on both the presenter and its activity.
 */
package app.presenter;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;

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

//下载pdf的回调
public class PdfDownloadCallback implements OSSCompletedCallback {
    /**
     * Supplies the activity (value) for toasts and the storage directory, the tag for logs, and
     * receives pdfPath.
     */
    public final PdfLoadPresenter downloader;
    public final String filePath;
    /**
     * Byte position in the local file where the first received byte is written; 0 writes from the
     * start.
     */
    public final long offset;

    public PdfDownloadCallback(PdfLoadPresenter downloader, String filePath, long offset) {
        this.downloader = downloader;
        this.filePath = filePath;
        this.offset = offset;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        GetObjectRequest courseDownRequest =
                (GetObjectRequest) request;
        // A finishing activity gets no toast, but the failure is still logged below.
        if (!downloader.value.isFinishing()) {
            downloader.value.showToast(downloader.value.getString(R.string.network_error));
        }
        AppLog.logInfo(downloader.tag, "course file down onFailure");
        // 请求异常
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
            AppLog.logInfo(downloader.tag, "clientExcepion==" + clientException.toString());
        }
        if (serviceException != null) {
            // 服务异常
            AppLog.logInfo(downloader.tag, "RequestId==" + serviceException.getRequestId());
            AppLog.logInfo(downloader.tag, "ErrorCode==" + serviceException.getErrorCode());
            AppLog.logInfo(downloader.tag, "HostId==" + serviceException.getHostId());
            AppLog.logInfo(downloader.tag, "RawMessage==" +
                    serviceException.getRawMessage());
        }

    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        GetObjectRequest courseDownRequest =
                (GetObjectRequest) request;
        GetObjectResult courseDownResult =
                (GetObjectResult) result;
        File path = downloader.value.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS);
        if (!path.exists()) path.mkdirs();
        // The local name is the part after the last "/": "course/abc/lesson1.pdf" gives
        // lastIndexOf 10 and name "lesson1.pdf"; a path with no slash gives -1 + 1 = 0 and keeps
        // the whole string.
        File futureStudioIconFile =
                new File(path + File.separator +
                        filePath.substring(
                                filePath.lastIndexOf("/") + 1));
        AppLog.logInfo(downloader.tag, "futureStudioIconFile===" + futureStudioIconFile.getAbsolutePath());
        RandomAccessFile raf = null;
        InputStream in = null;
        boolean copied = false;
        try {
            //RandomAccessFile流
            raf =
                    new RandomAccessFile(futureStudioIconFile, "rw");
            //输入流
            in = courseDownResult.getObjectContent();
            //规定开始写数据的位置
            raf.seek(offset);
            byte[] buffer = new byte[2048];
            int len = 0;
            //循环读写存取文件
            while ((len = in.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
            }
            // Set only when the loop reaches the end of the stream without an exception.
            copied = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLog.logInfo(downloader.tag, "FileNotFoundException===" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logInfo(downloader.tag, "IOException===" + e.toString());
        } finally {
            // The finally block always runs, even after a failed copy, but pdfPath is set on both
            // the presenter and as the activity's local path only when the copy completed.
            try {
                // If either close throws, the rest of this try block, including recording the
                // path, is skipped and the error is logged.
                if (in != null) in.close();
                if (raf != null) raf.close();
                // Rebuilds the same file as futureStudioIconFile from the same directory and name.
                File pdf = new File(path + File.separator +
                        filePath.substring(
                                filePath.lastIndexOf("/") + 1));
                // After a successful copy the file exists, so mkdirs is skipped. If the file is
                // missing, this creates its parent directory.
                if (!pdf.exists()) pdf.getParentFile().mkdirs();
                // isFile also confirms the path is a regular file that exists.
                if (copied && pdf.isFile()) {
                    downloader.pdfPath = pdf.getPath();
                    downloader.value.pdfLocalPath =
                            downloader.pdfPath;
                    AppLog.logInfo(downloader.tag, "pdfPath===" + downloader.pdfPath);
                }
            } catch (IOException e) {
                AppLog.logInfo(downloader.tag, "PDFException===" + e.toString());
                e.printStackTrace();
            }
            // Logged after every successful request, whether or not the copy completed.
            AppLog.logInfo(downloader.tag, "course file down finally");
        }
    }
}
