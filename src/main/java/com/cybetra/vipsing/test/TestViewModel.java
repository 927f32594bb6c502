/*
 * Holds observable state for a phone-number and verification-code login form, plus three LiveData
 * channels for login, user-info and code-request results, each wrapped in kotlin Result. It
 * declares no methods, so every field keeps its initializer value until other code sets it.
 * Layouts bound through data binding see changes to the Observable fields.
 */
package com.cybetra.vipsing.test;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.LoginMoudle;
import com.cybetra.vipsing.modle.UserInfo;

import kotlin.Result;

public final class TestViewModel extends ViewModel {

    /**
     * 输入手机号
     */
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * 输入验证码
     */
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * 是否正在请求
     */
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean isAgreed = new ObservableBoolean();
    /**
     * Holds a drawable resource id rather than a drawable, starting at the normal login button
     * image.
     */
    public final ObservableInt loginIcon = new ObservableInt(R.mipmap.btn_login_nomal);
    /**
     * 4 is the value of View.INVISIBLE, so both this and passwordVisibility start out invisible
     * while still taking layout space.
     */
    public final ObservableInt clearButtonVisibility = new ObservableInt(4);
    public final ObservableInt passwordVisibility = new ObservableInt(4);
    public final ObservableField<String> countryCode = new ObservableField<>("+86");
    public final ObservableBoolean isPhoneEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isCodeEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isLoginEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isCodeButtonEnabled = new ObservableBoolean(true);
    public final ObservableField<String> message = new ObservableField<>();
    /** Shows the error row (message) under the inputs; an edit hides it. */
    public final ObservableBoolean isErrorVisible = new ObservableBoolean();
    public final ObservableBoolean isCodeButtonVisible = new ObservableBoolean(true);
    public final ObservableInt getCodeBackground = new ObservableInt(R.drawable.bg_login_getcode_press);
    /**
     * Resolved once at construction through MyApplication.instance, so the application instance
     * must already be set when this ViewModel is created.
     */
    public final ObservableField<String> getCodeText = new ObservableField<>(MyApplication.instance.getString(R.string.obtain));
    /**
     * 登录结果
     */
    public final MutableLiveData<Result<LoginMoudle>> loginResult = new MutableLiveData<>();
    /**
     * 获取用户信息
     */
    public final MutableLiveData<Result<UserInfo>> userInfoResult = new MutableLiveData<>();
    /**
     * 获取验证码
     */
    public final MutableLiveData<Result<Object>> objectResult = new MutableLiveData<>();

}
