/*
 * Finishes a profile edit after the server accepts it. On success it builds a UserInfo from the
 * nickname, gender and birthday given at construction, plus the uploader's avatar URL if there is
 * one. It posts that UserInfo on RxBus and stores the nickname and any avatar in preferences. It
 * then toasts success unless the activity is finishing, and closes the screen. On failure it only
 * toasts the message.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;

import app.media.RxBus;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

/***
 * 基本资料修改2
 */
public class PersonSetCallback2 extends ApiSubscriber<BaseMoudle> {

    private final AvatarUploader owner;
    private final String nickname;
	private final int gender;
	private final int birthday;

	public PersonSetCallback2(AvatarUploader personSetPresenter, String nickname, int gender, int birthday) {
		owner = personSetPresenter;
		this.nickname = nickname;
		this.gender = gender;
		this.birthday = birthday;
	}

	@Override
    public void onFailure(String message) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, message);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(BaseMoudle response) {
        UserInfo userInfo = new UserInfo();
        userInfo.nickname = nickname;
        // gender and birthday are sent as text; for example, gender 1 becomes "1".
        userInfo.gender = String.valueOf(gender);
        userInfo.birthday = birthday + "";
        // An empty avatarUrl leaves userInfo.avatar at its default value.
        if (!TextUtils.isEmpty(owner.avatarUrl)) {
            userInfo.avatar = owner.avatarUrl;
        }
        // Posted before the stored name and avatar are written.
        RxBus.getInstance().subject.onNext(userInfo);
        PreferenceStore nameStore = PreferenceStore.getInstance();
        nameStore.editor.putString("username", nickname);
        nameStore.editor.commit();
        // The stored avatar is written from userInfo.avatar only when a new one was uploaded,
        // so the existing stored avatar is kept otherwise.
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            PreferenceStore avatarStore = PreferenceStore.getInstance();
            avatarStore.editor.putString("useravatar", userInfo.avatar);
            avatarStore.editor.commit();
        }
        if (!owner.value.isFinishing()) {
			owner.value.toaster.show(owner.value.activity, "修改成功");
        }
		// finish() runs even when the activity is already finishing; only the toast is skipped.
		owner.value.finish();
    }
}
