/*
 * Runs phone-number login: the user types a number and an SMS code, ticks the agreement, and
 * submits through LoginCodeCountdownPresenter. One shared TextWatcher and the checkbox listener
 * keep the login button's background and the two clear icons in step with the inputs. The login
 * button checks its inputs in a fixed order before calling api.loginByMobile. The area code comes
 * from CountryCodeActivity (request 304), is shown in tv_areacode, and is sent with both the SMS
 * request and the login request. An RxBus String subscription closes the screen on "loginfinish",
 * and onDestroy disposes that subscription and stops the countdown.
 */
package com.cybetra.vipsing.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.doctor.DoctorLoginActivity;

import app.util.StringUtils;

import app.media.AppLog;
import app.media.RxBus;
import app.presenter.LoginCallback;
import app.presenter.LoginCallback2;
import app.presenter.LoginCodeCountdownPresenter;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.ui.common.ThrottledClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.cb_agreement)
    public CheckBox cb_agreement;
    @BindView(R.id.et_admin)
    public EditText et_admin;
    @BindView(R.id.bt_obtain)
    public TextView bt_obtain;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.bt_login)
    public Button btLogin;
    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;
    @BindView(R.id.ll_codeerr)
    public LinearLayout llCodeerr;
    @BindView(R.id.iv_wx_login)
    public ImageView ivWxLogin;
    @BindView(R.id.clear_text)
    public ImageView clear_text;
    @BindView(R.id.clear_text1)
    public ImageView clear_text1;
    @BindView(R.id.tv_login_errormsg)
    public TextView tvLoginErrormsg;
    @BindView(R.id.cl_layout)
    public ConstraintLayout clLayout;
    @BindView(R.id.tv_doctor_login)
    public TextView tvDoctorLogin;
    @BindView(R.id.tv_areacode)
    public TextView tv_areacode;
    @BindView(R.id.tv_other_login)
    public TextView tv_other_login;
    @BindView(R.id.tv_other_login1)
    public View tv_other_login1;
    @BindView(R.id.tv_other_login2)
    public View tv_other_login2;

    /**
     * Counts taps on the logo; it goes back to 0 after the tenth tap.
     */
    public int clickCount = 0;

    @Override
    public void initView() {

        tv_agreement.setText(getString(R.string.user_agreement));
        et_admin.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
        // The watcher is attached before this setText, so a prefilled number from "lastphone"
        // already updates the button and the clear icon. A missing key gives "".
        et_admin.setText(PreferenceStore.getInstance().preferences.getString("lastphone", ""));
        // With no stored "lastcountry", the area code shows "+86".
        tv_areacode.setText(PreferenceStore.getInstance().preferences.getString("lastcountry", "+86"));
        // The Wx icon and its three companion views share one visibility, so they are all shown or
        // all hidden together.
        int isvisible =FileUtils.isWxLoginAvailable(this) ? View.VISIBLE :View.GONE;//微信登录不可用时隐藏微信登录
        ivWxLogin.setVisibility(isvisible);
        tv_other_login.setVisibility(isvisible);
        tv_other_login1.setVisibility(isvisible);
        tv_other_login2.setVisibility(isvisible);
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new checked state is passed in directly, so the button look follows the
                // checkbox at once.
                updateLoginButton(isChecked);
            }
        });
        btLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The checks run in order: empty phone, unticked agreement, empty code, then code
                // too short. The first failure shows its toast and stops. For example, an empty
                // phone with the box unticked shows only phone_null.
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(R.string.phone_null));
                    return;
                }

                if (!cb_agreement.isChecked()) {
                    showToast(getString(R.string.user_agreement_agree));
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText())) {
                    showToast(getString(R.string.login_code_null));
                    return;
                }

                // A code of "12345" (5 characters) is rejected and "123456" passes. This is the
                // same threshold of 6 that updateLoginButton uses.
                if (StringUtils.textLength(et_code) < 6) {
                    showToast(getString(R.string.login_code_min));
                    return;
                }
                LoginCodeCountdownPresenter loginPresenter = (LoginCodeCountdownPresenter) presenter;
                String code = StringUtils.textOf(et_code);
                String phone = StringUtils.textOf(et_admin);
                // The area code is read from the displayed text, for example the default "+86".
                String areaCode = tv_areacode.getText().toString();
                // The loading dialog is shown before subscribing. The device id comes from
                // FileUtils.getDeviceId using the presenter's value.
                loginPresenter.value.showLoadingDialog();
                loginPresenter.subscribe(loginPresenter.api.loginByMobile(phone, code, FileUtils.getDeviceId(loginPresenter.value), areaCode), new LoginCallback(loginPresenter, phone, areaCode));
            }
        });

    }

    @Override
    public ApiRequester createPresenter() {
        return new LoginCodeCountdownPresenter(this);
    }

    @Override
    public void initData() {
        // The observer keeps its Disposable in disposable3 so onDestroy can end the subscription.
        // Bus strings other than "loginfinish" are ignored.
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable3 = d;
            }

            @Override
            public void onNext(String s) {
                if (s.equals("loginfinish")) {
                    finish();

                }

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {


            }
        };

        RxBus.getInstance().ofType(String.class).subscribe(observer);
    }

    /**
     * Both input fields share this watcher. Any edit hides the code-error row, re-evaluates the
     * button, and shows each clear icon only while its field has text. INVISIBLE keeps the icon's
     * space in the layout.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            llCodeerr.setVisibility(View.GONE);
            updateLoginButton(cb_agreement.isChecked());
            if (StringUtils.textLength(et_admin) > 0) {
                clear_text.setVisibility(View.VISIBLE);
            } else {
                clear_text.setVisibility(View.INVISIBLE);
            }
            if (StringUtils.textLength(et_code) > 0) {
                clear_text1.setVisibility(View.VISIBLE);
            } else {
                clear_text1.setVisibility(View.INVISIBLE);
            }

        }
    };

    /**
     * Only the background changes, and the button stays clickable, so the click handler's checks
     * are what actually block a login. For example, phone "138", code "123456" and box ticked
     * gives btn_login_press; a 5-character code gives btn_login_nomal.
     */
    public void updateLoginButton(boolean checked) {
        if (StringUtils.textLength(et_admin) > 0 && StringUtils.textLength(et_code) >= 6 && checked) {
            btLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.btn_login_press));
        } else {
            btLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.btn_login_nomal));

        }

    }

    /**
     * Puts the obtain button back in its idle state: enabled, pressed background, obtain text, and
     * stops the presenter's countdown.
     */
    public void resetObtainButton() {
        bt_obtain.setEnabled(true);
        bt_obtain.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_getcode_press));
        bt_obtain.setText(R.string.obtain);
        ((LoginCodeCountdownPresenter) presenter).countdown.stop();
    }

    /**
     * ButterKnife routes clicks from all eight listed views here, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.vt_areacode_click, R.id.bt_obtain, R.id.iv_logo, R.id.iv_wx_login, R.id.clear_text, R.id.clear_text1, R.id.rl_doctor_login, R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_obtain:
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(R.string.phone_null));
                } else {
                    LoginCodeCountdownPresenter codePresenter = (LoginCodeCountdownPresenter) presenter;
                    String phone = StringUtils.textOf(et_admin);
                    String areaCode = tv_areacode.getText().toString();
                    codePresenter.value.showLoadingDialog();
                    // countdown.start(1, 60) runs right after subscribing, not after the SMS
                    // request returns.
                    codePresenter.subscribe(codePresenter.api.sendAboardSms(phone, areaCode), new LoginCallback2(codePresenter));
                    ((LoginCodeCountdownPresenter) presenter).countdown.start(1, 60);
                }
                break;
            case R.id.iv_logo:
                //连续点击logo十次打开日志
                clickCount++;
                // On the tenth tap, logging is turned on and the counter resets. Ten more taps
                // simply set the flag again.
                if (clickCount >= 10) {
                    AppLog.enabled = true;
                    clickCount = 0;
                }
                break;
            case R.id.clear_text:
                et_admin.setText("");
                break;
            case R.id.clear_text1:
                et_code.setText("");
                break;
            case R.id.iv_wx_login:
                LoginWxActivity.start(this, 1);
                break;
            case R.id.rl_doctor_login:
                DoctorLoginActivity.start(this);
                break;
            case R.id.vt_areacode_click:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, CountryCodeActivity.class);
                // The request code 304 is not compared in onActivityResult.
                this.startActivityForResult(intent, 304);
                break;
            case R.id.tv_agreement:
                WebCurrencyActivity.launch(this, "https://app.example/mine/protocols");
                break;
        }
    }

    /**
     * Holds the RxBus subscription that initData opens.
     */
    public Disposable disposable3;

    @Override
    public void onDestroy() {
        // Disposing the subscription stops a destroyed screen from reacting to later bus events.
        if (disposable3 != null && !disposable3.isDisposed()) {
            disposable3.dispose();
        }
        if (presenter != null) {
            ((LoginCodeCountdownPresenter) presenter).countdown.stop();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the result code is checked. Any child started for a result that returns RESULT_OK
        // with an intent sets the area code from its "countrycode" extra.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (intent != null) {
                    String country_code = intent.getStringExtra("countrycode");
                    AppLog.logInfo("CountryCodeActivity", "country_code==" + country_code);
                    tv_areacode.setText(country_code);
                }
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
