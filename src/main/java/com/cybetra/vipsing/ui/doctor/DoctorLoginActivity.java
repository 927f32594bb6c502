/*
 * Logs a doctor in with a phone number and verification code once the user agreement box is
 * ticked, and opens the agreement page in WebCurrencyActivity. Setup prefills the phone from saved
 * preferences and keeps the text fields from showing paste menus or drag handles. It does this
 * with an action mode callback that refuses to start and with a reflective switch-off of the
 * editor's handle controllers on each touch. initData listens on RxBus for the "doctorloginfinish"
 * string and closes the screen when it arrives. The subscription's Disposable is kept in
 * disposable2 and disposed in onDestroy or on completion.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.WebCurrencyActivity;

import app.media.RxBus;
import app.presenter.DoctorLoginCallback;
import app.presenter.DoctorLoginPresenter;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

import app.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

/**
 * 医生端登录
 */
public class DoctorLoginActivity extends BaseActivity {


    @BindView(R.id.et_admin)
    public EditText et_admin;// 手机号

    @BindView(R.id.et_code)
    public EditText et_code;// 验证码

    @BindView(R.id.cb_agreement)
    public CheckBox cb_agreement;// 用户协议选择框

    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;//用户协议

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctorlogin;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DoctorLoginPresenter(this);
    }

    @Override
    public void initView() {
        // The agreement name is wrapped in a font tag so Html.fromHtml renders it in its own color
        // after the lead-in text.
        String tvAgreement = getString(R.string.login_user_agreement)
                + "<font color='#FF7A45'>" + getString(R.string.user_agreement) + "</font>";
        tv_agreement.setText(Html.fromHtml(tvAgreement));

        // Prefills the phone saved under "lastdoctorphone", or empty text when nothing is stored.
        et_admin.setText(PreferenceStore.getInstance().preferences.getString("lastdoctorphone", ""));
        et_admin.setCustomInsertionActionModeCallback(new NoOpActionModeCallback());
        et_code.setCustomInsertionActionModeCallback(new NoOpActionModeCallback());

        // Handles are switched off on every ACTION_DOWN, before the touch is handled. Returning
        // false lets the EditText still process the event for focus and cursor placement.
        et_admin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    disableTextHandles(DoctorLoginActivity.this, et_admin);
                }
                return false;
            }
        });
        et_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    disableTextHandles(DoctorLoginActivity.this, et_code);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        RxBus.getInstance().ofType(String.class)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can end the subscription; without disposing, the
                        // observer and the activity it references would stay subscribed.
                        disposable2 = d;
                    }

                    @Override
                    public void onNext(Object object) {
                        if (((String) object).equals("doctorloginfinish")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (disposable2 != null && !disposable2.isDisposed())
                            disposable2.dispose();
                    }
                });
    }

    @OnClick({R.id.bt_login, R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:// 登录
                // The request is sent only once the agreement box is ticked; phone and code go
                // through as typed, with no format check here.
                if (!cb_agreement.isChecked()) {
                    showToast(getString(R.string.user_agreement_agree));
                    return;
                }
                // The presenter field is cast to DoctorLoginPresenter, so it must be the type
                // createPresenter returns.
                DoctorLoginPresenter loginPresenter = (DoctorLoginPresenter) presenter;
                String phone = StringUtils.textOf(et_admin);
                String code = StringUtils.textOf(et_code);
                loginPresenter.value.showLoadingDialog();
                loginPresenter.subscribe(loginPresenter.api.getDoctorInfo(phone, code),
                        new DoctorLoginCallback(loginPresenter));
                break;
            case R.id.tv_agreement:// 用户协议
                WebCurrencyActivity.launch(this, "https://www.service.example/agreements");
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DoctorLoginActivity.class);
        context.startActivity(intent);
    }

    // Turns off the editor's insertion and selection handles via reflection
    public static void disableTextHandles(DoctorLoginActivity activity, EditText editText) {
        // Reads TextView's private mEditor, then sets two controller flags on the Editor class to
        // false. If a field or the class is not found, the exception is printed and the field
        // keeps its normal handles.
        try {
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object editor = mEditor.get(editText);
            Class<?> mEditorClass = Class.forName("android.widget.Editor");


            Field mInsertionControllerEnabled = mEditorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabled.setAccessible(true);
            mInsertionControllerEnabled.set(editor, false);


            Field mSelectionControllerEnabledField = mEditorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editor, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  代替选项、剪切、复制、粘贴弹出菜单
    public class NoOpActionModeCallback implements android.view.ActionMode.Callback {
        /**
         * Returning false from onCreateActionMode cancels the action mode, so no menu opens when
         * the insertion cursor is tapped.
         */
        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {

        }
    }

    /**
     * Set in onSubscribe of the RxBus observer, so it is null until initData has subscribed.
     */
    public Disposable disposable2;

    @Override
    public void onDestroy() {
        // Disposed before the base teardown; the check skips a subscription that onComplete has
        // already ended.
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        super.onDestroy();
    }
}
