/*
 * Shows one lesson of a class, taken from the "homecourse" Intent extra, and fills the cover,
 * teacher, type label and time from it; each onResume asks the presenter for fresh course details.
 * Taps on the menu adapter's items are routed by status to preview, pronunciation reading,
 * homework, review or the study report; a locked item (statusType 1) plays a sound and shows a tip
 * instead of opening anything. The buttons download courseware, open sheet music or start the
 * class. Starting the class and review first need four runtime permissions, and pendingReview
 * records which step onRequestPermissionsResult resumes. An RxBus command switches the buttons to
 * the ended state, and EllipsizeTask cuts the intro to eight lines that end in a clickable tail
 * opening the full text.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ClickUtils;
import app.util.FileUtils;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.WebHorizontalActivity;
import com.cybetra.vipsing.ui.task.RighteousReadingActivity;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.rx.ApiRequester;
import app.presenter.ClassCourseDetailsCallback;
import app.presenter.ClassCoursePresenter;
import app.presenter.HomeWorkCallback;
import app.common.core.prefs.PreferenceStore;
import app.media.AudioPlayer;
import app.media.DateUtils;
import app.media.RxBus;
import app.ui.common.CenteredImageSpan;
import app.ui.dialog.ClassInfoDialog;
import app.ui.dialog.EnterRoomDialog;
import app.ui.dialog.ToastDialog;
import transform.RoundCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers itself as the menu adapter's click listener and as the shared AudioPlayer's listener;
 * the player callbacks below are empty, so the registration only ties the player to this screen.
 */
public class ClassCourseDetailsActivity extends BaseActivity
        implements ClassDetailsMenuAdapter.OnMenuClickListener, AudioPlayer.PlayerListener {
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_teacher_head)
    public ImageView iv_teacher_head;
    @BindView(R.id.tv_course_name)
    public TextView tv_course_name;
    @BindView(R.id.tv_teacher_name)
    public TextView tv_teacher_name;
    @BindView(R.id.rv_menu_view)
    public RecyclerView rv_menu_view;
    @BindView(R.id.tv_class_info)
    public TextView tv_class_info;
    @BindView(R.id.rv_student_view)
    public RecyclerView rv_student_view;
    @BindView(R.id.tv_coursedetails_time)
    public TextView tv_coursedetails_time;
    @BindView(R.id.tv_start_class)
    public TextView tv_start_class;
    @BindView(R.id.tv_lesson_preparation)
    public TextView tv_lesson_preparation;
    @BindView(R.id.tv_lesson_sheetmusic)
    public TextView tv_lesson_sheetmusic;
    @BindView(R.id.tv_class_num)
    public TextView tv_class_num;
    @BindView(R.id.tv_class_type)
    public TextView tv_class_type;
    /**
     * Value 2 makes updateCourseButtons show the ended state; the RxBus refresh command sets it to
     * 2, and every report and following screen receives it unchanged.
     */
    public int courseStatus;
    public List<Object> menuItems;
    /**
     * Dialog reused by showDialog; its texts and button listener are overwritten on each call.
     */
    public EnterRoomDialog menuPresenter;
    /**
     * Shows the tip text when a locked menu item is tapped.
     */
    public ToastDialog tipHelper;
    /**
     * Reset and recounted for each result of request code 4096, then compared with the number of
     * permissions in that result.
     */
    public int permissionGrantedCount = 0;
    /** The review item whose tap asked for the permissions; null when the class start asked. */
    public ClassDetailsMenuModel pendingReview;
    /**
     * Copied from courseDetail in initView; enterRoom does nothing while it is empty.
     */
    public String classId;
    /**
     * Handed unchanged to OpenPDFActivity by the sheet-music button.
     */
    public String sheetPath;
    /**
     * enterRoom does nothing while this is empty.
     */
    public String pendingRoomId;

    /**
     * Full intro text: globalLayoutListener shows it, EllipsizeTask cuts it down and moreSpan's
     * dialog shows it whole.
     */
    public String courseIntro;

    /**
     * Last task posted by globalLayoutListener, kept so it can be referred to after posting.
     */
    public Runnable ellipsizeTask;

    /**
     * Read by almost every handler here; initView closes the screen when the extra is missing, so
     * the handlers can dereference it.
     */
    public HomeCourse.HomeCourseDetailed courseDetail;
    /**
     * Starts true; enterRoom refuses to open the room while it is false.
     */
    public boolean canEnterRoom = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_class_coursedetails;
    }

    @Override
    public void initView() {

        menuItems = new ArrayList<>();
        // The key must match the one start puts in the Intent.
        courseDetail =
                (HomeCourse.HomeCourseDetailed) getIntent()
                        .getSerializableExtra("homecourse");
        if (courseDetail == null) {
            // Returning right after finish keeps the lines below, which all dereference
            // courseDetail, from running.
            finish();
            return;
        }
        classId = courseDetail.classId;
        // RGB_565 uses two bytes per pixel against four for ARGB_8888, which is enough for a photo
        // cover; corners are rounded by 8 dp and the same mask image is used as placeholder and
        // error image.
        RequestBuilder coverRequest = Glide.with(this).load(courseDetail.coverUrl)
                .apply(StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .transform(new RoundCornerTransform(this, -1, ScreenUtils.dp2px(8.0F))));
        coverRequest.transition(DrawableTransitionOptions.withCrossFade());
        ((RequestBuilder) coverRequest.placeholder(R.mipmap.ic_course_mask).error(R.mipmap.ic_course_mask)).into(iv_cover);
        StringUtils.prepareRequest(Glide.with(this).load(courseDetail.teacherAvatar)).into(iv_teacher_head);
        // Types 1 and 2 each get their own label text and background; any other value keeps what
        // the layout defines.
        if (courseDetail.courseType == 1) {
            tv_class_type.setText("体验课");
            tv_class_type.setBackground(ContextCompat.getDrawable(tv_class_type.getContext(), R.mipmap.ic_experience_class));
        } else if (courseDetail.courseType == 2) {
            tv_class_type.setText("正式课");
            tv_class_type.setBackground(ContextCompat.getDrawable(tv_class_type.getContext(), R.mipmap.ic_formal_classred));
        }
        tv_course_name.setText(courseDetail.lessonName);
        if (!TextUtils.isEmpty(courseDetail.teacherName)) {
            tv_teacher_name.setText(ScreenUtils.formatName(courseDetail.teacherName));
        }

        // Both times are parsed as longs, so a non-numeric value throws here; the text reads as
        // date, weekday, start HH:mm, a dash, then end HH:mm.
        if (!TextUtils.isEmpty(courseDetail.startTime)
                && !TextUtils.isEmpty(courseDetail.endTime)) {
            String time =
                    DateUtils.formatTime(
                            Long.valueOf(courseDetail.startTime), "yyyy.MM.dd")
                    + " "
                    + DateUtils.getWeekday(courseDetail.startTime)
                    + " "
                    + DateUtils.formatTime(
                            Long.valueOf(courseDetail.startTime), "HH:mm")
                    + "-"
                    + DateUtils.formatTime(
                            Long.valueOf(courseDetail.endTime), "HH:mm");

            tv_coursedetails_time.setText(time);
        }

        // Both lists stop showing the overscroll glow at their ends.
        rv_menu_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_student_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        menuPresenter = new EnterRoomDialog(this);
        tipHelper = new ToastDialog(this);
    }

    @Override
    public ApiRequester createPresenter() {
        return new ClassCoursePresenter(this);
    }

    @Override
    public void initData() {
        ((ClassCoursePresenter)presenter).submitReport("detail", "课程详情页", "");
        // 更新课程状态
        RxBus.getInstance()
                .ofType(Object.class)
                .subscribe(
                        new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is kept in disposable so it can be ended with
                                // the screen.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Object o) {
                                // Only String events are read; "classcourserefresh" marks the
                                // course ended and redraws the buttons, any other value leaves the
                                // page unchanged.
                                if (o instanceof String) {
                                    String command = (String) o;
                                    if (command.equals("classcourserefresh")) {
                                        courseStatus = 2;
                                        updateCourseButtons();
                                    }
                                    if (command.equals("doctordoworkfinish")) {}
                                }
                            }

                            @Override
                            public void onError(Throwable e) {}

                            @Override
                            public void onComplete() {}
                        });
    }

    /** 菜单列表点击 */
    @Override
    public void onItemClick(ClassDetailsMenuModel info) {
        // A second tap in quick succession is dropped so one step is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The player is released before any branch runs, and several branches below start a new
        // sound on it.
        AudioPlayer.InstanceHolder.instance.listener = this;
        AudioPlayer.InstanceHolder.instance.release();
        // status picks the step: 1 preview, 2 pronunciation reading, 3 homework, 4 review, 5 study
        // report; any other value does nothing.
        switch (info.status) {
            case 1:
                try {
                    // ahead_of_course is the start time in seconds minus now: start 1600 and now
                    // 1000 give -(1000-1600) = 600 seconds still to go, negative once started. A
                    // startTime that does not parse throws inside the try, so the report is
                    // dropped but the step still opens.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("course_status", courseStatus);
                    jsonObject.put("course_type", courseDetail.courseType);
                    jsonObject.put(
                            "ahead_of_course",
                            String.valueOf(
                                    -(System.currentTimeMillis() / 1000
                                            - Integer.valueOf(courseDetail.startTime))));
                    jsonObject.put("class_id", courseDetail.classId);
                    String str = jsonObject.toString();
                    ((ClassCoursePresenter)presenter).submitReport("preparing_started", "预习开始", str);

                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                // A locked preview returns silently after the report, with no sound or tip unlike
                // the other steps.
                if (info.statusType == 1) {

                    return;
                }
                // Opens the landscape web page with lessonId, the stored login id (an empty string
                // when none) and classId, passing the status and course along.
                WebHorizontalActivity.startCourseWeb(this,
                        "https://e.course.example/course/preview?lessonId="
                                + courseDetail.lessonId
                                + "&uid="
                                + PreferenceStore.getInstance().preferences
                                .getString("loginid", "")
                                + "&classId="
                                + courseDetail.classId, courseStatus, courseDetail);
                // 有预习课件---跳转课件链接

                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("course_status", courseStatus);
                    jsonObject.put("course_type", courseDetail.courseType);
                    jsonObject.put(
                            "ahead_of_course",
                            String.valueOf(
                                    -(System.currentTimeMillis() / 1000
                                            - Integer.valueOf(courseDetail.startTime))));
                    jsonObject.put("class_id", courseDetail.classId);
                    String str = jsonObject.toString();
                    ((ClassCoursePresenter)presenter).submitReport("pronunciation_started", "正音念读开始", str);

                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                if (info.statusType == 1) {
                    return;
                }
                // The last argument is true for every statusType except 2, and is handed to the
                // reading screen unchanged.
                RighteousReadingActivity.start(
                        this,
                        courseDetail.lessonName,
                        courseDetail.lessonId,
                        courseDetail.classId,
                        courseDetail.courseType,
                        courseStatus,
                        info.statusType != 2);
                break;
            case 3:
                ((ClassCoursePresenter)presenter).submitReport("homework", "系统课-课后练习", null);
                // Locked: plays the practice sound through the shared player and shows the tip
                // text; the same pattern repeats for review and report.
                if (info.statusType == 1) {
                    AudioPlayer.InstanceHolder.instance.listener = this;
                    AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.lianxi, true);
                    tipHelper.setContent(getResources().getString(R.string.no_class1));
                    return;
                }
                ClassCoursePresenter classCourseDetailsPresenter =
                        (ClassCoursePresenter) presenter;
                // Requests this class's homework for the stored login id, which is null here when
                // absent; HomeWorkCallback receives the result, and no screen opens from this
                // method.
                classCourseDetailsPresenter.subscribe(
                        classCourseDetailsPresenter.api.getOneHomeWork(
                                courseDetail.classId,
                                PreferenceStore.getInstance().preferences
                                        .getString("loginid", null)),
                        new HomeWorkCallback(classCourseDetailsPresenter));

                break;
            case 4:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("course_status", courseStatus);
                    jsonObject.put("course_type", courseDetail.courseType);
                    // after_course is now minus the end time in seconds: end 1000 and now 1300
                    // give 300 seconds since the class ended.
                    jsonObject.put(
                            "after_course",
                            String.valueOf(
                                    System.currentTimeMillis() / 1000
                                            - Integer.valueOf(courseDetail.endTime)));
                    jsonObject.put("class_id", courseDetail.classId);
                    String str = jsonObject.toString();
                    ((ClassCoursePresenter)presenter).submitReport("revise_started", "复习开始", str);

                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                if (info.statusType == 1) {
                    AudioPlayer.InstanceHolder.instance.listener = this;
                    AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.review, true);
                    tipHelper.setContent(getResources().getString(R.string.no_class1));
                    return;
                }
                // 联网判断
                NetworkInfo networkInfo = FileUtils.getNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    showToastById(R.string.network_not_connected);
                    return;
                }
                // Stored before checking, so when the permission dialog appears the result handler
                // knows to resume this review and not the live room.
                pendingReview = info;
                if (!checkPermissions()) {
                    return;
                }
                // Same arguments as the resume path in onRequestPermissionsResult; the two calls
                // must stay in step.
                CourseReviewActivity.start(
                        this,
                        courseDetail.classId,
                        courseDetail.lessonId,
                        courseDetail.coverUrl,
                        info.statusType != 2,
                        courseDetail.courseType,
                        courseStatus);
                break;
            case 5:
                ((ClassCoursePresenter)presenter)
                        .submitReport("studyReport", "系统课-学习报告", null);
                if (info.statusType == 1) {
                    AudioPlayer.InstanceHolder.instance.listener = this;
                    AudioPlayer.InstanceHolder.instance.playResource(this, R.raw.studyreport, true);
                    tipHelper.setContent(getResources().getString(R.string.no_class2));
                    return;
                }
                // Opens the study report page with classId, the stored login id and lessonType.
                WebCurrencyActivity.launch(
                        this,
                        "https://e.course.example/course/studyReport?classId="
                                + courseDetail.classId
                                + "&studentId="
                                + PreferenceStore.getInstance().preferences
                                .getString("loginid", null)
                                + "&lessonType="
                                + courseDetail.lessonType);

                // 进入学习报告
                break;
        }

    }

    /**
     * Player callbacks are required by PlayerListener and left empty.
     */
    @Override
    public void onPrepared2(int duration) {}

    @Override
    public void onCompletion2(int duration) {}

    @Override
    public void onProgress(int position, int duration) {}

    @Override
    public void onStateChanged(int state) {}

    @Override
    public void onFinish() {}

    @OnClick({R.id.tv_lesson_preparation, R.id.tv_lesson_sheetmusic, R.id.tv_start_class})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_lesson_preparation:
                // Free space on the data partition is blockSize times available blocks divided by
                // 1024000: 4096 × 100000 = 409600000 bytes gives 400 and passes, while 200 or less
                // stops with a toast before any download.
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                long MB = (blockSize * availableBlocks) / 1024000;
                if (MB <= 200) {
                    showToastById(R.string.storage_equipment);
                    return;
                }

                ((ClassCoursePresenter)presenter).enterRoom(courseDetail.classId, true);

                ((ClassCoursePresenter)presenter).submitReport("download", "系统课-下载课件", null);

                break;
            case R.id.tv_lesson_sheetmusic: // 查看乐谱
                ((ClassCoursePresenter)presenter)
                        .submitReport("sheet_viewed", "查看乐谱", null);
                // sheetPath goes through as it is, null included.
                OpenPDFActivity.start(this, sheetPath);
                break;
            case R.id.tv_start_class:
                // Clearing it makes a later permission result enter the live room and not open a
                // review.
                pendingReview = null;
                if (!checkPermissions()) {
                    return;
                }
                ((ClassCoursePresenter)presenter).enterRoom(courseDetail.classId, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reads the extra again when the field is null; initView has already closed the screen
        // when the extra itself is missing.
        if (courseDetail == null) {
            courseDetail =
                    (HomeCourse.HomeCourseDetailed)
                            getIntent().getSerializableExtra("homecourse");
        }
        ClassCoursePresenter classCourseDetailsPresenter =
                (ClassCoursePresenter) presenter;
        String classId = courseDetail.classId;

        String uid = PreferenceStore.getInstance().preferences.getString("loginid", "");
        // Without a stored login id only a toast is shown and no request is made.
        if (TextUtils.isEmpty(uid)) {
            classCourseDetailsPresenter.value.showToastById(R.string.please_login);
            return;
        }
        // The loading dialog is shown before the request; ClassCourseDetailsCallback receives the
        // reply.
        classCourseDetailsPresenter.value.showLoadingDialog();
        classCourseDetailsPresenter.subscribe(
                classCourseDetailsPresenter.api.getCourseDetail(uid, classId),
                new ClassCourseDetailsCallback(classCourseDetailsPresenter));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        getApplication();
    }

    /**
     * Opens the details of a lesson the caller knows only by its fields (the trial class room when
     * it ends or the user is signed in elsewhere); from is 1 class end, 2 signed in elsewhere.
     */
    public static void start(Context context, String classId, String lessonId, String coverUrl, String teacherAvatar, int courseType,
                             String lessonName, String teacherName, String startTime, String endTime, int from) {
        // HomeCourseDetailed is an inner class, so an outer HomeCourse instance is made only to
        // create it; fields not passed keep their defaults.
        HomeCourse.HomeCourseDetailed course = new HomeCourse().new HomeCourseDetailed();
        course.classId = classId;
        course.lessonId = lessonId;
        course.coverUrl = coverUrl;
        course.teacherAvatar = teacherAvatar;
        course.courseType = courseType;
        course.lessonName = lessonName;
        course.teacherName = teacherName;
        course.startTime = startTime;
        course.endTime = endTime;
        start(context, course);
    }

    public static void start(Context context, HomeCourse.HomeCourseDetailed homeCourseDetailed) {
        // Stores the course under the key that initView and onResume read.
        Intent intent = new Intent(context, ClassCourseDetailsActivity.class);
        intent.putExtra("homecourse", homeCourseDetailed);
        context.startActivity(intent);
    }

    /**
     * Returns true only when all four permissions are already granted; otherwise it asks for the
     * missing ones under code 4096 and returns false, and the caller's step resumes in
     * onRequestPermissionsResult.
     */
    public final boolean checkPermissions() {
        boolean perCamera = true;
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            perCamera = false;
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.CAMERA");
            perCamera = false;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO")
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.RECORD_AUDIO");
            perCamera = false;
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
            perCamera = false;
        }
        // The system dialog is requested only when something is missing.
        if (permissionList.size() != 0) {
            ActivityCompat.requestPermissions(
                    this,
                    permissionList.toArray(new String[] {}),
                    4096);
        }
        return perCamera;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the base class.
        if (requestCode == 4096) {
            permissionGrantedCount = 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    permissionGrantedCount++;
                }
            }
            // The first denied permission, in the order they were requested, shows its toast and
            // ends the handler: with camera and microphone both denied, only the camera toast
            // appears. An empty grant array counts every entry as denied.
            for (int index = 0; index < permissions.length; index++) {
                // only denied permissions get an error message
                if (index < grantResults.length
                        && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                String permission = permissions[index];
                if (permission.equals("android.permission.CAMERA")) {
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    return;
                } else if (permission.equals("android.permission.RECORD_AUDIO")) {
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    return;
                } else if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                    showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
                    return;
                }
            }

            // The chosen step goes on only when every permission in this result was counted as
            // granted: the review that asked, else the live room.
            if (permissionGrantedCount == permissions.length && pendingReview != null) {
                CourseReviewActivity.start(
                        this,
                        courseDetail.classId,
                        courseDetail.lessonId,
                        courseDetail.coverUrl,
                        pendingReview.statusType != 2,
                        courseDetail.courseType,
                        courseStatus);
            } else if (permissionGrantedCount == permissions.length) {
                ((ClassCoursePresenter)presenter).enterRoom(courseDetail.classId, false);
            } else {
                // Reached when some result was not granted but none of the four names matched in
                // the loop above.
                showToastById(R.string.rtc_permisson_error_tip);
            }
        }
    }

    /**
     * Ended (2) greys out and disables both buttons and shows the ended text on the start button;
     * any other status enables them with their normal backgrounds.
     */
    public void updateCourseButtons() {
        if (courseStatus == 2) {
            if (tv_lesson_preparation != null) {
                tv_lesson_preparation.setBackground(
                        ContextCompat.getDrawable(this, R.mipmap.btn_gary_nomal));
                tv_lesson_preparation.setEnabled(false);
            }
            if (tv_start_class != null) {
                tv_start_class.setEnabled(false);
                tv_start_class.setBackground(
                        ContextCompat.getDrawable(this, R.mipmap.btn_login_nomal));
                tv_start_class.setText("课程已结束");
            }
        } else {
            tv_lesson_preparation.setEnabled(true);
            tv_lesson_preparation.setBackground(
                    ContextCompat.getDrawable(this, R.mipmap.ic_cancel_btn));
            tv_start_class.setEnabled(true);
            tv_start_class.setBackground(
                    ContextCompat.getDrawable(this, R.mipmap.btn_long_orange));
        }
    }

    /**
     * Download-only entry of the courseware loader: it compares the local copy with the remote zip
     * and downloads what is missing, without entering the class.
     */
    public void checkFileAndDown(ClassRoomStatus status) {
        LoadCoursewareActivity.start(this, status, false, false);
    }

    /**
     * Shows the enter-room dialog with the given texts; listener, when not null, replaces the
     * button's default dismiss.
     */
    public void showDialog(boolean cancelable, String title, String content, String buttonText, View.OnClickListener listener) {
        // Texts are set on every call because the one dialog is shared by every message.
        menuPresenter.titleText.setText(title);
        menuPresenter.setContentText(content);
        menuPresenter.okText.setText(buttonText);
        if (listener != null) {
            menuPresenter.okText.setOnClickListener(listener);
        }
        // cancelable decides whether back and outside taps close the dialog.
        menuPresenter.dialog.setCancelable(cancelable);
        menuPresenter.showDialog();
    }

    /**
     * Opens the live room only when a room id and class id are known, entry is allowed, and
     * MyApplication reports no AttendClassActivityNew already running; the report is sent only
     * once all these pass.
     */
    public void enterRoom(ClassRoomStatus status, boolean lessonType) {
        if (TextUtils.isEmpty(pendingRoomId) || TextUtils.isEmpty(classId) || !canEnterRoom) {
            return;
        }
        if (MyApplication.hasActivity("AttendClassActivityNew")) {
            return;
        }
        ((ClassCoursePresenter)presenter).submitReport("startRoom", "系统课-进入教室", "进入成功");

        // The landscape loader receives lessonType unchanged, with true as its last argument where
        // checkFileAndDown passes false.
        LoadCoursewareLandscapeActivity.start(this, status, lessonType, true);
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs after the intro view's layout so that line breaks are known before the text
                // is cut.
                @Override
                public void onGlobalLayout() {
                    // A layout pass during finishing does nothing, so no task is posted for a
                    // closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    tv_class_info.setText(courseIntro);
                    ellipsizeTask = new EllipsizeTask(tv_class_info, courseIntro);
                    // Posting defers the cut until the full text just set has been laid out.
                    tv_class_info.post(ellipsizeTask);
                    // Removes itself so later layout passes do not cut the text again.
                    tv_class_info
                            .getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
            };
    public ClickableSpan moreSpan =
            new ClickableSpan() {
                // Tapping the tail opens a dialog holding the whole intro.
                @Override
                public void onClick(View widget) {
                    ClassInfoDialog classInfoDialog = new ClassInfoDialog(activity);
                    classInfoDialog.setContent(courseIntro);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the link colour given by the spans below and drops the default
                    // underline.
                    ds.setUnderlineText(false);
                }
            };

    /** 文本截取方式 */
    public class EllipsizeTask implements Runnable {
        /**
         * Cuts the laid-out intro to its first eight lines, ending in a clickable tail.
         */
        public TextView textView;
        public String text;

        public EllipsizeTask(TextView textView, String text) {
            this.textView = textView;
            this.text = text;
        }

        @Override
        public void run() {
            // No view or empty text leaves the view as it is.
            if (textView == null || TextUtils.isEmpty(text)) {
                return;
            }
            TextView view = textView;
            // Line offsets come from the laid-out text, which is courseIntro as set by
            // globalLayoutListener, so they index it directly.
            String origin = courseIntro;
            Layout layout = view.getLayout();
            int lineCount = view.getLineCount();
            String showText = "";
            // Text of eight lines or fewer is left whole.
            if (lineCount > 8) {
                try {
                    StringBuffer sb = new StringBuffer();
                    for (int index = 0; index < 8; index++) {
                        int start = layout.getLineStart(index);
                        int end = layout.getLineEnd(index);
                        sb.append(origin, start, end);
                        if (index > 6) {
                            if (end - start > 8) {

                                showText = sb.substring(0, sb.length() - 8) + "  更多..";
                            } else {
                                showText = sb.substring(0, sb.length() - 1) + "  更多..";
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
            // 获得textView的行数
            int textViewLine = textView.getLineCount();
            // Needs a built tail (longer than 5 characters) and still more than eight lines.
            if (showText.length() > 5 && textViewLine > 8) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if ("更多..".equals(showText.substring(showText.length() - 4, showText.length()))) {
                    ssb.append(showText);
                    // From length-5 to length-2 covers the second space and the two characters
                    // before the dots: clickable, bold and coloured.
                    ssb.setSpan(
                            moreSpan,
                            showText.length() - 5,
                            showText.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            showText.length() - 5,
                            showText.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FFB62B")),
                            showText.length() - 5,
                            showText.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // An image span draws only within the bounds set on its drawable, so they are
                    // set to its minimum size.
                    Drawable drawable = getDrawable(R.mipmap.ic_more_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The last two characters, the dots, are drawn as the arrow image.
                    ssb.setSpan(
                            new CenteredImageSpan(drawable),
                            showText.length() - 2,
                            showText.length(),
                            1);
                }
                textView.setText(ssb);
            }
        }
    }
}
