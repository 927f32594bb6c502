/*
 * Shows a doctor's name, class type and class name passed in by the caller, then lets the doctor
 * confirm a phone number by SMS code. The tv_code button checks the phone, asks
 * DoctorInformationPresenter to send an SMS and starts the presenter's countdown timer. The bt_ok
 * button checks the phone and code, then submits a login that carries the doctor's id. Both
 * requests show the presenter's loading dialog first, then go through its subscribe with a
 * callback object built around that presenter. The presenter's timer is stopped in onDestroy.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.DoctorInfo;

import app.presenter.DoctorInfoCallback;
import app.presenter.DoctorInformationPresenter;
import app.presenter.DoctorLoginObserver;
import app.rx.ApiRequester;

import app.util.StringUtils;
import app.check.input.phone.PhoneUtils;

public class DoctorInformationActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.tv_grade)
    public TextView tv_grade;

    @BindView(R.id.tv_class)
    public TextView tv_class;

    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.et_code)
    public EditText et_code;

    @BindView(R.id.tv_code)
    public TextView tv_code;
    /**
     * Set from the "objectdata" extra in initView and stays null when that extra is missing, so
     * each reader here checks for null first.
     */
    public DoctorInfo doctorInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_information;
    }

    @Override
    public ApiRequester createPresenter() {
        // onClick and onDestroy cast the inherited presenter field to DoctorInformationPresenter,
        // so the type created here and those casts must match.
        return new DoctorInformationPresenter(this);
    }

    @Override
    public void initView() {

        // May be null if the activity was opened without the "objectdata" extra; the display
        // checks below and the submit branch allow for that.
        doctorInfo = (DoctorInfo) getIntent().getSerializableExtra("objectdata");

        // Each label is set only when its value is present and non-empty; otherwise the layout's
        // own text stays in place.
        if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.name)) {
            tv_name.setText(doctorInfo.name);
        }

        if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.classType)) {
            tv_grade.setText(doctorInfo.classType);
        }

        if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.className)) {
            tv_class.setText(doctorInfo.className);
        }

    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.tv_code, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:// 获取验证码
                // An empty phone gives phone_null and an invalid one gives phone_error, so only a
                // valid number reaches the SMS request.
                if (!TextUtils.isEmpty(et_phone.getText())) {
                    if (!PhoneUtils.isValidPhone(et_phone.getText())) {
                        showToast(getString(R.string.phone_error));
                    } else {
                        DoctorInformationPresenter codePresenter = (DoctorInformationPresenter) presenter;
                        String phone = StringUtils.textOf(et_phone);
                        codePresenter.value.showLoadingDialog();
                        // The countdown on the next line starts as soon as the request is
                        // subscribed, not when the SMS result comes back.
                        codePresenter.subscribe(codePresenter.api.sendSms(phone),
                                new DoctorInfoCallback(codePresenter));
                        ((DoctorInformationPresenter) presenter).countdownTimer.start(1, 60);
                    }
                } else {
                    showToast(getString(R.string.phone_null));
                }
                break;
            case R.id.bt_ok://提交
                // Checks run in this order: phone empty, phone valid, code empty. The first
                // failure shows its toast and nothing is sent.
                if (!TextUtils.isEmpty(et_phone.getText())) {
                    if (!PhoneUtils.isValidPhone(et_phone.getText())) {
                        showToast(getString(R.string.phone_error));
                    } else {
                        if (!TextUtils.isEmpty(et_code.getText())) {
                            DoctorInformationPresenter loginPresenter = (DoctorInformationPresenter) presenter;
                            String code = StringUtils.textOf(et_code);
                            String phone = StringUtils.textOf(et_phone);
                            // With no DoctorInfo, the login is still sent, but with a null doctor
                            // id.
                            String doctorId = doctorInfo != null ? doctorInfo.id : null;
                            loginPresenter.value.showLoadingDialog();
                            loginPresenter.subscribe(loginPresenter.api.doctorLogin(doctorId, phone, code),
                                    new DoctorLoginObserver(loginPresenter));
                        } else {
                            showToast(getString(R.string.login_code_null));
                        }
                    }
                } else {
                    showToast(getString(R.string.phone_null));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's countdown before the base teardown, and skips this when no
        // presenter exists.
        if (presenter != null) {
            ((DoctorInformationPresenter) presenter).countdownTimer.stop();
        }
        super.onDestroy();
    }

    /**
     * The "objectdata" key must match the one initView reads back into doctorInfo.
     */
    public static void start(Context context, DoctorInfo info, String name) {
        Intent intent = new Intent(context, DoctorInformationActivity.class)
                .putExtra("objectdata", info)
                .putExtra("text", name);

        context.startActivity(intent);
    }

}
