/*
 * Drives a phone-and-verification-code login screen backed by TestViewModel. getBindingConfig
 * supplies the layout, the view model and a holder object. initViewObservable connects the login
 * LiveData to shared observers and an RxBus listener that closes the screen. initData pre-fills
 * the phone number and country code from stored preferences. A CountdownTimer created in
 * initViewObservable drives countdownListener, which keeps the get-code button disabled and shows
 * the seconds left until onFinish restores it through resetGetCodeButton, so the timer must exist
 * before that method runs.
 */
package com.cybetra.vipsing.test

import android.content.Intent
import androidx.activity.viewModels
import app.shared.core.binding.BindingConfig
import app.shared.core.login.LoginCodeObserver
import app.shared.core.login.LoginDataObserver
import app.shared.core.login.LoginFlagObserver
import app.common.core.prefs.PreferenceStore
import app.media.AppLog
import app.media.CountdownTimer
import app.media.RxBus
import app.shared.core.login.replyTo
import app.util.FileUtils
import com.cybetra.vipsing.R
import com.cybetra.vipsing.base.MvvMBaseActivity
import com.cybetra.vipsing.ui.WebCurrencyActivity
import com.cybetra.vipsing.ui.doctor.DoctorLoginActivity
import com.cybetra.vipsing.ui.login.CountryCodeActivity
import com.cybetra.vipsing.ui.login.LoginWxActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TestLoginActivity : MvvMBaseActivity() {

    private var pendingCount: Int = DEFAULT_VALUE

    private var countdownTimer: CountdownTimer? = null

    //viewModel
    private val testViewModel by viewModels<TestViewModel>()

    /**
     * 设置 LayoutId
     */
    override fun getLayoutId(): Int {
        // The layout resource is instead given to BindingConfig in getBindingConfig.
        return 0
    }

    override fun getBindingConfig(): BindingConfig {
        // Pairs the layout with the view model under binding slot 2, and the holder is added under
        // slot 1 below.
        val bindingConfig = BindingConfig(R.layout.activity_test_login, 2, getViewModel())
        val activityHolder = ActivityHolder()
        // 只在未设置时添加点击绑定参数
        if (bindingConfig.bindingParams.get(1) == null) {
            bindingConfig.bindingParams.put(1, activityHolder)
        }
        return bindingConfig
    }

    /**
     * 可以在这个方法里完成LiveData的订阅等
     */
    override fun initViewObservable() {
        // Creating the timer here means the countdown callbacks and resetGetCodeButton only work
        // after this method has run, because resetGetCodeButton dereferences the timer with !!.
        countdownTimer =  CountdownTimer(countdownListener)

        getViewModel().loginResult.observe(this, LoginFlagObserver(this))
        getViewModel().userInfoResult.observe(this, LoginCodeObserver(this))
        getViewModel().objectResult.observe(this, LoginDataObserver(this))
        //监听登录后，退出界面
        RxBus.getInstance().ofType(String::class.java).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(t: String) {
                if (t == "loginfinish")
                    finish()
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    override fun initData() {
        //默认手机号码
        getViewModel().phone.set(PreferenceStore.getInstance().preferences.getString("lastphone", ""))

        //默认国码
        getViewModel().countryCode.set(PreferenceStore.getInstance().preferences.getString("lastcountry", "+86"))

        //根据检查结果设置输入框与按钮是否可用
        val canUse = FileUtils.isWxLoginAvailable(this)
        getViewModel().isPhoneEnabled.set(canUse)
        getViewModel().isCodeEnabled.set(canUse)
        getViewModel().isLoginEnabled.set(canUse)
        getViewModel().isCodeButtonEnabled.set(canUse)
    }

    /**
     * 更新 登录按钮
     */
    fun updateLoginButton(init: Boolean) {
        // The press icon needs init to be true, a non-blank phone and a trimmed code of at least 6
        // characters. For example, "12345 " trims to 5 characters, so the normal icon is shown.
        if (init && getViewModel().phone.get().toString().trim().isNotEmpty()
                && getViewModel().verifyCode.get().toString().trim().length >= 6) {
            getViewModel().loginIcon.set(R.mipmap.btn_login_press)
        } else {
            getViewModel().loginIcon.set(R.mipmap.btn_login_nomal)
        }
    }

    //计时器回调监听
    var countdownListener: CountdownTimer.TimerListener =
            object : CountdownTimer.TimerListener {

        override fun onTick(i: Int) {
            // Every tick hides the button, sets the idle background and writes i into
            // wait_time_format.
            getViewModel().isCodeButtonVisible.set(false)
            getViewModel().getCodeBackground.set(R.drawable.bg_login_getcode_nomal)
            getViewModel().getCodeText.set(String.format(getString(R.string.wait_time_format), i))
        }

        override fun onFinish() {
            resetGetCodeButton()
        }
    }

    //重置获取验证码按钮
    fun resetGetCodeButton() {
        getViewModel().isCodeButtonVisible.set(true)
        getViewModel().getCodeBackground.set(R.drawable.bg_login_getcode_press)
        getViewModel().getCodeText.set(getString(R.string.obtain))
        countdownTimer!!.stop()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored. An OK result with an Intent that lacks the extra sets a null
        // country code.
        if (resultCode != RESULT_OK) {
            return
        }
        if (data != null) {
            val countryCode = data.getStringExtra("countrycode")
            AppLog.logInfo("CountryCodeActivity", "country_code==$countryCode")
            getViewModel().countryCode.set(countryCode)
        }
    }


    //getViewModel
    fun getViewModel(): TestViewModel{
        // Returns the activity-scoped instance from the viewModels delegate, so every call gets
        // the same view model.
        return testViewModel
    }

    inner class ActivityHolder {
        // The binding's actions (its click ids in ActivityTestLoginBindingImpl), as on the phone
        // login screen.

        val activity: TestLoginActivity get() = this@TestLoginActivity

        private var logoClicks = 0

        //连续点击logo十次打开日志
        fun clickLogo() {
            if (++logoClicks >= 10) {
                AppLog.enabled = true
                logoClicks = 0
            }
        }

        fun clearPhone() = getViewModel().phone.set("")

        fun clearCode() = getViewModel().verifyCode.set("")

        fun chooseCountry() = startActivityForResult(Intent(activity, CountryCodeActivity::class.java), 304)

        fun openAgreement() = WebCurrencyActivity.launch(activity, "https://app.example/mine/protocols")

        fun wxLogin() = LoginWxActivity.start(activity, 1)

        fun doctorLogin() = DoctorLoginActivity.start(activity)

        fun agreeChanged(checked: Boolean) = updateLoginButton(checked)

        // Asks for the SMS code and starts the countdown at once, as the login screen does.
        fun getCode() {
            val phone = getViewModel().phone.get()
            if (phone.isNullOrEmpty()) {
                showToast(getString(R.string.phone_null))
                return
            }
            requester.subscribe(requester.api.sendAboardSms(phone, getViewModel().countryCode.get()), replyTo(getViewModel().objectResult))
            countdownTimer!!.start(1, 60)
        }

        // The login screen's checks, first failure shown: phone, agreement, code, code length.
        fun login() {
            val phone = getViewModel().phone.get()
            val code = getViewModel().verifyCode.get().orEmpty().trim()
            when {
                phone.isNullOrEmpty() -> showToast(getString(R.string.phone_null))
                !getViewModel().isAgreed.get() -> showToast(getString(R.string.user_agreement_agree))
                code.isEmpty() -> showToast(getString(R.string.login_code_null))
                code.length < 6 -> showToast(getString(R.string.login_code_min))
                else -> requester.subscribe(requester.api.loginByMobile(phone, code, FileUtils.getDeviceId(activity),
                        getViewModel().countryCode.get()), replyTo(getViewModel().loginResult))
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
