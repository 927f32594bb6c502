/*
 * Uploads the recorded audio file to OSS as a multipart upload on a background thread. It picks a
 * new object key, starts the upload to get an upload ID, then reads the file in 200 KiB parts.
 * Each part is uploaded with a rising part number, and the returned ETags are collected. OSS is
 * then asked to combine the parts. The key and upload ID are stored on the presenter: the STS
 * callback reads them to abort a prior upload, and UploadEndParams reads the key to build the play
 * URL. A failed read, a non-200 part or an SDK exception dismisses the dialog and shows the upload
 * failure tip.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.CloseUtils;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;

import app.media.AppLog;

import app.util.FileUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class AudioUploadTask implements Runnable {

    /**
     * The STS callback that started this task; its own field gives the recording presenter.
     */
    private final AudioUploadStsCallback uploadState;

    public AudioUploadTask(AudioUploadStsCallback audioUploadStsCallback) {
        uploadState = audioUploadStsCallback;
    }

    @Override
    public void run() {
        AudioRecordingPresenter presenter = uploadState.uploadState;
        // A fresh key per run of the form audio/<millis>.wav, taken from the current millisecond
        // time.
        presenter.fileUrl = "audio/" + System.currentTimeMillis() + ".wav";
        OSS ossClient = MyApplication.ossClient;
        // With no client available, nothing is uploaded and neither the dialog nor any toast
        // changes; only fileUrl has been replaced.
        if (ossClient != null) {
            InitiateMultipartUploadRequest put = new InitiateMultipartUploadRequest("example-bucket", presenter.fileUrl);
            FileInputStream fis = null;
            try {
        /*
        分片上传：Android SDK提供分片上传功能。有关分片上传的更多细节，可参见类OSSMultipartUpload的接口文档。
        1. 首先通过初始化分片上传获得上传ID。
        2. 然后根据指定的分片大小将文件划分为多个分片并逐个上传。
        3. 最后调用complete完成整个文件的分片上传。
         */
                // 新建初始化分片任务请求
                InitiateMultipartUploadResult initial = ossClient.initMultipartUpload(put);
                // 上传的文件
                File file = new File(presenter.audioFilePath);
                // A missing file ends in the FileNotFoundException branch below.
                fis = new FileInputStream(file);
                // Saved before any part is sent, so a later STS callback can abort this upload if
                // it does not finish.
                presenter.sourceUrl = initial.getUploadId();
                long requestLen = file.length();
                // 指定上传分片大小
                long blockSize = 200 * 1024;
                // 存放分片上传信息(partNumber,partETag)的列表
                ArrayList<PartETag> partLis = new ArrayList<PartETag>();
                // 设置上传起始位置
                long startPos = 0;
                // 设置分片编号
                int partNumber = 1;
                // Worked example: a 450 KiB file gives parts 1 and 2 of 200 KiB and part 3 of 50
                // KiB. An empty file sends no parts and completes with an empty list.
                while (startPos < requestLen) {
                    // The last part takes whatever remains, which is smaller than blockSize unless
                    // the length is an exact multiple of it.
                    long curBlockSize = requestLen - startPos >= blockSize ? blockSize : requestLen - startPos;
                    // 将指定大小的分片读入内存
                    byte[] partBytes = new byte[0];
                    // curBlockSize never exceeds 204800, so the int cast below keeps its value.
                    try {
                        // When a read fails, the upload stops with the failure tip instead of
                        // sending the part.
                        partBytes = FileUtils.readBytes(fis, (int) curBlockSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                        presenter.value.dismissLoadingDialog();
                        presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                        return;
                    }
                    // 生成上传分片数据请求
                    UploadPartRequest upload = new UploadPartRequest("example-bucket", presenter.fileUrl, presenter.sourceUrl, partNumber);
                    // 设置待上传内容
                    upload.setPartContent(partBytes);
                    // 执行上传分片
                    UploadPartResult uploadRes = ossClient.uploadPart(upload);
                    // 判断上传是否成功
                    if (uploadRes.getStatusCode() != 200) {
                        // 错误处理
                        presenter.value.dismissLoadingDialog();
                        presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
                        return;
                    }
                    // 将返回的分片上传结果放入列表
                    partLis.add(new PartETag(partNumber, uploadRes.getETag()));
                    // 更新下一个分片的起始偏移
                    startPos += curBlockSize;
                    // Part numbers start at 1 and rise by one per part, matching the order in
                    // which bytes are read.
                    partNumber++;
                    // Logs the number of the next part, not of the one just sent.
                    AppLog.logDebug("currentIndex", partNumber + "");
                }
                // 合并分片数据的请求(用分片列表生成完成上传请求)
                CompleteMultipartUploadRequest complet = new CompleteMultipartUploadRequest("example-bucket", presenter.fileUrl, presenter.sourceUrl, partLis);
                // 执行分片合并
                ossClient.completeMultipartUpload(complet);
                complet.setCallbackParam(new UploadEndParams(presenter));
            } catch (ClientException e) {
                // 本地异常，如网络异常等
                presenter.value.dismissLoadingDialog();
                // Client-side failures such as network errors end here; all three exception
                // branches give the user the same result.
                presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
            } catch (FileNotFoundException e) {
                // 分片文件没找到
                presenter.value.dismissLoadingDialog();
                presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
            } catch (ServiceException e) {
                // 服务异常
                presenter.value.dismissLoadingDialog();
                presenter.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
            } finally {
                // Closes the stream on every exit path, including the early returns inside the
                // loop; fis is still null if the upload init threw.
                CloseUtils.closeIO(fis);
            }
        }
    }
}
