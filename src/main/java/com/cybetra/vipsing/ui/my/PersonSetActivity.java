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

import com.app.core.base.BasePresenter;
import app.common.core.prefs.PreferenceStore;
import com.app.core.presenter.GetUserInfoCallback;
import com.app.core.presenter.PersonSetPresenter;
import com.app.core.presenter.SaveUserInfoCallback;
import app.media.DateUtils;
import app.my.listener.AgePickListener;
import app.my.listener.PersonSetDialogListener;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.login.LoginWxActivity;

import f.c.a.a.a_2;
import f.e.a.j.f_2;
import f.g.a.b_2;

import g.a.h_2;

import j.a.a.u.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.beahugs.imagepicker.ImageClipActivity;
import org.beahugs.imagepicker.ImageSelectorActivity;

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
    public String birthday;
    public int age;
    public InputMethodManager inputMethodManager;
    public f_2 timePicker;

    public int pickerMode = 1;
    public int sex = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PersonSetPresenter(this);
    }

    @Override
    public void initView() {
    }

    public void loadHead(String head) {
        f.g.a.f_2 requestBuilder = b_2.a(this).d();
        requestBuilder.F = head;
        requestBuilder.J = true;
        a_2.a(requestBuilder).a(iv_head);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && list.size() > 0) {
                PersonSetPresenter personSetPresenter = (PersonSetPresenter) presenter;
                String url = list.get(0);
                // compress the picked image, then upload the result
                h_2.a(emitter -> PersonSetPresenter.compressImage(url, emitter)).b(g.a.v.a_2.b).a(g.a.p.a.a_2.a())
                        .a(result -> personSetPresenter.uploadAvatar(url, result), g.a.t.b.a_2.d, g.a.t.b.a_2.b,
                                g.a.t.b.a_2.c);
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
                int tip = -100;
                if (!rb_man.isChecked() && !rb_woman.isChecked()) {
                    tip = R.string.improve_sex_remind;
                } else if (TextUtils.isEmpty(tv_name.getText())) {
                    tip = R.string.improve_name_remind;
                } else if (a_2.a(tv_name) > 20) {
                    tip = R.string.improve_nick_remind;
                } else if (TextUtils.isEmpty(birthday)) {
                    tip = R.string.improve_birthday_remind;
                }
                if (tip != -100) {
                    showToast(getString(tip));
                    return;
                }
                int temp = 2;
                if (rb_man.isChecked()) {
                    temp = 1;
                }
                sex = temp;
                PersonSetPresenter personSetPresenter = (PersonSetPresenter) presenter;
                int currentAge = age;
                String name = a_2.b(tv_name);
                // nothing is saved without a login token
                if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("token", null))) {
                    break;
                }
                personSetPresenter.addSubscription(personSetPresenter.api.saveUserInfo(
                        PreferenceStore.getInstance().preferences.getString("loginid", null), name,
                        personSetPresenter.avatarUrl, currentAge, String.valueOf(temp)),
                        new SaveUserInfoCallback(personSetPresenter, name, temp, currentAge));
                break;
            case R.id.iv_head:
            case R.id.tv_edithead:
                pickerMode = 2;
                c_2 config = new c_2();
                config.b = true;
                config.a = false;
                config.e = true;
                config.f = true;
                config.g = 1;
                config.i = 0;
                config.k = 17;
                if (config.c) {
                    config.b = true;
                }
                if (config.a) {
                    ImageClipActivity.a(this, 17, config);
                    return;
                }
                ImageSelectorActivity.a(this, 17, config);
                break;
            case R.id.rl_addwx:
                if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("wechat", null))) {
                    pickerMode = 2;
                    LoginWxActivity.start(this, 2);
                    return;
                }
                break;
            case R.id.tv_age:
                InputMethodManager inputMethodManager2 = inputMethodManager;
                if (inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
                timePicker.d();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PersonSetPresenter personSetPresenter = (PersonSetPresenter) presenter;
        personSetPresenter.addSubscription(personSetPresenter.api.getUserInfo(
                PreferenceStore.getInstance().preferences.getString("loginid", null)),
                new GetUserInfoCallback(personSetPresenter));
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "yyyy")), Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "MM")) - 1, Integer.valueOf(DateUtils.formatTime(System.currentTimeMillis(), "dd")));
        AgePickListener listener = new AgePickListener(this);
        f.e.a.g.a_2 timePickerView = new f.e.a.g.a_2(2);
        timePickerView.B = this;
        timePickerView.a = listener;
        timePickerView.f_3 = selectedDate;
        timePickerView.g = startDate;
        timePickerView.h = endDate;
        PersonSetDialogListener dialogListener = new PersonSetDialogListener(this);
        timePickerView.y = R.layout.pickerview_custom_lunar;
        timePickerView.d = dialogListener;
        timePickerView.M = 11;
        timePickerView.e = new boolean[]{true, true, true, false, false, false};
        timePickerView.U = false;
        timePickerView.P = -3355444;
        timePicker = new f_2(timePickerView);
        j.a.a.w.b_2 permissions = new j.a.a.w.b_2(this);
        permissions.a("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.a(new j.a.a.w.a_2() {
            @Override
            public void a(List<String> list, boolean z) {

            }

            @Override
            public void b(List<String> list, boolean z) {

            }
        });
    }
}
