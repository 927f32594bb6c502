/*
 * Collects an area code, a phone number and a verification code. It asks the server for a code by
 * SMS, then submits all three together with the stored "wechatId" preference through
 * BindingPhonePresenter's api.bindWxLogin. One shared TextWatcher keeps the login button's image
 * and the two clear icons in step with both inputs. The area code is picked in CountryCodeActivity
 * and comes back through onActivityResult. The presenter's countdown starts when a code is
 * requested and stops in resetObtainButton and onDestroy. Request results go to PhoneBindCallback
 * and BindingPhoneCallback, not to this class.
 */
package com.cybetra.vipsing.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.util.StringUtils;
import app.rx.ApiRequester;
import app.presenter.BindingPhonePresenter;
import app.presenter.BindingPhoneCallback;
import app.presenter.PhoneBindCallback;
import app.common.core.prefs.PreferenceStore;
import app.ui.common.ThrottledClickListener;

@SuppressWarnings("deprecation" )
public class BindingPhoneActivity extends BaseActivity {
    /**
     * Phone input. StringUtils.textOf of it is sent as the phone in both requests.
     */
    @BindView(R.id.et_admin)
    public  EditText et_admin;
    /**
     * Code input. Submitting requires at least 6 characters as counted by StringUtils.textLength.
     */
    @BindView(R.id.et_code)
    public  EditText et_code;
    @BindView(R.id.bt_obtain)
    public  TextView bt_obtain;
    /**
     * Error row, hidden again by the watcher on every edit of either input.
     */
    @BindView(R.id.ll_codeerr)
    public  LinearLayout llCodeerr;
    @BindView(R.id.clear_text1)
    public  ImageView clear_text1;
    @BindView(R.id.clear_text)
    public  ImageView clear_text;
    @BindView(R.id.bt_login)
    public  Button btLogin;
    /**
     * Area code display. Its text is sent as shown in both requests and is replaced by the value
     * picked in CountryCodeActivity.
     */
    @BindView(R.id.tv_areacode)
    public  TextView tv_areacode;

    @BindView(R.id.tv_login_errormsg)
    public TextView tvLoginErrormsg;

    @BindView(R.id.cl_layout)
    public ConstraintLayout clLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    /**
     * The handlers cast the inherited presenter field to BindingPhonePresenter, which only works
     * while that field is the object made here.
     */
    @Override
    public ApiRequester createPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        et_admin.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
        btLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The checks run in order and only the first failure is shown: empty phone, then
                // empty code, then a code shorter than 6. For example, a filled phone with the
                // code "1234" shows login_code_min and sends nothing.
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(com.cybetra.vipsing.R.string.phone_null));
                } else if (TextUtils.isEmpty(et_code.getText())) {
                    showToast(getString(com.cybetra.vipsing.R.string.login_code_null));
                } else if (StringUtils.textLength(et_code) < 6) {
                    showToast(getString(com.cybetra.vipsing.R.string.login_code_min));
                } else {
                    BindingPhonePresenter bindingPresenter = (BindingPhonePresenter) presenter;
                    String areaCode = tv_areacode.getText().toString();
                    String phone = StringUtils.textOf(et_admin);
                    String code = StringUtils.textOf(et_code);
                    bindingPresenter.value.showLoadingDialog();
                    // The wechatId preference is read with a null default, so a missing value is
                    // passed on as null. The phone and area code are also handed to
                    // PhoneBindCallback.
                    bindingPresenter.subscribe(bindingPresenter.api.bindWxLogin(PreferenceStore.getInstance().preferences.getString("wechatId", null), areaCode, phone, code), new PhoneBindCallback(bindingPresenter, phone, areaCode));
                }
            }
        });

    }

    /**
     * One handler serves four views and tells them apart by id. The login button is absent here
     * because initView wires it.
     */
    @OnClick({R.id.bt_obtain, R.id.clear_text1, R.id.clear_text,R.id.vt_areacode_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vt_areacode_click:
                Intent intent = new Intent();
                intent.setClass(this, CountryCodeActivity.class);
                // onActivityResult does not compare this request code; it reacts to any RESULT_OK.
                startActivityForResult(intent, 304);
                break;
            case R.id.clear_text:
                et_admin.setText("");
                break;
            case R.id.clear_text1:
                et_code.setText("");
                break;
            case R.id.bt_obtain:
                // Only an empty phone blocks the request. The countdown starts right after
                // subscribing, without waiting for the SMS response.
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(com.cybetra.vipsing.R.string.phone_null));
                } else {
                    BindingPhonePresenter bindingPresenter = (BindingPhonePresenter) presenter;
                    String phone = StringUtils.textOf(et_admin);
                    String areaCode = tv_areacode.getText().toString();
                    bindingPresenter.value.showLoadingDialog();
                    bindingPresenter.subscribe(bindingPresenter.api.sendAboardSms(phone, areaCode), new BindingPhoneCallback(bindingPresenter));
                    bindingPresenter.countdown.start(1, 60);
                }

                break;
        }
    }

    /**
     * Stops the countdown before the base teardown so it is not left running. The null check
     * covers a presenter that was never set.
     */
    @Override
    public void onDestroy() {
        if(presenter!=null){
            ((BindingPhonePresenter)presenter).countdown.stop();
        }
        super.onDestroy();
    }
    /**
     * Returns the code button to its enabled look with the obtain label and stops the countdown.
     * Neither input is cleared.
     */
    public void resetObtainButton() {
        bt_obtain.setEnabled(true);
        bt_obtain.setBackground(ContextCompat.getDrawable(this, com.cybetra.vipsing.R.drawable.bg_login_getcode_press));
        bt_obtain.setText(R.string.obtain);
        ((BindingPhonePresenter) presenter).countdown.stop();
    }

    /**
     * 根据输入内容更新登录按钮和清除图标
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Both inputs are re-read on every change, whichever one fired. The press image needs a
        // non-empty phone and a code of 6 or more characters. For example, phone "123" with code
        // "12345" still shows btn_login_nomal.
        @Override
        public void afterTextChanged(Editable s) {
            llCodeerr.setVisibility(View.GONE);
            btLogin.setBackground(StringUtils.textLength(et_admin) > 0 && StringUtils.textLength(et_code) >= 6 ? ContextCompat.getDrawable(BindingPhoneActivity.this, com.cybetra.vipsing.R.mipmap.btn_login_press) : ContextCompat.getDrawable(BindingPhoneActivity.this, com.cybetra.vipsing.R.mipmap.btn_login_nomal));

            // INVISIBLE rather than GONE keeps each icon's space, so showing or hiding it does not
            // move nearby views.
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
     * 基本页面的跳转
     *
     * @param context         上下文
     */
    public static void start(Context context) {
        // An explicit intent with no extras; the caller's context starts the screen.
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A cancelled pick leaves the current area code
        // unchanged, and a null intent is ignored.
        switch (resultCode)
        {
            case RESULT_OK:
                if (data != null) {
                    String country_code = data.getStringExtra("countrycode");
                    tv_areacode.setText(country_code);
                }
                break;
            default: break;
        }
    }
}
