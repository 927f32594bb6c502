/*
 * Makes sure a class's courseware zip is fully downloaded from OSS into the app's external
 * Downloads folder and unpacked into a folder named after the class id, through
 * CoursewarePresenter2. loadCourseware checks the remote object's length against the local zip. It
 * then resumes the download asynchronously, unpacks a finished zip, or, if the unpacked folder
 * already has entries, shows full progress after a pause; the unpack and pause paths end in
 * loadRoomStatus. updateProgress maps a percent string onto a label and a bar width, and also
 * calls loadRoomStatus at "100". OmoNetworkChangeCallback, registered in initView and removed in
 * onDestroy, cancels the presenter's ossTask when the network drops and calls loadCourseware again
 * once a network is available and that task is canceled.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.FileUtils;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import app.media.AppLog;
import app.presenter.CoursewareDownloadTask;
import app.presenter.CoursewarePresenter2;
import app.presenter.DownloadProgressListener;
import app.rx.ApiRequester;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Holds the ClassRoomStatus from the intent with the classId and zipUrl copied from it;
 * loadCourseware depends on initData having set them.
 */
public class LoadCoursewareLandscapeOMOActivity extends BaseActivity
{
    @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;
    @BindView(R.id.fl_progress_bg)
    public FrameLayout fl_progress_bg;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    /**
     * Both are assigned in initView, and onDestroy uses both to unregister.
     */
    public ConnectivityManager connectivityManager;
    public OmoNetworkChangeCallback networkCallback;
    /**
     * Read once from progress_view; updateProgress and the delayed path change its width and
     * reapply it.
     */
    public FrameLayout.LayoutParams progressLayoutParams;
    @BindView(R.id.progress_view)
    public View progress_view;
    public boolean observerStudent;
    public ClassRoomStatus classRoomStatus;
    public String classId;
    public String zipUrl;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    /**
     * initData reads back only the homecourse and observerstudent extras.
     */
    public static void start(Context context, ClassRoomStatus classRoomStatus, boolean
            observerStudent, boolean enterclass){
        Intent intent = new Intent(context, LoadCoursewareLandscapeOMOActivity.class);
        context.startActivity(intent.putExtra("homecourse", classRoomStatus)
                .putExtra("observerstudent", observerStudent).putExtra("enterclass", enterclass));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_down_resources_landscape;
    }

    @Override
    public void initData() {
        // A missing homecourse extra leaves classRoomStatus null, and the classId read below then
        // throws NullPointerException.
        this.classRoomStatus = ((ClassRoomStatus)getIntent().getSerializableExtra("homecourse"));
        this.observerStudent = getIntent().getBooleanExtra("observerstudent", false);
        this.classId = this.classRoomStatus.classId;
        this.zipUrl = this.classRoomStatus.zipUrl;
    }

    @Override
    public void initView() {
        this.networkCallback = new OmoNetworkChangeCallback();
        this.connectivityManager = ((ConnectivityManager)getSystemService("connectivity"));
        // API 24 and later track the default network; earlier releases register with the
        // callback's NetworkRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
        }
        else
        {
            NetworkRequest localNetworkRequest = this.networkCallback.networkRequest;
            this.connectivityManager.registerNetworkCallback(localNetworkRequest, this.networkCallback);
        }
        // progress_view must already be bound when this runs.
        this.progressLayoutParams =((FrameLayout.LayoutParams)this.progress_view.getLayoutParams());
    }

    @Override
    public ApiRequester createPresenter()
    {
        return new CoursewarePresenter2(this);
    }
    /**
     * Nothing happens once the activity is finishing or if zipUrl or classId is empty.
     */
    public void loadCourseware() {
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(classId)) {
            String url = zipUrl;
            GetObjectResult result = null;
            boolean zipComplete = false;
            long offset = 0;
            // The key is the trimmed URL from index 24 on, in the fixed bucket; the download
            // request below uses the same key.
            GetObjectRequest request = new GetObjectRequest("vsing-oss", url.trim().substring(24));
            // If ossClient is null, zipComplete stays false and the download branch is skipped
            // too, so the call has no effect.
            if (MyApplication.ossClient != null) {
                try {
                    // This is a blocking call. Only the content length is needed, so the stream is
                    // closed unread; if getObject throws, result stays null and the download
                    // branch is taken.
                    result = MyApplication.ossClient.getObject(request);
                    result.getObjectContent().close();
                } catch (ClientException | ServiceException | IOException e) {
                    e.printStackTrace();
                }
            }
            // The local zip counts as complete when its size matches the remote one within 100 bytes
            if (result != null && !TextUtils.isEmpty(url) && url.length() > 36) {
                // The base name comes from StringUtils.substring with the URL, its trimmed form,
                // -4 and the length minus 36. The same arguments are used in every path, so the
                // paths share one file name.
                String courseName = StringUtils.substring(url, -4, url.trim(), url.length() - 36);
                File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File courseFile = new File(StringUtils.appendAll(StringUtils.newBuilder(file), File.separator, courseName, ".zip"));
                AppLog.logInfo(StringUtils.newBuilder("courseFileleng=").append(courseFile.length()).append("===zipleng:").append(result.getContentLength()).toString());
                // Example: for a remote length of 2000, a local 2000 or 2050 bytes passes; 1999 or
                // 2100 bytes does not.
                if (courseFile.exists() && courseFile.length() >= result.getContentLength() && courseFile.length() - result.getContentLength() < 100) {
                    zipComplete = true;
                }
            }
            if (!zipComplete) {
                AppLog.logInfo("existCourseZip-true");
                // The presenter's courseId receives the zip URL and courseCode the class id,
                // before the check on whether to start a task.
                CoursewarePresenter2 coursewarePresenter2 = (CoursewarePresenter2) this.presenter;
                String courseUrl = this.zipUrl;
                String courseCode = this.classId;
                coursewarePresenter2.courseId = courseUrl;
                coursewarePresenter2.courseCode = courseCode;
                if (MyApplication.ossClient != null && !TextUtils.isEmpty(courseUrl) && !TextUtils.isEmpty(coursewarePresenter2.courseCode)) {
                    OSSAsyncTask ossTask = coursewarePresenter2.ossTask;
                    // A new task starts only if none exists or the last one was canceled; an
                    // active download is left running.
                    if (ossTask == null || ossTask.isCanceled()) {
                        AppLog.logInfo(courseUrl.trim().substring(24));
                        GetObjectRequest downloadRequest = new GetObjectRequest("vsing-oss", courseUrl.trim().substring(24));
                        // A URL of 36 characters or fewer keeps offset at 0, so the whole object
                        // is requested.
                        if (!TextUtils.isEmpty(courseUrl) && courseUrl.length() > 36) {
                            String courseName = StringUtils.substring(courseUrl, -4, courseUrl.trim(), courseUrl.length() - 36);
                            File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File courseFile = new File(StringUtils.appendAll(StringUtils.newBuilder(file), File.separator, courseName, ".zip"));
                            AppLog.logInfo(StringUtils.newBuilder("fileleng:").append(courseFile.length()).toString());
                            // A missing zip reports length 0. With 10240 bytes already saved, the
                            // range starts at byte 10240.
                            offset = courseFile.length();
                        }
                        // Resume the download after the bytes already on disk
                        downloadRequest.setRange(new Range(offset, -1L));
                        // The listener and the CoursewareDownloadTask are both given the offset
                        // that starts the range.
                        downloadRequest.setProgressListener(new DownloadProgressListener(coursewarePresenter2, offset));
                        // Kept on the presenter so onLost can cancel it and the null-or-canceled
                        // check can find it.
                        coursewarePresenter2.ossTask = MyApplication.ossClient.asyncGetObject(downloadRequest, new CoursewareDownloadTask(coursewarePresenter2, courseUrl, offset, courseCode));
                    }
                }
            } else {
                String classId = this.classId;
                File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A folder named by the class id, next to the zip.
                File courseDir = new File(StringUtils.appendAll(StringUtils.newBuilder(file), File.separator, classId));
                // A folder with no entries is treated as a folder that was never unpacked.
                String[] courseDirEntries = courseDir.list();
                // list() returns null for a missing or unreadable folder, so courseDirExists is
                // false then, as it is for an empty folder.
                boolean courseDirExists = courseDirEntries != null && courseDirEntries.length > 0;
                if (!courseDirExists) {
                    AppLog.logInfo("existCourseDir-true");
                    String classId2 = this.classId;
                    String trimmedUrl = this.zipUrl.trim();
                    int nameStart = this.zipUrl.length() - 36;
                    String courseName = StringUtils.substring(this.zipUrl, -4, trimmedUrl, nameStart);
                    File filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File zipFile = new File(StringUtils.appendAll(StringUtils.newBuilder(filesDir), File.separator, courseName, ".zip"));
                    // The target folder is created before unzipping.
                    File coursefile = new File(StringUtils.appendAll(StringUtils.newBuilder(filesDir), File.separator, classId2));
                    if (!coursefile.exists()) {
                        coursefile.mkdirs();
                    }
                    coursefile.getPath();
                    try {
                        // Unzip errors are printed and the folder removed, so a later entry unpacks
                        // again; loadRoomStatus is still called afterwards.
                        FileUtils.unzip(zipFile, coursefile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        com.blankj.utilcode.util.FileUtils.delete(coursefile);
                    }
                    ((CoursewarePresenter2) this.presenter).loadRoomStatus(this.classRoomStatus.classId);
                } else {
                    // With the zip and the unpacked folder both present, this waits 1500 ms, then
                    // shows full and sets the bar to its whole 159 dp width before loadRoomStatus.
                    // The isFinishing check skips this if the activity closed during the wait.
                    this.tv_progress.postDelayed(()->{
                        if (isFinishing()) {
                            return;
                        }
                        this.tv_progress.setText("已完成100%");
                        if (progressLayoutParams !=null && progress_view !=null) {
                            progressLayoutParams.width = ScreenUtils.dpToPx(159.0f);
                            progress_view.setLayoutParams(progressLayoutParams);
                        }
                        ((CoursewarePresenter2) this.presenter).loadRoomStatus(classRoomStatus.classId);

                    }, 1500L);
                }
            }
        }
    }

    /**
     * progress must parse as an integer, or Integer.valueOf below throws NumberFormatException.
     * Empty text or a finishing activity is ignored.
     */
    public void updateProgress(String progress) {
        if (!TextUtils.isEmpty(progress) && !isFinishing()) {
            if (this.tv_progress != null) {
                this.tv_progress.setText("已完成" + progress + "%");
            }
            // At "100" the flow continues into loadRoomStatus, as the unpack and pause paths of
            // loadCourseware do.
            if (progress.equals("100") && this.tv_progress != null) {
                ((CoursewarePresenter2) this.presenter).loadRoomStatus(this.classRoomStatus.classId);
            }
            if (this.progressLayoutParams != null && this.progress_view != null) {
                // Linear in the 159 dp bar: if dpToPx(159) gives 318, then "25" yields 318 / 100 ×
                // 25 = 79.5, cast to 79.
                this.progressLayoutParams.width = (int) ((ScreenUtils.dpToPx(159.0f) / 100.0f) * Integer.valueOf(progress).intValue());
                this.progress_view.setLayoutParams(this.progressLayoutParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, since the inner callback holds a reference to this
        // activity.
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts the scrolling background and the Lottie animation while the screen is not visible.
        this.fl_main_scroll.stopScroll();
        this.lottieAnimationView.cancelAnimation();
    }

    /**
     * Inner class with access to this activity's presenter and loadCourseware; registered from
     * initView until onDestroy.
     */
    public class OmoNetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Needed only for registration below API 24.
         */
        public final NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).build();

        @Override
        public void onAvailable(Network network) {
            AppLog.logInfo("NetworkonAvailable");
            final LoadCoursewareLandscapeOMOActivity loadCoursewareLandscapeActivity = LoadCoursewareLandscapeOMOActivity.this;
            // Restarts loading only when a task exists and is canceled; no download yet, or one
            // still running, leaves things as they are.
            if (getPresenter(loadCoursewareLandscapeActivity) != null && loadCoursewareLandscapeActivity.presenter != null && ((CoursewarePresenter2) loadCoursewareLandscapeActivity.presenter).ossTask != null && ((CoursewarePresenter2) loadCoursewareLandscapeActivity.presenter).ossTask.isCanceled()) {
                loadCoursewareLandscapeActivity.loadCourseware();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            AppLog.logInfo("Networklost");
            LoadCoursewareLandscapeOMOActivity activity = LoadCoursewareLandscapeOMOActivity.this;
            // Cancels whatever task is stored, so a later onAvailable finds it canceled and
            // resumes from the bytes on disk.
            if (getPresenterForNetwork(activity) != null && activity.presenter != null && ((CoursewarePresenter2) activity.presenter).ossTask != null) {
                ((CoursewarePresenter2) activity.presenter).ossTask.cancel();
            }
        }
    }

    /**
     * Return presenter unchanged; the callbacks use them only as a null check before casting.
     */
    public static ApiRequester getPresenter(LoadCoursewareLandscapeOMOActivity loadCoursewareLandscapeOMOActivity) {
        return loadCoursewareLandscapeOMOActivity.presenter;
    }

    public static ApiRequester getPresenterForNetwork(LoadCoursewareLandscapeOMOActivity loadCoursewareLandscapeOMOActivity) {
        return loadCoursewareLandscapeOMOActivity.presenter;
    }
}
