/*
 * Downloads a class's courseware zip from OSS into the app's external Downloads folder and unpacks
 * it, while a landscape screen shows the progress. loadCourseware compares the local zip with the
 * remote object's length. It then takes one of three paths: it starts a resumable asynchronous
 * download through CoursewarePresenter3, it unpacks a complete zip into a folder named after the
 * class id, or, when both the zip and the folder already exist, it shows full progress after a
 * pause. The last two paths end in the presenter's loadClassStatus. updateProgress turns a percent
 * string into a label and a bar width. A NetworkChangeCallback registered in initView cancels the
 * presenter's task when the network is lost, and calls loadCourseware again when a network returns
 * and that task is canceled.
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
import app.rx.ApiRequester;
import app.presenter.CourseDownloadCallback;
import app.presenter.CoursewarePresenter3;
import app.presenter.DownloadProgressListener2;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the ClassRoomStatus read from the intent and the classId and zipUrl copied from it, so
 * initData must run before loadCourseware.
 */
public class LoadCoursewareLandscapeActivity
  extends BaseActivity
{
  @BindView(R.id.fl_main_scroll)
    public SrcScrollFrameLayout fl_main_scroll;
  @BindView(R.id.fl_progress_bg)
    public FrameLayout fl_progress_bg;
  @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
  /**
   * Set in initView together with networkCallback; onDestroy needs both to unregister.
   */
  public ConnectivityManager connectivityManager;
  public NetworkChangeCallback networkCallback;
    /**
     * Taken once from progress_view in initView; its width is changed in place and reapplied to
     * move the bar.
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
   * Packs the status and two flags into the intent; initData reads back the homecourse and
   * observerstudent extras.
   */
  public static void start(Context context, ClassRoomStatus status, boolean observerStudent, boolean enterClass)
  {
    Intent intent = new Intent(context, LoadCoursewareLandscapeActivity.class);
    context.startActivity(intent.putExtra("homecourse", status).putExtra("observerstudent", observerStudent).putExtra("enterclass", enterClass));
  }

    @Override
    public int getLayoutId() {
        return R.layout.layout_down_resources_landscape;
    }

    @Override
    public void initData()
  {
    // Without a homecourse extra classRoomStatus is null, and reading classId two lines down
    // throws NullPointerException.
    this.classRoomStatus = ((ClassRoomStatus)getIntent().getSerializableExtra("homecourse"));
    this.observerStudent = getIntent().getBooleanExtra("observerstudent", false);
    this.classId = this.classRoomStatus.classId;
    this.zipUrl = this.classRoomStatus.zipUrl;
  }

    @Override
    public void initView()
  {
    this.networkCallback = new NetworkChangeCallback();
    this.connectivityManager = ((ConnectivityManager)getSystemService("connectivity"));
    // From API 24 the callback follows the default network; older releases register it with the
    // callback's own NetworkRequest.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
        this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }
    else
    {
      NetworkRequest networkRequest = this.networkCallback.networkRequest;
      this.connectivityManager.registerNetworkCallback(networkRequest, this.networkCallback);
    }
    // Needs progress_view to be bound already, so view binding has to happen before initView.
    this.progressLayoutParams =((FrameLayout.LayoutParams)this.progress_view.getLayoutParams());
  }

    @Override
    public ApiRequester createPresenter()
  {
    return new CoursewarePresenter3(this);
  }

  /**
   * Returns without effect when the activity is finishing or when zipUrl or classId is empty.
   */
  public void loadCourseware()
  {
    if (isFinishing()) {
      return;
    }
    if ((!TextUtils.isEmpty(this.zipUrl)) && (!TextUtils.isEmpty(this.classId)))
    {
      String url = this.zipUrl;
      GetObjectResult result = null;
      // The object key is the trimmed URL from index 24 on, in the fixed bucket; the download
      // below builds the same key.
      GetObjectRequest request = new GetObjectRequest("vsing-oss", url.trim().substring(24));
      boolean zipComplete = false;
      // With no ossClient, result stays null and zipComplete stays false. The download branch also
      // needs ossClient, so in that case the call does nothing.
      if (MyApplication.ossClient != null) {
        try
        {
          // This getObject is synchronous and blocks the calling thread. The body stream is closed
          // unread because only getContentLength is used; if getObject throws, result stays null
          // and control goes to the download branch.
          result = MyApplication.ossClient.getObject(request);
          result.getObjectContent().close();
        }
        catch (ClientException | ServiceException | IOException e)
        {
          e.printStackTrace();
        }
      }
      // The local zip counts as complete when its size matches the remote one within 100 bytes
      if ((result != null) && (!TextUtils.isEmpty(url)) && (url.length() > 36))
      {
        // The zip's base name comes from StringUtils.substring applied to the URL, its trimmed
        // form, -4 and the length minus 36. The same call recurs in each path, so all three paths
        // use the same file name.
        String courseName = StringUtils.substring(url, -4, url.trim(), url.length() - 36);
        File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!downloadDir.exists()) {
          downloadDir.mkdirs();
        }
        File courseFile = new File(StringUtils.appendAll(StringUtils.newBuilder(downloadDir), File.separator, courseName, ".zip"));
        AppLog.logInfo(StringUtils.newBuilder("courseFileleng=").append(courseFile.length()).append("===zipleng:").append(result.getContentLength()).toString());
        // Example: for a remote length of 1000, a local file of 1000 or 1099 bytes counts as
        // complete; one of 999 or 1100 bytes does not.
        if (courseFile.exists() && courseFile.length() >= result.getContentLength() && courseFile.length() - result.getContentLength() < 100L) {
          zipComplete = true;
        }
      }
      long offset = 0L;
      if (!zipComplete)
      {
        AppLog.logInfo("existCourseZip-true");
        // The presenter gets zipUrl and classId here even when no new task is started below.
        CoursewarePresenter3 coursewarePresenter = (CoursewarePresenter3) this.presenter;
        String courseUrl = this.zipUrl;
        String courseClassId = this.classId;
        coursewarePresenter.zipUrl = courseUrl;
        coursewarePresenter.classId = courseClassId;
        if (MyApplication.ossClient != null && !TextUtils.isEmpty(courseUrl) && !TextUtils.isEmpty(coursewarePresenter.classId))
        {
          OSSAsyncTask ossTask = coursewarePresenter.ossTask;
          // loadCourseware starts a new task only when there is none or the last was canceled, as
          // onLost does; a running download is left alone.
          if (ossTask == null || ossTask.isCanceled())
          {
            AppLog.logInfo(courseUrl.trim().substring(24));
            GetObjectRequest downloadRequest = new GetObjectRequest("vsing-oss", courseUrl.trim().substring(24));
            // For a URL of 36 characters or fewer, offset stays 0 and the whole object is
            // requested.
            if (!TextUtils.isEmpty(courseUrl) && courseUrl.length() > 36)
            {
              String courseName = StringUtils.substring(courseUrl, -4, courseUrl.trim(), courseUrl.length() - 36);
              File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
              if (!downloadDir.exists()) {
                downloadDir.mkdirs();
              }
              File courseFile = new File(StringUtils.appendAll(StringUtils.newBuilder(downloadDir), File.separator, courseName, ".zip"));
              AppLog.logInfo(StringUtils.newBuilder("fileleng:").append(courseFile.length()).toString());
              // A missing file has length 0, so a first download starts at byte 0; with 4096 bytes
              // already saved, the range starts at 4096.
              offset = courseFile.length();
            }
            // Resume the download after the bytes already on disk
            downloadRequest.setRange(new Range(offset, -1L));
            // The progress listener and the completion callback receive the same offset that
            // starts the range.
            downloadRequest.setProgressListener(new DownloadProgressListener2(coursewarePresenter, offset));
            // The task is stored on the presenter so that onLost can cancel it and the check above
            // can see whether it is still active.
            coursewarePresenter.ossTask = MyApplication.ossClient.asyncGetObject(downloadRequest, new CourseDownloadCallback(coursewarePresenter, courseUrl, offset, courseClassId));
          }
        }
      }
      else
      {
        String courseClassId = this.classId;
        File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!downloadDir.exists()) {
          downloadDir.mkdirs();
        }
        // The folder sits beside the zip and is named by the class id alone.
        File courseDir = new File(StringUtils.appendAll(StringUtils.newBuilder(downloadDir), File.separator, courseClassId));
        // File.length() of a directory depends on the file system and does not count its entries.
        // An empty or unlistable folder is taken to mean it was never unpacked.
        if (!courseDir.exists() || courseDir.list() == null || courseDir.list().length == 0)
        {
          AppLog.logInfo("existCourseDir-true");
          String targetClassId = this.classId;
          String trimmedUrl = this.zipUrl.trim();
          int nameStart = this.zipUrl.length() - 36;
          String courseName = StringUtils.substring(this.zipUrl, -4, trimmedUrl, nameStart);
          File filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
          File zipFile = new File(StringUtils.appendAll(StringUtils.newBuilder(filesDir), File.separator, courseName, ".zip"));
          File targetDir = new File(StringUtils.appendAll(StringUtils.newBuilder(filesDir), File.separator, targetClassId));
          if (!targetDir.exists()) {
            targetDir.mkdirs();
          }
          targetDir.getPath();
          try
          {
            // An unzip failure is printed and the folder is removed, so a later entry unpacks
            // again; the class status is still loaded.
            FileUtils.unzip(zipFile, targetDir);
          }
          catch (IOException e)
          {
            e.printStackTrace();
            com.blankj.utilcode.util.FileUtils.delete(targetDir);
          }
          ((CoursewarePresenter3) this.presenter).loadClassStatus(this.classRoomStatus.classId);
        }
        else
        {
          // The zip and its unpacked folder are both present. After 1500 ms the label shows full
          // and the bar is set to its whole 159 dp width, then loadClassStatus runs. The
          // isFinishing check drops this if the activity closes during the wait.
          this.tv_progress.postDelayed(new Runnable() {
              @Override
              public void run() {
                  if (LoadCoursewareLandscapeActivity.this.isFinishing()) {
                      return;
                  }
                  LoadCoursewareLandscapeActivity.this.tv_progress.setText("已完成100%");
                  if (progressLayoutParams !=null && progress_view !=null) {
                      progressLayoutParams.width = ScreenUtils.dpToPx(159.0f);
                      progress_view.setLayoutParams(progressLayoutParams);
                  }
                      ((CoursewarePresenter3) LoadCoursewareLandscapeActivity.this.presenter).loadClassStatus(classRoomStatus.classId);

              }
          }, 1500L);
        }
      }
    }
  }

  @Override
  public void onDestroy()
  {
      // Unregistered before super.onDestroy, because the inner callback holds this activity and
      // would otherwise keep getting network events.
      this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    super.onDestroy();
  }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the scrolling background and the Lottie animation while the screen is not visible.
        this.fl_main_scroll.stopScroll();
        this.lottieAnimationView.cancelAnimation();
    }

    /**
     * progress must be an integer string, because Integer.valueOf below throws
     * NumberFormatException on other text. Empty input or a finishing activity is ignored.
     */
    public void updateProgress(final String progress) {
        if (!TextUtils.isEmpty(progress) && !isFinishing()) {
            if (this.tv_progress != null) {
                this.tv_progress.setText("已完成" + progress + "%");
            }
            // Reaching "100" also moves on to loadClassStatus, as the other two paths of
            // loadCourseware do.
            if (progress.equals("100") && this.tv_progress != null) {
                ((CoursewarePresenter3) this.presenter).loadClassStatus(this.classRoomStatus.classId);
            }
            if (progressLayoutParams != null && progress_view != null) {
                // The width scales the 159 dp bar linearly: if dpToPx(159) gives 477, then "40"
                // yields 477 / 100 × 40 = 190.8, cast to 190.
                progressLayoutParams.width = (int) ((ScreenUtils.dpToPx(159.0f) / 100.0f) * Integer.valueOf(progress).intValue());
                progress_view.setLayoutParams(progressLayoutParams);
            }
        }
    }

    /**
     * An inner class, so it reaches this activity's presenter and loadCourseware; it stays
     * registered until onDestroy.
     */
    public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Used for registration only below API 24.
         */
        public final NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).build();

        @Override
        public void onAvailable(Network network) {
            AppLog.logInfo("NetworkonAvailable");
            final LoadCoursewareLandscapeActivity loadCoursewareLandscapeActivity = LoadCoursewareLandscapeActivity.this;
            // Reloads only when a task exists and is canceled; a download that was never started
            // or is still running is not touched.
            if (getPresenter(loadCoursewareLandscapeActivity) != null && loadCoursewareLandscapeActivity.presenter != null && ((CoursewarePresenter3) loadCoursewareLandscapeActivity.presenter).ossTask != null && ((CoursewarePresenter3) loadCoursewareLandscapeActivity.presenter).ossTask.isCanceled()) {
                loadCoursewareLandscapeActivity.loadCourseware();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            AppLog.logInfo("Networklost");
            LoadCoursewareLandscapeActivity activity = LoadCoursewareLandscapeActivity.this;
            // Cancels the current task in any state, so the next onAvailable finds it canceled and
            // calls loadCourseware.
            if (getPresenterForNetwork(activity) != null && activity.presenter != null && ((CoursewarePresenter3) activity.presenter).ossTask != null) {
                ((CoursewarePresenter3) activity.presenter).ossTask.cancel();
            }
        }
    }

    /**
     * Returns presenter as is; both callback methods use it and the helper below only as a null
     * check before casting.
     */
    public static ApiRequester getPresenter(LoadCoursewareLandscapeActivity activity) {
        return activity.presenter;
    }

    public static ApiRequester getPresenterForNetwork(LoadCoursewareLandscapeActivity activity) {
        return activity.presenter;
    }
}
