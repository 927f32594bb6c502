/*
 * The observers of the data-binding login screen (test/TestLoginActivity): its view model holds
 * each API reply as a Result (the get-code reply, the login, the student's profile), and these
 * carry on from each one as the phone login screen's callbacks do.
 */
package app.shared.core.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.core.prefs.PreferenceStore
import app.network.ApiSubscriber
import com.cybetra.vipsing.base.BaseMoudle
import com.cybetra.vipsing.modle.LoginMoudle
import com.cybetra.vipsing.modle.UserInfo
import com.cybetra.vipsing.test.TestLoginActivity
import com.cybetra.vipsing.ui.MainActivity
import com.cybetra.vipsing.ui.my.ImproveInformationActivity

/** An API reply into [result]: its data on success, its message as the failure otherwise. */
fun <T> replyTo(result: MutableLiveData<Result<T>>): ApiSubscriber<BaseMoudle<T>> = object : ApiSubscriber<BaseMoudle<T>>() {
    override fun onSuccess(reply: BaseMoudle<T>) {
        result.value = Result.success(reply.data)
    }

    override fun onFailure(message: String?) {
        result.value = Result.failure(Exception(message))
    }

    override fun onFinish() {
    }
}

/** The get-code reply: on a failure the get-code button comes back and the message shows. */
class LoginDataObserver(private val activity: TestLoginActivity) : Observer<Result<Any>> {
    override fun onChanged(value: Result<Any>) {
        value.onFailure {
            activity.resetGetCodeButton()
            activity.showToast(it.message)
        }
    }
}

/**
 * The login reply: keeps the session and the phone and country used, then asks for the student's
 * profile. A failure shows its message in the error row and as a toast.
 */
class LoginFlagObserver(private val activity: TestLoginActivity) : Observer<Result<LoginMoudle>> {
    override fun onChanged(value: Result<LoginMoudle>) {
        val viewModel = activity.getViewModel()
        value.onSuccess {
            PreferenceStore.getInstance().editor.putBoolean("isdoctor", false).putString("token", it.userToken)
                .putString("lastphone", viewModel.phone.get()).putString("lastcountry", viewModel.countryCode.get()).commit()
            activity.requester.subscribe(activity.requester.api.getStudentDetail(it.id), replyTo(viewModel.userInfoResult))
        }.onFailure {
            viewModel.isErrorVisible.set(true)
            viewModel.message.set(it.message)
            activity.showToast(it.message)
        }
    }
}

/**
 * The student's profile: kept, then on as after the phone login: to the profile form while the
 * profile is unfinished (infoFinish), else to the main screen, closing this one. A failure drops
 * the session.
 */
class LoginCodeObserver(private val activity: TestLoginActivity) : Observer<Result<UserInfo>> {
    override fun onChanged(value: Result<UserInfo>) {
        value.onSuccess {
            PreferenceStore.getInstance().editor.putString("headportrait", it.avatar).putString("imtoken", it.imToken)
                .putString("loginid", it.id).putString("username", it.nickname).putString("useravatar", it.avatar)
                .putString("birthday", it.birthday).putString("gender", it.gender).putString("wechat", it.wechat).commit()
            if (it.infoFinish) {
                ImproveInformationActivity.start(activity, it.nickname, it.gender, it.birthday.toInt())
            } else {
                MainActivity.start(activity)
                activity.finish()
            }
        }.onFailure {
            PreferenceStore.getInstance().clearUserData()
            activity.showToast(it.message)
        }
    }
}
