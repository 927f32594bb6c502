/*
 * Runs the profile screen where the user sets sex, name, birthday or age and avatar, and can link
 * a WeChat account. An AvatarUploader presenter does the server work. Each onResume reloads the
 * student detail through PersonSetCallback, and the confirm button validates the form and sends
 * editStudent with PersonSetCallback2. Tapping the avatar opens the image selector with request
 * code 17. onActivityResult picks up that result, compresses the image on an IO thread and uploads
 * it on the main thread. initData must run before any tv_age tap, because it builds the date
 * picker that the tap shows.
 */
package com.cybetra.vipsing.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.AvatarUploader;
import app.presenter.PersonSetCallback;
import app.presenter.PersonSetCallback2;
import app.media.DateUtils;
import app.my.listener.AgePickListener;
import app.my.listener.PersonSetDialogListener;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import app.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import org.beahugs.imagepicker.permission.OnPermission;
import org.beahugs.imagepicker.permission.PermissionRequester;
import org.beahugs.imagepicker.utils.RequestConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.beahugs.imagepicker.ImageClipActivity;
import org.beahugs.imagepicker.ImageSelectorActivity;

/**
 * Profile-editing activity; its views are bound by PersonSetActivity_ViewBinding and its clicks
 * all arrive in onClick.
 */
public class PersonSetActivity
        extends BaseActivity {
    @BindView(R.id.bt_ok)
    public Button bt_ok;
    @BindView(R.id.iv_addwx_arrow)
    public ImageView iv_addwx_arrow;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.iv_my_top)
    public ImageView iv_my_top;
    @BindView(R.id.rb_man)
    public RadioButton rb_man;
    @BindView(R.id.rb_woman)
    public RadioButton rb_woman;
    @BindView(R.id.tv_addphonenum)
    public TextView tv_addphonenum;
    @BindView(R.id.tv_addwxnum)
    public TextView tv_addwxnum;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;
    @BindView(R.id.tv_name)
    public EditText tv_name;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.rb_group)
    public RadioGroup rb_group;
    @BindView(R.id.rl_birthday)
    public View rl_birthday;
    @BindView(R.id.rl_nick)
    public View rl_nick;
    /**
     * Must be non-empty for confirm to get past validation; nothing in this class assigns it, and
     * the picker listeners are given this activity.
     */
    public String birthday;
    /**
     * Sent unchanged as the age argument of editStudent.
     */
    public int age;
    /**
     * Set in initData and null-checked before use, so a missing service only skips hiding the
     * keyboard.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Built in initData; the tv_age branch calls show() without a null check, so it depends on
     * initData having run.
     */
    public TimePickerView timePicker;

    /**
     * Starts at 1 and is set to 2 before leaving for the image selector or the WeChat login; this
     * class never reads it.
     */
    public int pickerMode = 1;
    /**
     * Stays -1 until confirm passes validation, then holds 1 for man or 2 for woman.
     */
    public int sex = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ApiRequester createPresenter() {
        // The casts to AvatarUploader in onClick, onResume and onActivityResult rely on this being
        // the presenter type.
        return new AvatarUploader(this);
    }

    @Override
    public void initView() {
    }

    /**
     * Glide loads the URL, and StringUtils.prepareRequest applies request options before the image
     * goes into iv_head.
     */
    public void loadHead(String head) {
        com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(this).load(head);
        StringUtils.prepareRequest(requestBuilder).into(iv_head);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code that the avatar branch puts into config.requestCode and passes to
        // openActivity; a result with no Intent is ignored.
        if (requestCode == 17 && data != null) {
            // Only the first path is used, which fits the maxSelectCount of 1 set when the
            // selector is opened.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() > 0) {
                AvatarUploader personSetPresenter = (AvatarUploader) presenter;
                String url = list.get(0);
                // compress the picked image, then upload the result
                Observable.create(emitter -> AvatarUploader.compressImage(url, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> personSetPresenter.uploadAvatar(url, result), error -> { });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_information;
    }

    /**
     * rl_addwx 完善信息界面点击关联微信
     */
    @OnClick(value = {R.id.bt_ok, R.id.rl_addwx, R.id.iv_head, R.id.tv_edithead, R.id.tv_age, R.id.rl_addphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // -100 means no rule failed. The checks run in order and only the first failure is
                // shown, so a form with no sex chosen and an empty name shows just the sex
                // reminder.
                int tip = -100;
                if (!rb_man.isChecked() && !rb_woman.isChecked()) {
                    tip = R.string.improve_sex_remind;
                } else if (TextUtils.isEmpty(tv_name.getText())) {
                    tip = R.string.improve_name_remind;
                } else if (StringUtils.textLength(tv_name) > 20) {
                    tip = R.string.improve_nick_remind;
                } else if (TextUtils.isEmpty(birthday)) {
                    tip = R.string.improve_birthday_remind;
                }
                if (tip != -100) {
                    showToast(getString(tip));
                    return;
                }
                // Defaults to 2 because validation has already ensured one of the two buttons is
                // checked; a checked man button changes it to 1.
                int temp = 2;
                if (rb_man.isChecked()) {
                    temp = 1;
                }
                sex = temp;
                AvatarUploader personSetPresenter = (AvatarUploader) presenter;
                int currentAge = age;
                String name = StringUtils.textOf(tv_name).trim();
                // nothing is saved without a login token
                if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {
                    break;
                }
                // Sends loginid, the trimmed name, the presenter's current avatarUrl, the age and
                // the sex as a string ("1" or "2"); the callback gets the same name, sex and age.
                personSetPresenter.subscribe(personSetPresenter.api.editStudent(
                        PreferenceStore.getInstance().preferences.getString("loginid", null), name,
                        personSetPresenter.avatarUrl, currentAge, String.valueOf(temp)),
                        new PersonSetCallback2(personSetPresenter, name, temp, currentAge));
                break;
            case R.id.iv_head:
            case R.id.tv_edithead:
                pickerMode = 2;
                // Single selection with the camera allowed, preview on and no cropping, returning
                // under request code 17.
                RequestConfig config = new RequestConfig();
                config.useCamera = true;
                config.isCrop = false;
                config.isSingle = true;
                config.canPreview = true;
                config.maxSelectCount = 1;
                config.cropRatio = 0;
                config.requestCode = 17;
                if (config.onlyTakePhoto) {
                    config.useCamera = true;
                }
                // isCrop was set to false just above, so ImageSelectorActivity is the screen that
                // opens.
                if (config.isCrop) {
                    ImageClipActivity.openActivity(this, 17, config);
                    return;
                }
                ImageSelectorActivity.openActivity(this, 17, config);
                break;
            case R.id.rl_addwx:
                // Starts the WeChat login only when no "wechat" value is stored; otherwise the tap
                // does nothing.
                if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("wechat", null))) {
                    pickerMode = 2;
                    LoginWxActivity.start(this, 2);
                    return;
                }
                break;
            case R.id.tv_age:
                // Dismisses any keyboard open for tv_name so it does not cover the date picker
                // that show() opens next.
                InputMethodManager inputMethodManager2 = inputMethodManager;
                if (inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
                timePicker.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AvatarUploader personSetPresenter = (AvatarUploader) presenter;
        // The request repeats on every resume, so the screen is refreshed after returning from the
        // image selector or the WeChat login.
        personSetPresenter.subscribe(personSetPresenter.api.getStudentDetail(
                PreferenceStore.getInstance().preferences.getString("loginid", null)),
                new PersonSetCallback(personSetPresenter));
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the selectable date range.
        startDate.set(1960, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today, built from formatted year, month and day. The month has 1
        // subtracted because Calendar months count from zero, so a formatted "03" becomes index 2.
        endDate.set(Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "yyyy")), Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "MM")) - 1, Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "dd")));
        AgePickListener listener = new AgePickListener(this);
        PersonSetDialogListener dialogListener = new PersonSetDialogListener(this);
        // Only year, month and day columns are shown (the three true flags); hour, minute and
        // second are hidden.
        timePicker = new TimePickerBuilder(this, listener).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, dialogListener).setContentTextSize(11)
                .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setDividerColor(-3355444).build();
        // Asks for storage write permission; both callbacks are empty, so the answer does not
        // change anything here.
        PermissionRequester permissions = new PermissionRequester(this);
        permissions.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {

            }

            @Override
            public void noPermission(List<String> denied, boolean never) {

            }
        });
    }
}
