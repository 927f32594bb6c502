/*
 * Collects an area code, a phone number and a verification code. Through ChangePhonePresenter it
 * can ask the server to send a code by SMS, starting the presenter's codeTimer at the same moment.
 * One shared TextWatcher keeps the login button's image and the two clear icons in step with both
 * inputs. The login button runs the same three input checks as the binding screen. The area code
 * is picked in CountryCodeActivity and returned through onActivityResult, which also logs it.
 * codeTimer is stopped in resetObtainButton and onDestroy.
 */
package com.cybetra.vipsing.ui.login;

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
import app.presenter.ChangePhonePresenter;
import app.presenter.ChangePhoneCallback;
import app.media.AppLog;
import app.ui.common.ThrottledClickListener;

@SuppressWarnings("deprecation" )
public class ChangePhoneActivity extends BaseActivity {
    /**
     * Phone input. StringUtils.textOf of it is sent with the SMS request.
     */
    @BindView(R.id.et_admin)
    public EditText et_admin;
    /**
     * Code input. The watcher and the login checks both expect at least 6 characters.
     */
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.bt_obtain)
    public TextView bt_obtain;
    /**
     * Error row, hidden by the watcher on every edit.
     */
    @BindView(R.id.ll_codeerr)
    public LinearLayout llCodeerr;
    @BindView(R.id.clear_text1)
    public ImageView clear_text1;
    @BindView(R.id.clear_text)
    public ImageView clear_text;
    @BindView(R.id.bt_login)
    public Button btLogin;
    /**
     * Area code display. Its text is sent as shown and is replaced by the CountryCodeActivity
     * result.
     */
    @BindView(R.id.tv_areacode)
    public TextView tv_areacode;

    @BindView(R.id.tv_login_errormsg)
    public TextView tvLoginErrormsg;

    @BindView(R.id.cl_layout)
    public ConstraintLayout clLayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    /**
     * The handlers cast the inherited presenter field to ChangePhonePresenter, which only works
     * while that field is the object made here.
     */
    @Override
    public ApiRequester createPresenter() {
        return new ChangePhonePresenter(this);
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
                // The checks run in order and only the first failing toast is shown: empty phone,
                // then empty code, then a code under 6 characters. For example, a filled phone
                // with the code "12" shows login_code_min.
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(R.string.phone_null));
                } else if (TextUtils.isEmpty(et_code.getText())) {
                    showToast(getString(R.string.login_code_null));
                } else if (StringUtils.textLength(et_code) < 6) {
                    showToast(getString(R.string.login_code_min));
                }
            }
        });

    }

    /**
     * Dispatch for four ids. The braces in the bt_obtain case only scope its local variables.
     */
    @OnClick({R.id.bt_obtain, R.id.clear_text1, R.id.clear_text,R.id.vt_areacode_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vt_areacode_click:
                Intent intent = new Intent();
                intent.setClass(this, CountryCodeActivity.class);
                // The request code is not checked on return; onActivityResult acts on any
                // RESULT_OK.
                startActivityForResult(intent, 304);
                break;

            case R.id.clear_text:
                et_admin.setText("");
                break;

            case R.id.clear_text1:
                et_code.setText("");
                break;

            case R.id.bt_obtain: {
                // An empty phone stops the request. Otherwise codeTimer starts immediately after
                // subscribing, before any response arrives.
                if (TextUtils.isEmpty(et_admin.getText())) {
                    showToast(getString(R.string.phone_null));
                } else {
                    ChangePhonePresenter changePresenter = (ChangePhonePresenter) presenter;
                    String phone = StringUtils.textOf(et_admin);
                    String areaCode = tv_areacode.getText().toString();
                    changePresenter.value.showLoadingDialog();
                    changePresenter.subscribe(changePresenter.api.sendAboardSms(phone, areaCode), new ChangePhoneCallback(changePresenter));
                    changePresenter.codeTimer.start(1, 60);
                }
            }
            break;
        }
    }

    /**
     * Stops codeTimer before the base teardown. The null check covers a presenter that was never
     * set.
     */
    @Override
    public void onDestroy() {
        if(presenter!=null){
            ((ChangePhonePresenter)presenter).codeTimer.stop();
        }
        super.onDestroy();
    }

    /**
     * Puts the obtain button back into its enabled look with the obtain label and stops codeTimer.
     * The input text is left alone.
     */
    public void resetObtainButton() {
        bt_obtain.setEnabled(true);
        bt_obtain.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_getcode_press));
        bt_obtain.setText(R.string.obtain);
        ((ChangePhonePresenter) presenter).codeTimer.stop();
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

        // Both inputs are re-read on each change. The press image needs a non-empty phone and a
        // code of 6 or more characters, so a 6-character code with an empty phone still shows
        // btn_login_nomal.
        @Override
        public void afterTextChanged(Editable s) {
            // Any edit hides the code error row, so a stale error does not linger while the user
            // retypes.
            llCodeerr.setVisibility(View.GONE);
            btLogin.setBackground(StringUtils.textLength(et_admin) > 0 && StringUtils.textLength(et_code) >= 6 ?
                    ContextCompat.getDrawable(ChangePhoneActivity.this, R.mipmap.btn_login_press) :
                    ContextCompat.getDrawable(ChangePhoneActivity.this, R.mipmap.btn_login_nomal));

            // INVISIBLE keeps each icon's space, so toggling it does not shift neighbouring views.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The picked value arrives in the "countrycode" extra and
        // is logged before it replaces the area code text.
        if(resultCode == RESULT_OK){
            if(data!=null){
                String country_code = data.getStringExtra("countrycode");
                AppLog.logInfo("CountryCodeActivity","country_code=="+country_code);
                tv_areacode.setText(country_code);
            }

        }
    }

}
