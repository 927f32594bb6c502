/*
 * Shows one scheduled OMO course and routes the user from it into the classroom, preview video,
 * sheet music or homework. initData reads homeCourse, which initView sets from the launch extra,
 * so initView must run first. initData then requests the course detail through
 * CourseEnterPresenter and subscribes to RxBus, so that a "classcourserefresh" event marks the
 * course finished and redraws the start button. Both buttons go through
 * CourseEnterPresenter.enterClassRoom. The start button first needs camera, microphone and storage
 * permissions, and onRequestPermissionsResult resumes that path once the user answers. The class
 * info text is cut down after layout, and a clickable trailing span opens the full text in a
 * dialog.
 */
package com.cybetra.vipsing.ui.homepage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.TextDrawable;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.ClassCourseObserver;
import app.presenter.ClassOmoUpCallback;
import app.presenter.CourseEnterPresenter;
import app.ui.dialog.ClassInfoDialog;
import app.ui.dialog.EnterRoomDialog;
import app.ui.dialog.ToastDialog;
import app.media.AppLog;
import app.media.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***********
 * 功能描述: OMO UP 排课课程
 ***********/
public class ClassCourseOmoUpActivity extends BaseActivity implements ClassDetailsMenuAdapter.OnMenuClickListener{
    @BindView(R.id.iv_my_top)
    public ImageView iv_my_top;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.tv_class_type)
    public TextView tv_class_type;
    @BindView(R.id.tv_course_name)
    public TextView tv_course_name;
    @BindView(R.id.tv_coursedetails_time)
    public TextView tv_coursedetails_time;
    @BindView(R.id.tv_class_info)
    public TextView tv_class_info;
    @BindView(R.id.tv_lesson_preparation_bg)
    public View tv_lesson_preparation_bg;
    @BindView(R.id.tv_lesson_preparation)
    public TextView tv_lesson_preparation;
    @BindView(R.id.tv_class_num)
    public TextDrawable tv_class_num;
    @BindView(R.id.iv_teacher_head)
    public ImageView iv_teacher_head;
    @BindView(R.id.tv_teacher_name)
    public TextView tv_teacher_name;
    @BindView(R.id.iv_student_head)
    public ImageView iv_student_head;
    @BindView(R.id.tv_student_name)
    public TextView tv_student_name;
    @BindView(R.id.rv_menu_view)
    public RecyclerView rv_menu_view;//菜单
    @BindView(R.id.tv_start_class)
    public TextView tv_start_class;
    public ToastDialog toaster2;//提示
    public EnterRoomDialog navigator;//跳转
    public ClassInfoDialog infoDialog;//课程详情
    public String classInfo;//课程详情
    public String classId;
    public String lessonId;//课ID
    /**
     * Only the value 2 is ever tested: it disables the start button and unlocks the homework menu
     * item, and the RxBus refresh event is what sets it here.
     */
    public int courseStatus;//2 已上完课
    /**
     * Read by both buttons, the menu, handleWorkResult and openClassroom for classId, lessonId,
     * lessonName and musicScore; none of them checks it for null, so it must be set before any of
     * them runs.
     */
    public ClassRoomStatus roomStatus;//加入房间状态
    public HomeCourse.HomeCourseDetailed homeCourse;

    /**
     * Reset to zero on each permission result, then compared with the number of requested
     * permissions to decide whether to enter the room.
     */
    public int grantedPermissionCount = 0;
    public List<ClassDetailsMenuModel> menuModels;

    /**
     * Every use of presenter in this activity casts it to CourseEnterPresenter, so the type
     * returned here must stay that class.
     */
    @Override
    public ApiRequester createPresenter() {
        return new CourseEnterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_omo_up;
    }

    /**
     * Both buttons enter the room of roomStatus.classId: lesson preparation passes true to
     * enterClassRoom, and starting class passes false.
     */
    @OnClick({R.id.tv_lesson_preparation, R.id.tv_start_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lesson_preparation:
                ((CourseEnterPresenter) presenter).enterClassRoom(roomStatus.classId,true);
                break;
            case R.id.tv_start_class:
                //动态申请权限
                boolean isPermission = true;
                // Collects each of the four runtime permissions not yet granted; if only the
                // camera is missing, the list holds one entry and only that one is requested.
                List<String> missingPermissions = new ArrayList<String>();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(Manifest.permission.CAMERA);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(Manifest.permission.RECORD_AUDIO);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (missingPermissions.size() == 0) {
                    isPermission = true;
                } else {
                    isPermission = false;
                    //请求权限方法
                    String[] temp = new String[missingPermissions.size()];
                    missingPermissions.toArray(temp);
                    // Entry is skipped on this path, so the room is only entered after the user
                    // answers; the code 0x1000 is matched in onRequestPermissionsResult, which
                    // enters the room once all requested permissions are granted.
                    ActivityCompat.requestPermissions(this, temp, 0x1000);
                }
                if (isPermission) {
                    ((CourseEnterPresenter) presenter).enterClassRoom(roomStatus.classId,false);
                }
                break;
        }
    }

    /**
     * Dispatches on the menu model's status code: buildMenu creates 1 for the preview page, opened
     * in a web view keyed by lessonId, and 2 for the sheet-music PDF; 3 fetches homework.
     */
    @Override
    public void onItemClick(ClassDetailsMenuModel model) {
        switch (model.status){
            case 1://预习视频
                WebCurrencyActivity.launch(this,"https://course.example/omo/courseDetail?lessonId="+roomStatus.lessonId);
                break;
            case 2:
                //乐谱
                OpenPDFActivity.start(ClassCourseOmoUpActivity.this,roomStatus.musicScore);
                break;
            case 3:
                //作业
                if (courseStatus != 2){
                    toaster2.setContent(getResources().getString(R.string.no_class1));
                    return;
                }
                CourseEnterPresenter cp = (CourseEnterPresenter)presenter;
                String workClassId = roomStatus.classId;
                // Requests homework for this class and the stored login id, which is null when
                // none is stored; the response is handled by ClassOmoUpCallback.
                cp.subscribe(cp.api.getOmoHomework(workClassId,PreferenceStore.getInstance().preferences.getString("loginid", null)),new ClassOmoUpCallback(cp));
                break;
        }
    }

    /**
     * With no stored login id, it only shows the please-login toast and skips the detail request;
     * otherwise it shows a loading dialog until ClassCourseObserver handles the OMO detail
     * response.
     */
    @Override
    public void initData() {
        CourseEnterPresenter cp = (CourseEnterPresenter) presenter;
        String courseClassId = homeCourse.classId;
        //未登录时提示登录
        if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", ""))) {
            cp.value.showToastById(R.string.please_login);
        } else {
            cp.value.showLoadingDialog();
            cp.subscribe(cp.api.getOmoDetail(PreferenceStore.getInstance().preferences.getString("loginid", null), courseClassId), new ClassCourseObserver(cp));
        }

        // Listens to every RxBus event and stores its Disposable in the inherited disposable
        // field; only String payloads are inspected, and errors and completion are ignored.
        RxBus.getInstance().ofType(Object.class).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                if (o instanceof String){
                    //课程列表刷新-显示为下课状态
                    if (o.equals("classcourserefresh")){
                        courseStatus = 2;
                        updateStartButton();
                    }else if (o.equals("doctordoworkfinish")){
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requires the course under the "homecourse" extra that start puts in; it also creates the
     * toast and room dialogs that later handlers use without null checks.
     */
    @Override
    public void initView() {
        menuModels = new ArrayList<>();
        homeCourse = (HomeCourse.HomeCourseDetailed) getIntent().getSerializableExtra("homecourse");
        classId = homeCourse.classId;
        rv_menu_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        navigator = new EnterRoomDialog(this);
        toaster2 = new ToastDialog(this);//提示
    }

    /**
     * Finished state (courseStatus 2) disables the start button, hides both lesson-preparation
     * views, greys the background and relabels the button; any other value re-enables it with the
     * orange background.
     */
    public void updateStartButton() {
        if (courseStatus == 2){
            if (tv_start_class != null){
                //已上完课
                tv_start_class.setEnabled(false);
                tv_lesson_preparation.setVisibility(View.GONE);
                tv_lesson_preparation_bg.setVisibility(View.GONE);
                tv_start_class.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_login_nomal));
                tv_start_class.setText("课程已结束");
            }
        }else {
            //未下课
            tv_start_class.setEnabled(true);
            tv_start_class.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_long_orange));
        }
    }

    /**
     * The status codes 1 and 2 set here are the keys onItemClick switches on; entries are appended
     * to menuModels, so a second call would show duplicates.
     */
    public void buildMenu() {
        ClassDetailsMenuModel  detailsMenuModel = new ClassDetailsMenuModel();
        detailsMenuModel.title = "预习视频";
        detailsMenuModel.picid = R.mipmap.ic_class_video;
        detailsMenuModel.status = 1;
        menuModels.add(detailsMenuModel);

        ClassDetailsMenuModel detailsMenuModel3 = new ClassDetailsMenuModel();
        detailsMenuModel3.title = "乐谱";
        detailsMenuModel3.picid = R.mipmap.ic_class_audio;
        detailsMenuModel3.status = 2;
        menuModels.add(detailsMenuModel3);

        initMenu(menuModels);
    }

    /**
     * Lays the entries out in a four-column grid, so the two entries fill half of one row, and
     * registers this activity as the adapter's click listener.
     */
    public void initMenu(List<ClassDetailsMenuModel> menuModels) {
        ClassDetailsMenuAdapter menuListAdapter = new ClassDetailsMenuAdapter(rv_menu_view,menuModels);
        rv_menu_view.setLayoutManager(new GridLayoutManager(this, 4));
        rv_menu_view.setAdapter(menuListAdapter);
        menuListAdapter.itemClickListener2 = this;
    }

    /**
     * Sets the full class info once the view has been laid out, then posts ExpandTextRunnable so
     * its measuring sees that text already laid out. It then unregisters itself so later layouts
     * do not repeat this; while finishing it does nothing.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isFinishing()) {
                tv_class_info.setText(classInfo);
                layoutRunnable = new ExpandTextRunnable(tv_class_info, classInfo);
                tv_class_info.post(layoutRunnable);
                tv_class_info.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    /**
     * Launches the landscape courseware screen only when lessonId and classId are both non-empty
     * and no activity named OMOClassActivity is already open, so a second classroom is not stacked
     * on the first.
     */
    public void openClassroom(ClassRoomStatus data, boolean isClassroom) {
        if (!TextUtils.isEmpty(lessonId) && !TextUtils.isEmpty(classId)) {
            if (!MyApplication.hasActivity("OMOClassActivity")){
                LoadCoursewareLandscapeOMOActivity.start(this, data,isClassroom,true);
            }
        }
    }
    @Override
    public void onRestart() {
        super.onRestart();
        getApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo("OMOClassActivity", "onResume + " + System.currentTimeMillis());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLog.logInfo("OMOClassActivity", "requestCode + " + System.currentTimeMillis());

        // Only the code used in onClick is handled; results for any other request are ignored.
        if (requestCode == 0x1000) {
            grantedPermissionCount = 0;
            // Counts grants: for example, 3 granted out of 4 requested gives 3, which then fails
            // the equality check below.
            for (int iRet : grantResults) {
                if (iRet == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissionCount++;
                }
            }

            // Stops at the first denied permission that has a specific message and shows it
            // without entering the room; a result missing for an index counts as denied, and
            // denials with no specific message fall through to the generic tip.
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                int resId = 0;
                if (permission.equals(Manifest.permission.CAMERA)) {
                    resId = R.string.ERR_CAMERA_NOT_AUTHORIZED;
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    resId = R.string.ERR_MIC_NOT_AUTHORIZED;
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    resId = R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED;
                } else {
                    continue;
                }
                showToastById(resId);
                return;
            }

            // Enters the room only when the grant count equals the number of permissions asked.
            if (grantedPermissionCount == permissions.length) {
                ((CourseEnterPresenter) presenter).enterClassRoom(roomStatus.classId,false);
            } else {
                showToastById(R.string.rtc_permisson_error_tip);
            }
        }
    }

    public Runnable layoutRunnable;

    /**
     * Shortens the info text to its ellipsized form once it spans more than four lines, and styles
     * the last two characters as a bold orange clickable link.
     */
    public class ExpandTextRunnable implements Runnable {
        public TextView textView;
        public String text;

        public ExpandTextRunnable(TextView textView, String text) {
            this.textView = textView;
            this.text = text;
        }

        @Override
        public void run() {
            if (textView != null && !TextUtils.isEmpty(text)) {
                String lastText = ScreenUtils.getEllipsizedText(textView, classInfo);
                int count = textView.getLineCount();
                // Needs more than two characters so a two-character suffix can be taken; if the
                // suffix is not 更多, the ellipsized text is set without styling.
                if (lastText.length() > 2) {
                    if (count > 4) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        String substring = lastText.substring(lastText.length() - 2, lastText.length());
                        builder.append(lastText);
                        if ("更多".equals(substring)) {
                            builder.setSpan(moreSpan, lastText.length() - 2, lastText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//可点击的内容
                            // LinkMovementMethod is what lets the ClickableSpan receive taps on
                            // the TextView.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            builder.setSpan(new StyleSpan(Typeface.BOLD), lastText.length() - 2, lastText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7E00")), lastText.length() - 2, lastText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
                        }
                        textView.setText(builder);
                    }
                }
            }
        }
    }

    /**
     * Creates the info dialog on the first tap and reuses it after that, filling it with the full
     * classInfo; the underline is turned off so only bold and colour mark the link.
     */
    public ClickableSpan moreSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (infoDialog == null) {
                infoDialog = new ClassInfoDialog(activity);
            }
            infoDialog.setContent(classInfo);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    /**
     * 作业
     */
    public void handleWorkResult(int isDone, int type) {
        // type 0 stops with the no_class3 message. Otherwise a non-zero isDone opens the check
        // screen and zero opens the do screen, both keyed by roomStatus classId and lessonName.
        if (type == 0) {
            toaster2.setContent(getResources().getString(R.string.no_class3));
            return;
        }
        if (isDone != 0){
            CheckWorkOmoActivity.start(this, roomStatus.classId,roomStatus.lessonName);
        }else {
            DoWorkOmoActivity.start(this, roomStatus.classId,roomStatus.lessonName);
        }
    }

    /**
     * Puts the course under the "homecourse" extra, which is the key initView reads back.
     */
    public static void start(Context context, HomeCourse.HomeCourseDetailed course) {
        context.startActivity(new Intent(context, ClassCourseOmoUpActivity.class)
                .putExtra("homecourse", course));
    }
}
