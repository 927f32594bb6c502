/*
 * Shows a score PDF named by a launch extra. initData checks on a worker thread whether a copy in
 * the app's external Downloads directory already matches the object in storage, then either hands
 * that copy to PdfLoadTask or resumes downloading from where the local file ends. The presenter
 * holds the download task, the context used for the directory and the log tag, and its listener
 * and callback take the start offset. updateProgress shows the percentage and hands off to
 * PdfLoadTask once it reads 100, and initView starts the screen in a loading state with the viewer
 * hidden.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.homepage.callback.PdfLoadTask;
import app.media.AppLog;
import app.presenter.PdfDownloadCallback;
import app.presenter.PdfDownloadProgressListener;
import app.presenter.PdfLoadPresenter;
import app.rx.ApiRequester;
import app.ui.common.ThrottledClickListener;

import java.io.File;
import java.io.IOException;

public class OpenPDFActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.tv_page)
    public TextView tv_page;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.pb_load)
    public ProgressBar pb_load;
    @BindView(R.id.iv_web_back)
    public ImageView iv_web_back;
    /**
     * pdfPath is the extra passed to start; pdfLocalPath is set to the cache file's absolute path
     * before loading or downloading begins.
     */
    public String pdfPath, pdfLocalPath;

    @Override
    public ApiRequester createPresenter() {
        return new PdfLoadPresenter(this);
    }

    /**
     * Stores the score's path under the key that initData reads back.
     */
    public static void start(Context context, String musicScore) {
        Intent intent = new Intent(context, OpenPDFActivity.class).putExtra("musicScore", musicScore);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Loading state: the progress bar and percentage show while the viewer and page counter
        // stay hidden.
        pb_load.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        tv_page.setVisibility(View.GONE);
        tv_progress.setVisibility(View.VISIBLE);
        iv_web_back.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {
        // The counter starts at page 1 of the reported count, e.g. 1/12 for a twelve-page file.
        tv_page.setText("1/" + nbPages);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        tv_page.setText(page + "/" + pageCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_pdf;
    }

    @Override
    public void initData() {
        pdfPath = getIntent().getStringExtra("musicScore");
        // No worker is started if the activity is already closing.
        if (isFinishing()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //判断本地是否已缓存该课件
                if (!TextUtils.isEmpty(pdfPath)) {
                    PdfLoadPresenter pdfLoadPresenter = (PdfLoadPresenter) presenter;
                    boolean cacheComplete = false;
                    // The object key is the trimmed path minus its first 24 characters, so the
                    // path must be longer than that.
                    GetObjectRequest checkRequest = new GetObjectRequest("vsing-oss", pdfPath.trim().substring(24));
                    if (MyApplication.ossClient != null) {
                        GetObjectResult objectResult;
                        try {
                            // This blocking call only serves to learn the object's size: its
                            // content stream is closed unread, and a client or service failure
                            // leaves objectResult null so the cache counts as incomplete.
                            objectResult = MyApplication.ossClient.getObject(checkRequest);
                            try {
                                objectResult.getObjectContent().close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (ClientException | ServiceException e) {
                            e.printStackTrace();
                            objectResult = null;
                        }
                        if (objectResult != null && !TextUtils.isEmpty(pdfPath)) {
                            String pdfName = pdfPath.substring(pdfPath.lastIndexOf("/") + 1);
                            File downLoadDir = pdfLoadPresenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (!downLoadDir.exists()) {
                                downLoadDir.mkdirs();
                            }
                            File cacheFile = new File(downLoadDir + File.separator + pdfName);
                            AppLog.logInfo(pdfLoadPresenter.tag, "courseFileleng=" + cacheFile.length() + "===PDFleng:"
                                    + objectResult.getContentLength() + "===pdfName:" + pdfName);
                            // The cache is complete when the local file is at least the remote
                            // size and at most 99 bytes longer: for a remote size of 5000, local
                            // lengths 5000 and 5099 pass, while 4999 and 5100 do not.
                            if (cacheFile.exists() && cacheFile.length() >= objectResult.getContentLength()
                                    && cacheFile.length() - objectResult.getContentLength() < 100L) {
                                cacheComplete = true;
                            }
                        }
                    }
                    // An incomplete cache leads to a download below; with no client, neither this
                    // branch nor the cached one acts, and the loading state stays on screen.
                    if (!cacheComplete) {
                        //未完整缓存，从本地已有的长度处继续下载
                        if (MyApplication.ossClient != null && !TextUtils.isEmpty(pdfPath)) {
                            OSSAsyncTask<GetObjectResult> downloadTask = pdfLoadPresenter.downloadTask;
                            // A download starts only when none exists or the previous one was
                            // canceled, so running initData again does not start a second task.
                            if (downloadTask == null || downloadTask.isCanceled()) {
                                AppLog.logInfo(pdfLoadPresenter.tag, pdfPath.trim().substring(24));
                                GetObjectRequest downloadRequest = new GetObjectRequest("vsing-oss", pdfPath.trim().substring(24));
                                long length;
                                if (!TextUtils.isEmpty(pdfPath)) {
                                    String pdfName = pdfPath.substring(pdfPath.lastIndexOf("/") + 1);
                                    File downLoadDir = pdfLoadPresenter.value.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                    if (!downLoadDir.exists()) {
                                        downLoadDir.mkdirs();
                                    }
                                    File cacheFile = new File(downLoadDir + File.separator + pdfName);
                                    AppLog.logInfo(pdfLoadPresenter.tag, "fileleng:" + cacheFile.length());
                                    length = cacheFile.length();
                                    pdfLocalPath = cacheFile.getAbsolutePath();
                                } else {
                                    length = 0L;
                                }
                                // Resumes from the local length to the end of the object. For a
                                // 3000-byte partial file, the request asks for bytes from 3000 on,
                                // and the listener and callback get the same offset.
                                downloadRequest.setRange(new Range(length, -1L));
                                downloadRequest.setProgressListener(new PdfDownloadProgressListener(pdfLoadPresenter, length));
                                pdfLoadPresenter.downloadTask = MyApplication.ossClient.asyncGetObject(downloadRequest,
                                        new PdfDownloadCallback(pdfLoadPresenter, pdfPath, length));
                            }
                        }
                    } else {
                        // Checked again because the worker may reach this point after the activity
                        // started closing.
                        if (isFinishing()) return;
                        String pdfName = pdfPath.substring(pdfPath.lastIndexOf("/") + 1);
                        File downLoadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File cacheFile = new File(downLoadDir + File.separator + pdfName);
                        pdfLocalPath = cacheFile.getAbsolutePath();
                        // runOnUiThread is needed because this code runs on the worker thread.
                        if (!isFinishing()) runOnUiThread(new PdfLoadTask(OpenPDFActivity.this));
                    }
                }

            }
        }).start();

    }

    public void updateProgress(String progress) {
        // Ignored when empty or while closing; the null checks on tv_progress cover calls that
        // arrive after unbind has cleared the views.
        if (!TextUtils.isEmpty(progress) && !isFinishing()) {
            if (tv_progress != null) tv_progress.setText(progress + "%");
            // Only the exact string "100" hands off to PdfLoadTask; for example, "42" just shows
            // 42%.
            if (progress.equals("100") && tv_progress != null && !isFinishing()) {
                runOnUiThread(new PdfLoadTask(OpenPDFActivity.this));
            }
        }
    }
}
