/*
 * Shows download progress for a course's material and makes sure its zip is present and unpacked
 * before closing. initData reads the ClassRoomStatus passed through start, and initView registers
 * a network callback. downloadCourseware compares the local zip with the result of ossClient.getObject: an
 * incomplete zip resumes from its current length through the presenter's downloadTask, while a
 * complete one is unpacked into a classId folder if needed and the screen closes. The network
 * callback reruns downloadCourseware when a network appears and the task is cancelled, and
 * cancels the task when the network is lost.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.FileUtils;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassRoomStatus;

import app.media.AppLog;
import app.presenter.CoursewareDownloader;
import app.presenter.CoursewarePresenter;
import app.presenter.CoursewareProgressListener;
import app.rx.ApiRequester;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;

import java.io.File;
import java.io.IOException;

public class LoadCoursewareActivity extends BaseActivity {
    @BindView(R.id.tv_progress)
    public TextView tv_progress;

    /**
     * Filled by initData from the intent. zipUrl and classId drive every path in
     * downloadCourseware, which does nothing while either is empty.
     */
    public ClassRoomStatus classRoomStatus;
    public String zipUrl;
    public String classId;
    /**
     * Kept so onDestroy can unregister the same callback that initView registered.
     */
    public ConnectivityManager connectivityManager;

    /**
     * Stores the three values under the keys initData reads. homeCourse must be non-null, because
     * initData dereferences it without a check.
     */
    public static void start(Context context, ClassRoomStatus homeCourse, boolean observerstudent, boolean enterclass) {
        Intent intent = new Intent(context, LoadCoursewareActivity.class);
        intent.putExtra("homecourse", homeCourse);
        intent.putExtra("observerstudent", observerstudent);
        intent.putExtra("enterclass", enterclass);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_down_resources;
    }

    @Override
    public void initData() {
        // A missing homecourse extra leaves classRoomStatus null, and the next lines throw
        // NullPointerException, so the activity must be started through start or with the same
        // key.
        classRoomStatus = (ClassRoomStatus) getIntent().getSerializableExtra("homecourse");
        getIntent().getBooleanExtra("observerstudent", false);
        classId = classRoomStatus.classId;
        zipUrl = classRoomStatus.zipUrl;
    }

    @Override
    public void initView() {
        //监听网络状态
        networkCallback = new NetworkChangeCallback();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback exists from API 24. Older devices listen through
        // networkCallback.networkRequest instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            connectivityManager.registerNetworkCallback(networkCallback.networkRequest, networkCallback);
        }
    }

    @Override
    public ApiRequester createPresenter() {
        return new CoursewarePresenter(this);
    }

    /**
     * Every path runs only with a non-empty zipUrl and classId and while the activity is not
     * finishing; otherwise the call has no effect.
     */
    public void downloadCourseware() {
        if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(classId) && !isFinishing()) {
            // check whether the zip on disk already matches the remote object
            String url = zipUrl;
            GetObjectResult remoteObject = null;
            // The key passed is the trimmed URL with its first 24 characters removed, so a URL
            // shorter than 24 characters throws StringIndexOutOfBoundsException here.
            GetObjectRequest objectRequest = new GetObjectRequest("vsing-oss", url.trim().substring(24));
            boolean zipComplete = false;
            if (MyApplication.ossClient != null) {
                try {
                    // If this call throws, the exception is printed and remoteObject stays null.
                    // That skips the size check and leaves zipComplete false, so the download path
                    // runs.
                    remoteObject = MyApplication.ossClient.getObject(objectRequest);
                    remoteObject.getObjectContent().close();
                } catch (ClientException | ServiceException | IOException e) {
                    e.printStackTrace();
                }
                if (remoteObject != null && !TextUtils.isEmpty(url) && url.length() > 36) {
                    // The name is the 32 characters just before the last four of the URL. For a
                    // 100-character URL that is substring(64, 96), and URLs of 36 characters or
                    // fewer never reach this line.
                    String fileName = url.trim().substring(url.length() - 36, url.length() - 4);
                    File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    File zipFile = new File(downloadDir + File.separator + fileName + ".zip");
                    AppLog.logInfo("courseFileleng=" + zipFile.length() + "===zipleng:" + remoteObject.getContentLength());
                    // complete when not shorter than the remote object and less than 100 bytes longer
                    if (zipFile.exists() && zipFile.length() >= remoteObject.getContentLength()
                            && zipFile.length() - remoteObject.getContentLength() < 100L) {
                        // Worked case: with remoteObject.getContentLength() of 5000, a 5040-byte file differs by 40
                        // and counts as complete. A 4990-byte file is shorter and a 5100-byte file
                        // is 100 over, so both take the download path.
                        zipComplete = true;
                    }
                }
            }
            // Start offset for the resumed request. It stays 0 when the URL is 36 characters or
            // fewer.
            long downloadedLength = 0L;
            if (!zipComplete) {
                AppLog.logInfo("existCourseZip-true");
                CoursewarePresenter downloader = (CoursewarePresenter) presenter;
                String downloadUrl = zipUrl;
                String downloadClassId = classId;
                // The URL and classId are stored on the presenter as well as passed to
                // CoursewareDownloader below.
                downloader.zipUrl = downloadUrl;
                downloader.classId = downloadClassId;
                if (MyApplication.ossClient != null && !TextUtils.isEmpty(downloadUrl)
                        && !TextUtils.isEmpty(downloader.classId)) {
                    com.alibaba.sdk.android.oss.internal.OSSAsyncTask task = downloader.downloadTask;
                    // A new request is issued only when no task exists or the current task's c
                    // flag is set. Repeated calls while a task exists without that flag start
                    // nothing.
                    if (task == null || task.isCanceled()) {
                        AppLog.logInfo(downloadUrl.trim().substring(24));
                        GetObjectRequest rangeRequest = new GetObjectRequest("vsing-oss", downloadUrl.trim().substring(24));
                        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.length() > 36) {
                            String fileName = downloadUrl.trim()
                                    .substring(downloadUrl.length() - 36, downloadUrl.length() - 4);
                            File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs();
                            }
                            File zipFile = new File(downloadDir + File.separator + fileName + ".zip");
                            AppLog.logInfo("fileleng:" + zipFile.length());
                            // The current zip length becomes the offset. A 3000-byte partial file
                            // gives Range a first argument of 3000, and both the progress listener and
                            // the downloader receive 3000 as their base.
                            downloadedLength = zipFile.length();
                        }
                        // continue from the bytes already on disk
                        rangeRequest.setRange(new Range(downloadedLength, -1L));
                        rangeRequest.setProgressListener(new CoursewareProgressListener(downloader, downloadedLength));
                        // The returned task replaces downloader.downloadTask, which the network
                        // callback reads later.
                        downloader.downloadTask = MyApplication.ossClient.asyncGetObject(rangeRequest,
                                new CoursewareDownloader(downloader, downloadUrl, downloadedLength, downloadClassId));
                    }
                }
            } else {
                String dirClassId = classId;
                File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                // The unpacked course lives in a folder named by classId inside the app's external
                // Downloads directory, next to the zip.
                File courseDir = new File(downloadDir + File.separator + dirClassId);
                // unzip into the class folder when it is missing or empty
                if (!courseDir.exists() || courseDir.list() == null || courseDir.list().length == 0) {
                    AppLog.logInfo("existCourseDir-true");
                    String targetClassId = classId;
                    // This rebuilds the same 32-character name used above. The branch is reached
                    // only after the size check, which already required the URL to exceed 36
                    // characters.
                    String fileName = zipUrl.trim().substring(zipUrl.length() - 36, zipUrl.length() - 4);
                    File targetDownloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File zipFile = new File(targetDownloadDir + File.separator + fileName + ".zip");
                    File targetDir = new File(targetDownloadDir + File.separator + targetClassId);
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    targetDir.getPath();
                    try {
                        // An IOException here is printed and the folder removed, so a later entry
                        // unpacks again; the screen says the courseware failed and closes.
                        FileUtils.unzip(zipFile, targetDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                        com.blankj.utilcode.util.FileUtils.delete(targetDir);
                        runOnUiThread(() -> {
                            showToastById(R.string.zipcourse_down_fail);
                            finish();
                        });
                        return;
                    }
                }
                // Reached whenever the zip was judged complete and any unpacking needed worked.
                // This method runs off the UI thread, so the success is posted to it.
                runOnUiThread(this::onDownloadSuccess);
            }
        }
    }

    /**
     * Shared end point of the complete-zip path and of updateProgress. finish closes the screen,
     * after which onDestroy unregisters the network callback.
     */
    public void onDownloadSuccess() {
        showToastById(R.string.course_down_success);
        finish();
    }

    /**
     * Shows the value with a percent sign, so "42" displays as "42%". Only the exact string "100"
     * closes the screen; "100.0" or " 100" would not. The tv_progress check skips updates once the
     * binder has nulled the view.
     */
    public void updateProgress(String progress) {
        if (!TextUtils.isEmpty(progress) && tv_progress != null) {
            tv_progress.setText(progress + "%");
            if (progress.equals("100") && tv_progress != null) {
                onDownloadSuccess();
            }
        }
    }


    //网络监听
    public NetworkChangeCallback networkCallback;

    /**
     * Network state drives the download: a returning network reruns downloadCourseware, and a lost
     * one cancels the current task.
     */
    public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Used only below API 24. A request with two transport types matches a network that has
         * either of them.
         */
        public final NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();

        @Override
        public void onAvailable(Network network) {
            AppLog.logInfo("NetworkonAvailable");
            // Reruns downloadCourseware only when a task exists and its c flag is set; with no
            // task yet, this callback starts nothing. ConnectivityManager delivers these callbacks
            // off the main thread.
            if (presenter != null) {
                if (((CoursewarePresenter) presenter).downloadTask != null
                        && ((CoursewarePresenter) presenter).downloadTask.isCanceled())
                    downloadCourseware();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            AppLog.logInfo("Networklost");
            if (presenter != null) {
                // Calls a() on the current task and skips a null task, which occurs before any
                // download has started.
                if (((CoursewarePresenter) presenter).downloadTask != null) {
                    ((CoursewarePresenter) presenter).downloadTask.cancel();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView. The callback is an inner class holding this
        // activity, so without this it would keep the destroyed activity reachable and could still
        // call downloadCourseware.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }
}
