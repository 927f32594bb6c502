/*
 * Shows a learner's upcoming lessons in two tabs, system courses and OMO courses, in a
 * pull-to-refresh list that pages as the user scrolls. Tab clicks, refresh and load-more all reset
 * or advance the presenter's page and call the presenter for the current tab. Results come back
 * through onCoursesLoaded (which rebuilds the adapter) or appendCourses (which adds a page). A
 * course click stores currentCourse, which handleButtonAction then reads to open the screen
 * matching a redirect code. The shared loading flag blocks course clicks while a request is in
 * flight.
 */
package com.cybetra.vipsing.ui.homepage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainCourseAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseButtonRedirect;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.WebHorizontalActivity;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;
import com.cybetra.vipsing.ui.task.RighteousReadingActivity;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.media.AppLog;
import app.core.common.util.notch.NotchScreen;
import app.ui.common.LoadMoreView;
import app.core.common.widget.state.PageState;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.core.common.presenter.CurriculumPresenter;
import app.core.common.ui.homepage.CourseItemListener;
import app.core.common.ui.homepage.RefreshDelayRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * @类名 CurriculumActivity
 */
public class CurriculumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener, MainCourseAdapter.OnCourseClickListener {
  public static final int initialStatus = 0;
  @BindView(R.id.ll_classtype)
  public LinearLayout ll_classtype;
  @BindView(R.id.rl_nodata)
  public RelativeLayout rl_nodata;
  @BindView(R.id.iv_nodata)
  public ImageView iv_nodata;
  @BindView(R.id.tv_nodata)
  public TextView tv_nodata;
  @BindView(R.id.swipe_view)
  public SwipeRecyclerView swipeRecyclerView;
  @BindView(R.id.tv_classtype_system)
  public TextView tv_classtype_system;
  @BindView(R.id.tv_classtype_omo)
  public TextView tv_classtype_omo;
  @BindView(R.id.tv_title)
  public TextView tv_title;
  @BindView(R.id.refresh_layout)
  public SwipeRefreshLayout srlayout;
  @BindView(R.id.iv_back)
  public ImageView iv_back;
  public MainCourseAdapter courseAdapter;
  public LoadMoreView loadMoreView;
  /**
   * Set by onCourseClick and read by every case of handleButtonAction, so a course must have been
   * clicked before any button action runs.
   */
  public HomeCourse.HomeCourseDetailed currentCourse;
  /**
   * True from the moment a request is sent until its result arrives; while true, onCourseClick
   * ignores taps.
   */
  public boolean loading;
  /**
   * Shown in the title as "(n)" when the matching tab is picked.
   */
  public int systemCount;
  public int omoCount;
  public boolean isOmoType = false;
  /**
   * 1 for OMO and 2 for system, taken from isOmoType at request time; onCoursesLoaded drops any
   * result whose type differs.
   */
  public int requestType;

  public CourseButtonRedirect courseButtonRedirect;
  public PageState pageState;
  public String lessonZipUrl;
  public NotchScreen notchScreenManager = new NotchScreen();


  @Override
  public ApiRequester createPresenter() {
    return new CurriculumPresenter(this);
  }


  @Override
  public int getLayoutId() {
    return R.layout.curriclum_activity;
  }

  @OnClick({R.id.iv_back, R.id.tv_classtype_system, R.id.tv_classtype_omo})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_classtype_system:
        //系统课
        updateClassTypeTabs(false);
        ((CurriculumPresenter) this.presenter).page = 1;
        tv_title.setText(getResources().getString(R.string.tobeclass) + "(" + systemCount + ")");
        isOmoType = false;
        requestCourses();
        break;
      case R.id.tv_classtype_omo:
        //omo课
        updateClassTypeTabs(true);
        ((CurriculumPresenter) this.presenter).page = 1;
        isOmoType = true;
        tv_title.setText(getResources().getString(R.string.tobeclass) + "(" + omoCount + ")");
        requestCourses();
        break;
    }
  }

  @Override
  public void initView() {
    // Each notch rectangle moves the back button down to that rectangle's bottom edge; with
    // several rectangles, the last one wins.
    notchScreenManager.getNotchInfo(this, new NotchScreen.NotchScreenCallback() {
      @Override
      public void onResult(NotchScreen.NotchScreenInfo notchInfo) {
        if (notchInfo.hasNotch) {
          for (Rect rect : notchInfo.notchRects) {
            Log.d("MvpActivity", rect.bottom + "---notch screen Rect =  " + rect);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv_back.getLayoutParams();
            lp.topMargin = rect.bottom;
            iv_back.setLayoutParams(lp);
          }
        }
      }
    });

    srlayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    srlayout.setOnRefreshListener(this);
    loading = false;
    // Vertical, not reversed: courses are listed top to bottom in the order received.
    swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    swipeRecyclerView.setLoadMoreListener(this);
    loadMoreView = new LoadMoreView(this);
    swipeRecyclerView.addFooterView(loadMoreView);
    swipeRecyclerView.setLoadMoreView(loadMoreView);
    swipeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    ((SimpleItemAnimator) swipeRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false); //消除item刷新闪烁
  }

  @Override
  public void initData() {
    requestCourses();
  }

  public static void start(android.content.Context context) {
    context.startActivity(new android.content.Intent(context, CurriculumActivity.class));
  }

  @Override
  public void onRefresh() {
    // Only requests when the activity is still alive and a non-empty token is stored; otherwise
    // nothing is loaded but the delayed runnable below is still posted.
    if (!isFinishing() && !TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {

      requestType = isOmoType ? 1 : 2;
      loading = true;
      ((CurriculumPresenter) this.presenter).page = 1;
      if (isOmoType) {
        ((CurriculumPresenter) this.presenter).loadOmoCourses(requestType); //OMO课

      } else {
        ((CurriculumPresenter) this.presenter).loadSystemCourses(requestType); // 系统课
      }
    }
    // Posted on every refresh, whether or not a request was sent.
    srlayout.postDelayed(new RefreshDelayRunnable(this), 1000);
  }

  @Override
  public void onLoadMore() {
    loadMoreView.showLoading();
    ((CurriculumPresenter) this.presenter).page++;
    requestCourses();
  }

  /**
   * 更新标题TAB样式
   */
  public void updateClassTypeTabs(boolean isLeft) {
    tv_classtype_omo.setTextColor(isLeft ? Color.WHITE : ContextCompat.getColor(this, R.color.color_777777));
    tv_classtype_omo.setBackground(isLeft ? ContextCompat.getDrawable(this, R.drawable.bg_classtype_press) : ContextCompat.getDrawable(this, R.drawable.bg_classtype_nomal));
    tv_classtype_system.setTextColor(isLeft ? ContextCompat.getColor(this, R.color.color_777777) : Color.WHITE);
    tv_classtype_system.setBackground(isLeft ? ContextCompat.getDrawable(this, R.drawable.bg_classtype_nomal) : ContextCompat.getDrawable(this, R.drawable.bg_classtype_press));
  }

  public void onCourseClick(HomeCourse.HomeCourseDetailed item) {
    if (loading)
      return;
    currentCourse = item;
    // Only system courses open details here; a tap on an OMO course does nothing beyond storing
    // currentCourse.
    if (!isOmoType) {
      if (item.isOpen == 0) {
        showToast("课程还未开放，敬请期待！");
        return;
      }
      ClassCourseDetailsActivity.start(this, item);
    }
  }

  public void handleButtonAction(int redirectType) {
    // Code 0 reruns the normal click path on the stored course; 9 asks the presenter for the
    // classroom status instead of opening a screen directly.
    switch (redirectType) {
      case 0:
        onCourseClick(currentCourse);
        break;
      case 1://跳转在线课
        String currculum = "https://app.example/course/preview?lessonId=" + currentCourse.lessonId + "&uid=" + PreferenceStore.getInstance().preferences.getString("loginid", "") + "&classId=" + currentCourse.classId+ "&musicbookId=" + currentCourse.musicbookId;
        WebHorizontalActivity.start(this, currculum, CourseItemListener.courseStatus, currentCourse.courseType,currentCourse.classId);
        break;
      case 9:
        ((CurriculumPresenter) this.presenter).queryClassRoomStatus(currentCourse.classId);
        break;
      case 2://跳转正义朗读
        RighteousReadingActivity.start(this, currentCourse.lessonName, currentCourse.lessonId, currentCourse.classId, currentCourse.courseType, CourseItemListener.courseStatus,false);
        break;
      case 3://跳转做作业
        DoHomeWorkActivity.start(this, currentCourse.classId, currentCourse.lessonName);
        break;
      case 4:
        //检查权限
        ArrayList<String> needpPermissions = new ArrayList<>();
        boolean isHasPermission = true;
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          needpPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          needpPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
          needpPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          needpPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // When anything is missing the review screen is not opened; after the user grants, the
        // button must be pressed again, since the result handler below only shows a toast.
        if (needpPermissions.size() != 0) {
          ActivityCompat.requestPermissions(this, needpPermissions.toArray(new String[0]), 4096);
          isHasPermission = false;
        }
        if (isHasPermission) {
          CourseReviewActivity.start(this, currentCourse.classId, currentCourse.lessonId, currentCourse.coverUrl, false, currentCourse.courseType,CourseItemListener.courseStatus);
        }
        break;
      case 5: //查看综合评价报告
        String reportWebUrl = "https://app.example/task/combinedReport?uid=" + PreferenceStore.getInstance().preferences.getString("loginid", "") + "&classId=" + currentCourse.classId;
        WebCurrencyActivity.start(this, reportWebUrl);
        break;
      case 6:
        SingDanceMasterActivity.startWithCourse(this, currentCourse, CourseItemListener.courseStatus);
        break;
      default:
        break;
    }

  }

  public void onCoursesLoaded(List<HomeCourse.HomeCourseDetailed> courses, int requesttype) {

    // Drops stale results, e.g. a system-course reply (type 2) that arrives after the user has
    // switched to OMO (type 1).
    if (this.requestType != requesttype) {
      return;
    }
    boolean isNoData = (courses == null || courses.size() == 0);
    updateNoDataView(isNoData);

    if (courses != null && courses.size() > 0) {
      // Flags the first course so the adapter can treat it differently from the rest.
      courses.get(0).firstData = true;
      if (courseAdapter != null) {
        courseAdapter.stopCountdown();
        if (courseAdapter.timer != null) {
          courseAdapter.timer.cancel();
          courseAdapter.timer = null;
        }
      }
      courseAdapter = new MainCourseAdapter(swipeRecyclerView, courses, isOmoType);
      courseAdapter.courseListener = this;
      courseAdapter.itemClickListener = itemListener;
      swipeRecyclerView.setAdapter(courseAdapter);
      // A full page of 7 means more may follow; fewer than 7 means the list has reached its end.
      swipeRecyclerView.loadMoreFinish(false, courses.size() == 7);
      loadMoreView.updateState(false, courses.size() != 7);

      // 首条课程临近开课时启动倒计时
      ArrayList<HomeCourse.HomeCourseDetailed> list = new ArrayList<>(courses);
      if (list.size() != 0) {
        HomeCourse.HomeCourseDetailed first = list.get(0);
        // OMO courses count down to planStartTime, system courses to startTime.
        String startTime = courseAdapter.showOffline ? first.planStartTime : first.startTime;
        // The time is read as seconds and made into milliseconds by appending three zeros, e.g.
        // "1700000000" becomes 1700000000000 before the current time is subtracted.
        long remaining = Long.valueOf(startTime + "000") - System.currentTimeMillis();
        // System courses start a countdown only if they begin between 5 minutes and 24 hours from
        // now (e.g. 7,200,000 ms, two hours ahead, qualifies). OMO courses start one only within 5
        // minutes or after the start (600,000 ms, ten minutes ahead, does not).
        if ((remaining <= 300000L || !courseAdapter.showOffline)
            && (remaining <= 86400000L && remaining >= 300000L || courseAdapter.showOffline)) {
          first.meterTime = remaining;
          // Stops any running countdown first so two tasks never tick on the same adapter.
          courseAdapter.stopCountdown();
          courseAdapter.data.clear();
          courseAdapter.data.addAll(list);
          courseAdapter.notifyDataSetChanged();
          if (courseAdapter.timer == null) {
            courseAdapter.timer = new Timer();
          }
          courseAdapter.countdownTask = courseAdapter.new CountdownTask();
          // Runs at once and then every 6 seconds on the adapter's timer.
          courseAdapter.timer.schedule(courseAdapter.countdownTask, 0L, 6000L);
        }
      }
    }
    else {
      // With no data, an existing adapter is emptied rather than removed.
      if (courseAdapter != null) {
        courseAdapter.setData(null);
      }
      swipeRecyclerView.loadMoreFinish(true, false);//false表示没有数据了
      loadMoreView.updateState(false, true);
    }
    // Ends the refresh spinner and clears loading on both the data and no-data paths.
    srlayout.setRefreshing(false);
    loading = false;
  }

  /**
   * Assumes onCoursesLoaded has already created courseAdapter and that courses is not null.
   */
  public void appendCourses(List<HomeCourse.HomeCourseDetailed> courses) {
    loading = false;
    courseAdapter.appendData(courses);
    swipeRecyclerView.loadMoreFinish(false, courses.size() == 7);
    loadMoreView.updateState(courses.size() != 7, false);
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 4096) {
      int count = 0;
      // Counts granted results; any shortfall against the number requested triggers the error
      // toast.
      for (int ret : grantResults) {
        if (ret == PackageManager.PERMISSION_GRANTED)
          count++;
      }
      if (count != permissions.length) {
        showToastById(R.string.rtc_permisson_error_tip);
      }
    }
  }

  public void updateNoDataView(boolean isNoData) {
    if (!isFinishing()) {
      // INVISIBLE keeps the placeholder's layout space rather than collapsing it.
      rl_nodata.setVisibility(isNoData ? View.VISIBLE : View.INVISIBLE);
      tv_nodata.setText(isNoData ? getResources().getString(R.string.nodata_tobeclass) : "");
    }
  }

  /**
   * Built when the activity is constructed, so it exists before any adapter is created in
   * onCoursesLoaded.
   */
  public RecyclerAdapter.OnItemClickListener itemListener = new CourseItemListener(this);

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the placeholder from the adapter's current list when returning to the screen.
    if (courseAdapter != null)
      updateNoDataView(courseAdapter.data.size() == 0);

  }

  @Override
  public void onPause() {
    super.onPause();
    if (courseAdapter != null) {
      // The countdown stopped here is only started again when onCoursesLoaded runs again.
      courseAdapter.stopCountdown();
    }
  }

  public void enterClassroom(ClassRoomStatus classRoomStatus, boolean isOmoType) {
    AppLog.logInfo("lessonZipUrl:" + TextUtils.isEmpty(lessonZipUrl) + "===classId:" + TextUtils.isEmpty(classRoomStatus.classId) + "====AttendClassActivityNew:" + MyApplication.hasActivity("AttendClassActivityNew"));
    // Opens the classroom only when a lesson package URL and class id exist and the named
    // classroom activity is not already running, so a second classroom is never stacked on top.
    if (!TextUtils.isEmpty(lessonZipUrl) && !TextUtils.isEmpty(classRoomStatus.classId) && !MyApplication.hasActivity("AttendClassActivityNew")) {
      ((CurriculumPresenter) presenter).submitReport("startRoom", "系统课-进入教室","进入成功");
      LoadCoursewareLandscapeActivity.start(this, classRoomStatus, isOmoType, true);
    }
  }

  public void requestCourses() {
    // Shared by tab clicks and load-more; unlike onRefresh it does not reset the page, so callers
    // set the page first.
    requestType = isOmoType ? 1 : 2;
    loading = true;
    if (isOmoType) {
      ((CurriculumPresenter) this.presenter).loadOmoCourses(requestType); //OMO课

    } else {
      ((CurriculumPresenter) this.presenter).loadSystemCourses(requestType); // 系统课
    }
  }
}
