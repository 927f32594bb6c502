/*
 * Shows the menu of sing-and-dance tasks for one lesson and opens the screen behind each item.
 * Course data comes either from a HomeCourseDetailed extra or from separate string extras, and
 * loadIntentData copies it into fields used by every later call. Menu loading, resource requests
 * and tracking go through SingDanceMasterPresenter. openGradesWithRecording and openWebReport are
 * this activity's public entry points for opening the grades and report screens. A start time
 * saved in preferences at load is read back in onDestroy to report how long the screen stayed
 * open.
 */
package com.cybetra.vipsing.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.SingDanceMenuAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.cybetra.vipsing.modle.SingDanceMenuModel;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;

import app.network.GameService;
import app.rx.ApiRequester;
import app.rx.ErrorConsumer;
import app.rx.ResponseConsumer;
import app.common.core.prefs.PreferenceStore;
import app.presenter.SingDanceMasterCallback;
import app.presenter.SingDanceMasterPresenter;
import app.media.ClickUtils;
import app.media.AudioPlayer;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives menu taps from SingDanceMenuAdapter and sound callbacks from AudioPlayer. Most of those
 * callbacks are left empty.
 */
public class SingDanceMasterActivity extends BaseActivity implements SingDanceMenuAdapter.OnMenuClickListener, AudioPlayer.PlayerListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Overlay that is hidden for good on this lesson once the user dismisses it or opens the
     * report from it.
     */
    @BindView(R.id.cl_sdm_see)
    public ConstraintLayout cl_sdm_see;
    /**
     * classId, coverUrl, lessonId and lessonName are filled once by loadIntentData and then passed
     * to every child screen and request. Each stays null if its extra was absent.
     */
    public String classId;
    public String coverUrl;
    public String lessonId;
    public String lessonName;

    @BindView(R.id.rv_sdm_menu)
    public RecyclerView rv_sdm_menu;
    /**
     * Passed through unchanged to SingDanceGradesActivity.launch.
     */
    public Boolean firstReview = false;
    public PracticeMusicResource musicResource;
    /**
     * Id of the last sing item whose resource request was started. openGradesWithRecording reads
     * it back.
     */
    public String selectedItemId;

    /**
     * The whole course object goes under "homecourse". loadIntentData, onKeyDown and the back
     * button all test for that extra to decide how to behave.
     */
    public static void startWithCourse(Context context, HomeCourse.HomeCourseDetailed homeCourseDetailed, int courseStatus) {
        context.startActivity(new Intent(context, SingDanceMasterActivity.class).putExtra("homecourse", homeCourseDetailed).putExtra("courseStatus", courseStatus));
    }

    public static void startWithLesson(Context context, String classId, String lessonId, String imgUrl, boolean firstReview, int courseType, int courseStatus, String text) {
        context.startActivity(new Intent(context, SingDanceMasterActivity.class).putExtra("imgurl", imgUrl).putExtra("classid", classId).putExtra("lessonid", lessonId).putExtra("firstreview", firstReview).putExtra("courseStatus", courseStatus).putExtra("courseType", courseType).putExtra("text", text));
    }

    /**
     * Handles three ids: the report button on the overlay, the back button, and the overlay's
     * dismiss button. Any other id is ignored.
     */
    @OnClick
    public void onClickListen(View view) {
        int id = view.getId();
        if (id != R.id.iv_evaluate_dismiss) {
            if (id != R.id.iv_goback) {
                // Only this branch is guarded against fast repeated clicks.
                if (id == R.id.iv_sdm_see && !ClickUtils.isFastClick()) {
                    this.cl_sdm_see.setVisibility(View.GONE);
                    // The key is "see" plus the lesson id, so lessonId "42" gives "see42". This
                    // marks the overlay as seen for that lesson only.
                    PreferenceStore.getInstance().putBoolean("see" + this.lessonId, true);
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://app.example/task/combinedReport?uid=");
                    // The login id defaults to an empty string, so the report URL is still built,
                    // with an empty uid, when no one is logged in.
                    sb.append(PreferenceStore.getInstance().preferences.getString("loginid", ""));
                    sb.append("&classId=");
                    sb.append(this.classId);
                    sb.append("&isSingDance=1");
                    WebCurrencyActivity.start(this, sb.toString());
                    return;
                }
                return;
            }
            // Before finishing, the course details screen is reopened from the "homecourse" extra,
            // when there is one, if it is not already open.
            if (!MyApplication.isActivityOpen("ClassCourseDetailsActivity") && getIntent().getSerializableExtra("homecourse") != null) {
                ClassCourseDetailsActivity.start(this, (HomeCourse.HomeCourseDetailed) getIntent().getSerializableExtra("homecourse"));
            }
            finish();
            return;
        }
        // Dismissing hides the overlay and records the same flag as the report button, without
        // opening the report.
        this.cl_sdm_see.setVisibility(View.GONE);
        PreferenceStore.getInstance().putBoolean("see" + this.lessonId, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AudioPlayer.Holder.INSTANCE.listener == this) {
            AudioPlayer.Holder.INSTANCE.listener = null;
        }
        // The start time is written by loadIntentData, and this read defaults to 0 if it is
        // missing.
        long startTime = PreferenceStore.getInstance().preferences.getLong("app_sing_duration", 0L);
        // stay duration in seconds
        String duration = "" + (System.currentTimeMillis() - startTime) / 1000L;
        // The stay is reported only when a login id is stored and non-empty.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null)) && PreferenceStore.getInstance().preferences.getString("loginid", null).length() > 0) {
            // Fire-and-forget: the subscription is not kept, and its result goes only to the
            // shared ResponseConsumer and ErrorConsumer. The event uses type "3" and key
            // "game_total_time".
            FileUtils.getRetrofit().create(GameService.class).reportStatistics(PreferenceStore.getInstance().preferences.getString("loginid", "0"), "3", "game_total_time", "唱跳达人总停留时间", duration).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(ResponseConsumer.INSTANCE, ErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. The details screen is restored only for a course launch, and
        // when it is not already open.
        if (keyCode == 4 && !MyApplication.isActivityOpen("ClassCourseDetailsActivity") && getIntent().getSerializableExtra("homecourse") != null) {
            ClassCourseDetailsActivity.start(this, (HomeCourse.HomeCourseDetailed) getIntent().getSerializableExtra("homecourse"));
        }
        // Always passes the key on, so the default back handling still closes this screen.
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * These listener callbacks are empty, so this screen does not react to index, progress, range,
     * ready or state events.
     */
    @Override
    public void onPrepared2(int duration) {
    }

    @Override
    public void onCompletion2(int duration) {
    }

    @Override
    public void onProgress(int elapsedTime, int percentage) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4096 is checked. One denied result (non-zero, not PERMISSION_GRANTED)
        // shows a single toast and stops. Nothing here resumes the item that was tapped, so the
        // user must tap it again.
        if (requestCode == 4096) {
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    showToast(R.string.rtc_permisson_error_tip);
                    return;
                }
            }
        }
    }

    @Override
    public void onRestart() {
        // Reloads the menu every time the user comes back to this screen, so lock states changed
        // by a child screen are fetched again.
        super.onRestart();
        ((SingDanceMasterPresenter) this.presenter).loadMenuList(this.lessonId, this.classId);
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * skipType 1 starts the singing flow after permission checks. Type 2 opens
     * DancerLoadingActivity and type 3 opens DancerSynthesisActivity, each only when the item is
     * unlocked. Any other type is ignored.
     */
    public void onMenuItemClick(SingDanceMenuModel singDanceMenuModel) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int skipType = singDanceMenuModel.skipType;
        if (skipType != 1) {
            if (skipType != 2) {
                if (skipType != 3) {
                    return;
                }
                if (singDanceMenuModel.unlocked) {
                    DancerSynthesisActivity.start(this, this.lessonId, this.coverUrl, this.lessonName);
                    return;
                }
                // For a locked item the callback is set and the current sound stopped. Control
                // then falls through to the shared lock hint below.
                AudioPlayer.Holder.INSTANCE.listener = this;
                AudioPlayer.Holder.INSTANCE.stop();
            } else {
                if (singDanceMenuModel.unlocked) {
                    DancerLoadingActivity.start(this, String.valueOf(singDanceMenuModel.id), this.classId, this.lessonId, this.coverUrl);
                    return;
                }
                AudioPlayer.Holder.INSTANCE.listener = this;
                AudioPlayer.Holder.INSTANCE.stop();
            }
            // locked item: play the lock hint
            AudioPlayer.Holder.INSTANCE.listener = this;
            // Played only after the stop above, so the hint never overlaps an earlier sound from
            // the same player.
            AudioPlayer.Holder.INSTANCE.play(this, R.raw.music_lock_tip, true);
            showToast(R.string.homework_lock_tip);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ArrayList<String> arrayList = new ArrayList<>();
        // Collects every required permission not yet granted (0 is PERMISSION_GRANTED) so they can
        // be requested in one batch.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            arrayList.add("android.permission.RECORD_AUDIO");
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // The Bluetooth scan, advertise and connect permissions are runtime permissions only from
        // API 31, so they are checked only there.
        if (sdkInt >= 31) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") != 0) {
                arrayList.add("android.permission.BLUETOOTH_SCAN");
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_ADVERTISE") != 0) {
                arrayList.add("android.permission.BLUETOOTH_ADVERTISE");
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                arrayList.add("android.permission.BLUETOOTH_CONNECT");
            }
        }
        boolean allGranted = true;
        // If anything is missing, the permissions are requested and this tap does nothing more.
        // selectedItemId keeps its old value.
        if (arrayList.size() != 0) {
            requestPermissionList(arrayList);
            allGranted = false;
        }
        if (allGranted) {
            // Stored before the request so openGradesWithRecording later pairs the recording with
            // this item.
            this.selectedItemId = singDanceMenuModel.id;
            SingDanceMasterPresenter masterPresenter = (SingDanceMasterPresenter) this.presenter;
            // Shows loading before the request. addSubscription ties the request to the presenter,
            // and SingDanceMasterCallback receives the result.
            masterPresenter.activity.showLoading(false, true);
            masterPresenter.addSubscription(masterPresenter.apiService.getMusicResource(PreferenceStore.getInstance().preferences.getString("loginid", null), this.selectedItemId, this.classId), new SingDanceMasterCallback(masterPresenter));
        }
    }

    public void openGradesWithRecording(File file) {
        // The file must be non-null, because its absolute path is read directly.
        SingDanceGradesActivity.launch(this, this.musicResource, this.selectedItemId, this.classId, this.coverUrl, file.getAbsolutePath(), this.lessonId, this.firstReview);
    }

    public void openWebReport(int type) {
        // 1 opens the user's works list. Any other value opens the combined report for this class,
        // and both choices are tracked as page views first.
        if (type == 1) {
            ((SingDanceMasterPresenter) this.presenter).trackPage(this.classId, "musicScoring", "我的作品列表");
            StringBuilder sb = new StringBuilder();
            sb.append("https://app.example/myWorksList?loginUserId=");
            sb.append(PreferenceStore.getInstance().preferences.getString("loginid", ""));
            WebCurrencyActivity.start(this, sb.toString());
            return;
        }
        ((SingDanceMasterPresenter) this.presenter).trackPage(this.classId, "musicScoring", "学习报告");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("https://app.example/task/combinedReport?uid=");
        sb2.append(PreferenceStore.getInstance().preferences.getString("loginid", ""));
        sb2.append("&classId=");
        sb2.append(this.classId);
        sb2.append("&isSingDance=1");
        WebCurrencyActivity.start(this, sb2.toString());
    }

    /**
     * Every cast of this.presenter in this class relies on this method returning a
     * SingDanceMasterPresenter.
     */
    @Override
    public ApiRequester createPresenter() {
        return new SingDanceMasterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_master;
    }

    @Override
    public void initView() {
        // 0 is SCREEN_ORIENTATION_LANDSCAPE, and 2 is OVER_SCROLL_NEVER for the menu list.
        setRequestedOrientation(0);
        this.rv_sdm_menu.setOverScrollMode(2);
    }

    public boolean isImmersive() {
        return true;
    }

    public boolean isTitleHidden() {
        return false;
    }

    @Override
    public void initData() {
        // The course object wins when present. Otherwise the separate extras from startWithLesson
        // are used.
        if (getIntent().getSerializableExtra("homecourse") != null) {
            HomeCourse.HomeCourseDetailed homeCourseDetailed = (HomeCourse.HomeCourseDetailed) getIntent().getSerializableExtra("homecourse");
            this.classId = homeCourseDetailed.classId;
            this.lessonName = homeCourseDetailed.lessonName;
            this.lessonId = homeCourseDetailed.lessonId;
            this.coverUrl = homeCourseDetailed.coverUrl;
        } else {
            this.classId = getIntent().getStringExtra("classid");
            this.lessonName = getIntent().getStringExtra("text");
            this.lessonId = getIntent().getStringExtra("lessonid");
            this.coverUrl = getIntent().getStringExtra("imgurl");
            this.firstReview = getIntent().getBooleanExtra("firstreview", true);
            getIntent().getIntExtra("courseType", 0);
        }
        getIntent().getIntExtra("courseStatus", 0);
        ((SingDanceMasterPresenter) this.presenter).trackEvent("game_homepage", "唱跳达人列表页", null);
        ((SingDanceMasterPresenter) this.presenter).trackPage(this.classId, "musicScoring", "唱跳达人列表页");
        ((SingDanceMasterPresenter) this.presenter).loadMenuList(this.lessonId, this.classId);
        // Records when the screen was opened so onDestroy can compute the stay.
        PreferenceStore appPreferences = PreferenceStore.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        appPreferences.editor.putLong("app_sing_duration", currentTimeMillis);
        // commit writes synchronously, so the start time is already stored when this method
        // returns.
        appPreferences.editor.commit();
    }
}
