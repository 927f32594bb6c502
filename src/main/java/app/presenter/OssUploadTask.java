/*
 * Uploads the recorded video file to OSS in parts on a background thread, using the client set up
 * by StsTokenCallback5. It stores the object key in videoUrl and the upload id in videoName on the
 * presenter, reads the file in 200 KB pieces, sends each as a numbered part, collects the returned
 * ETags, and completes the upload with them. A read error, rejected part, or caught client,
 * service or file-not-found error closes the loading dialog and shows the upload-failure tip.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.CloseUtils;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import app.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class OssUploadTask implements Runnable {
    /**
     * Gives access to the TaskVideoRecordingPresenter, its activity and the shared upload fields.
     */
    public final StsTokenCallback5 tokenCallback;

    public OssUploadTask(StsTokenCallback5 callback) {
        this.tokenCallback = callback;
    }

    @Override
    public void run() {
        // Nothing is uploaded when no seconds were recorded.
        if (tokenCallback.presenter.value.recordSeconds == 0) return;

        // The key is built from the current time in milliseconds, so each run gets a new object
        // name; it stays on the presenter so a later token reply can abort this upload.
        tokenCallback.presenter.videoUrl = "video/" + System.currentTimeMillis() + ".mp4";

        final OSS ossClient = MyApplication.ossClient;
        // Without a client the task ends silently, with no dialog change or tip.
        if (null != ossClient) {
            final InitiateMultipartUploadRequest request = new InitiateMultipartUploadRequest("vsing-oss", tokenCallback.presenter.videoUrl);
            FileInputStream inputStream = null;
            try {
                InitiateMultipartUploadResult result = ossClient.initMultipartUpload(request);
                File file = new File(tokenCallback.presenter.value.recordPath);
                inputStream = new FileInputStream(file);
                // Stored before any part is sent, so StsTokenCallback5 can abort this upload if a
                // new token arrives while it is unfinished.
                tokenCallback.presenter.videoName = result.getUploadId();

                byte[] partBuffer;
                long fileSize = file.length();
                long begin = 0;
                // 200 * 1024 is 204800 bytes; a 500000-byte file goes up as parts 1 to 3 of
                // 204800, 204800 and 90400 bytes.
                int eachPartSize = 200 * 1024; // 每次上传200kb
                int partNumber = 1;
                int readLength;
                ArrayList<PartETag> eTags = new ArrayList<>();

                // 如果begin 小于文件大小，则再上传一个part
                while (begin < fileSize) {
                    // 处理最后不足eachPartSize的情况.
                    readLength = (int) Math.min(eachPartSize, fileSize - begin);
                    // Starts as an empty array; when the read throws, the upload ends with the
                    // failure tip instead of sending a part.
                    partBuffer = new byte[]{};
                    try {
                        partBuffer = FileUtils.readBytes(inputStream, readLength);
                    } catch (IOException e) {
                        e.printStackTrace();
                        tokenCallback.presenter.value.dismissLoadingDialog();
                        tokenCallback.presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                        return;
                    }
                    // Part numbers start at 1 and advance only after a part is accepted, so they
                    // stay consecutive.
                    UploadPartRequest partRequest = new UploadPartRequest("vsing-oss", tokenCallback.presenter.videoUrl, tokenCallback.presenter.videoName, partNumber);
                    partRequest.setPartContent(partBuffer);
                    UploadPartResult uploadPartResult = ossClient.uploadPart(partRequest);
                    // A part counts only with status 200 and a non-null ETag; anything else stops
                    // the loop without completing the upload.
                    if (uploadPartResult.getStatusCode() == 200 && uploadPartResult.getETag() != null) {
                        eTags.add(new PartETag(partNumber, uploadPartResult.getETag()));
                        begin += readLength;
                        partNumber++;
                    } else {
                        // 分片上传失败，提示并结束
                        tokenCallback.presenter.value.dismissLoadingDialog();
                        tokenCallback.presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                        return;
                    }
                }
                // Completion passes every collected ETag in part order, joining the parts into the
                // object named by videoUrl.
                final CompleteMultipartUploadRequest completeUploadRequest = new CompleteMultipartUploadRequest("vsing-oss", tokenCallback.presenter.videoUrl, tokenCallback.presenter.videoName, eTags);
                ossClient.completeMultipartUpload(completeUploadRequest);
                completeUploadRequest.setCallbackParam(new VideoUploadMap(tokenCallback.presenter));
                // Returning here skips the failure tip below, which is reached only through the
                // catch.
                return;
            } catch (ClientException | ServiceException | FileNotFoundException e) {
                // 出错时走下面的失败提示
            } finally {
                // Closes the stream on every exit, including the early returns inside the loop.
                CloseUtils.closeIO(inputStream);
            }
            // Reached only after a caught client, service or file-not-found exception.
            tokenCallback.presenter.value.dismissLoadingDialog();
            tokenCallback.presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
        }
    }
}
