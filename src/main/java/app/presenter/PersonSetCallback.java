/*
 * Applies the user profile response to the personal settings screen. The WeChat id is saved to
 * preferences first. The name, gender and birthday views are filled only when the activity's
 * pickerMode is not 2, while the WeChat, phone and avatar views are updated on every success.
 * Failure shows the server message if the activity is alive.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.my.PersonSetActivity;

import com.bumptech.glide.Glide;
import app.media.DateUtils;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class PersonSetCallback extends ApiSubscriber<BaseMoudle<UserInfo>> {

    public final AvatarUploader presenter;

    public PersonSetCallback(AvatarUploader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String failureMsg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.showToast(failureMsg);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<UserInfo> response) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putString("wechat", response.data.wechat);
        preferenceStore.editor.commit();
        PersonSetActivity activity = presenter.value;
        UserInfo data = response.data;
        if (activity.pickerMode != 2) {
            activity.tv_name.setText(data.nickname);
            if (!TextUtils.isEmpty(data.gender)) {
                // Gender "1" checks the male button and "2" the female one; any other non-empty
                // value leaves both buttons as they were.
                if (data.gender.equals("1")) {
                    activity.rb_man.setChecked(true);
                    activity.rb_woman.setChecked(false);
                } else if (data.gender.equals("2")) {
                    activity.rb_man.setChecked(false);
                    activity.rb_woman.setChecked(true);
                }
            }
            // birthday arrives as a numeric string and is parsed into age, which is then formatted
            // as a yyyy-MM-dd date for display; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            activity.age = Integer.valueOf(data.birthday);
            activity.birthday = DateUtils.formatTime(activity.age, "yyyy-MM-dd");
            activity.tv_age.setText(activity.birthday);
        }
        // With a bound WeChat id the arrow is hidden and the id is shown; otherwise a fixed prompt
        // text is shown with the arrow visible.
        if (!TextUtils.isEmpty(data.wechat)) {
            activity.iv_addwx_arrow.setVisibility(View.INVISIBLE);
            activity.tv_addwxnum.setText(data.wechat);
        } else {
            activity.tv_addwxnum.setText("\u53bb\u7ed1\u5b9a");
            activity.iv_addwx_arrow.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.phone)) {
            activity.tv_addphonenum.setText(data.phone);
        }
        if (!TextUtils.isEmpty(data.avatar)) {
            Glide.with(activity).load(data.avatar).into(activity.iv_head);
        }
    }
}
