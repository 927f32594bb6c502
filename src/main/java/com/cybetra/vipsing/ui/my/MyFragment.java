/*
 * Shows the user's profile header (name, avatar, age, gender badge) and a list of entries that
 * open web pages or other screens. initView fills the name and avatar from stored preferences.
 * onStart asks the MyPresenter built in createPresenter to reload the profile when the shown name
 * differs from the stored username. showUserInfo renders a UserInfo, or resets the header to
 * placeholders when it is null. onClick dispatches taps by view id, and ten taps on the version
 * label switch on app logging.
 */
package com.cybetra.vipsing.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.homepage.DeviceTestActivity;
import com.cybetra.vipsing.ui.login.LoginActivity;
import com.cybetra.vipsing.widget.TextDrawable;

import app.media.AppLog;
import app.media.DateUtils;
import app.common.core.prefs.PreferenceStore;
import app.presenter.MyPresenter;
import app.rx.ApiRequester;
import app.util.FileUtils;
import app.util.StringUtils;
import com.bumptech.glide.Glide;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * 星星数目
     */
    @BindView(R.id.star_number)
    public ImageView starNumber;
    @BindView(R.id.star_view)
    public ImageView starView;
    @BindView(R.id.tv_star_number)
    public TextView tvStarNumber;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.iv_head_omo_mybg)
    public ImageView iv_head_omo_mybg;
    /**
     * 顶部用户信息布局
     */
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_my_edit)
    public ImageView ivMyEdit;
    /**
     * 性别
     */
    @BindView(R.id.iv_mysex)
    public ImageView ivMysex;
    @BindView(R.id.tv_myage)
    public TextView tv_age;
    /**
     * 我的布局
     */
    @BindView(R.id.tv_equipment_test)
    public TextDrawable tvEquipmentTest;
    @BindView(R.id.tv_related_agreements)
    public TextDrawable tvRelatedAgreements;
    @BindView(R.id.tv_suggestion_back)
    public TextDrawable tvSuggestionBack;
    @BindView(R.id.tv_about_us)
    public TextDrawable tvAboutUs;

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ic_my_arrow1)
    public ImageView icMyArrow1;
    @BindView(R.id.ic_my_arrow2)
    public ImageView icMyArrow2;
    /**
     * 上课时间
     */
    @BindView(R.id.tv_class_time)
    public TextView tvClassTime;
    /**
     * 版本号
     */
    @BindView(R.id.tv_edition_code)
    public TextView tv_edition_code;
    @BindView(R.id.ll_sex_bg)
    public LinearLayout ll_sex_bg;
    /**
     * Counts taps on the version label. It is reset only when it reaches 10, so taps from separate
     * bursts add up while this fragment instance lives.
     */
    public int clickCount = 0;

    @Override
    public void initView() {

        tvName.setText(PreferenceStore.getInstance().preferences.getString("username", ""));
        tv_edition_code.setText("版本号：V2.2.0");

        // When no avatar URL is stored (null default or empty), no load is started and the image
        // from the layout stays.
        String useravatar = PreferenceStore.getInstance().preferences.getString("useravatar", null);

        if (!TextUtils.isEmpty(useravatar)) {
            StringUtils
                    .prepareRequest(Glide.with(getContext()).load(useravatar))
                    .into(iv_head);
        }
    }

    @Override
    public ApiRequester createPresenter() {
        return new MyPresenter(this);
    }


    /**
     * Does nothing once the fragment has no activity. With non-null info, only non-empty fields
     * overwrite the header, so an empty nickname or avatar keeps the value already shown.
     */
    public void showUserInfo(UserInfo info) {
        if (getActivity() == null) return;
        if (info != null) {
            if (!TextUtils.isEmpty(info.nickname)) {
                tvName.setText(info.nickname);
            }

            // birthday is a numeric string parsed as a long for DateUtils.calcAge; empty and "0"
            // both mean unknown and show age 0. A non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(info.birthday) && !info.birthday.equals("0")) {
                String calcAge = DateUtils.calcAge(Long.parseLong(info.birthday));

                tv_age.setText(calcAge);

            } else {
                tv_age.setText("0");
            }
            if (!TextUtils.isEmpty(info.avatar)) {
                StringUtils.prepareRequest(Glide.with(this).load(info.avatar))
                        .into(iv_head);

            }
            // Returning here skips only the gender badge; name, age and avatar have already been
            // set above.
            if (TextUtils.isEmpty(info.gender)) return;
            // Gender "1" selects the boy icon with its background and "2" the girl icon with its
            // background; any other value leaves the badge unchanged.
            if (info.gender.equals("1")) {
                ivMysex.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.sex_boy));
                ll_sex_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sex_09aefa));

            } else if (info.gender.equals("2")) {

                ivMysex.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.sex_girl));
                ll_sex_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sex_ff6987));

            }
        } else {

            // Null info resets every header field to placeholders, including the default head
            // image and the boy badge.
            tvName.setText("宝宝姓名");
            tv_age.setText("0");
            iv_head.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_default_head));
            ivMysex.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.sex_boy));
            ll_sex_bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_sex_09aefa));

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_my_edit, R.id.star_number, R.id.star_view, R.id.tv_my_classtime, R.id.iv_head, R.id.tv_setting, R.id.tv_equipment_test, R.id.tv_related_agreements, R.id.tv_suggestion_back, R.id.tv_about_us, R.id.tv_edition_code})
    public void onClick(View view) {
        String url;
        switch (view.getId()) {
            case R.id.tv_my_classtime:
                // Tablets are sent to the page as device "ipad", everything else as "phone".
                String dev = FileUtils.isTablet(getContext()) ? "ipad" : "phone";

                // With no stored loginid the page still opens, with an empty userId parameter.
                url = "https://web.music-school.example/mine/hours?userId=" + PreferenceStore.getInstance().preferences.getString("loginid", "") + "&device=" + dev;

                WebCurrencyActivity.launch(getContext(), url);
                break;
            case R.id.iv_my_edit:
            case R.id.iv_head:
                // Edit and avatar taps open login when no token is stored, otherwise the personal
                // settings screen.
                String token = PreferenceStore.getInstance().preferences.getString("token", null);
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.start(getContext());
                } else {
                    PersonSetActivity.start(getContext());
                }
                break;
            case R.id.iv_entrance:
                WebCurrencyActivity.launchWithDoctorFlag(getContext(), "https://web.music-school.example/school/home", true);
                // commit writes synchronously, so isdoctor is stored before the host activity
                // finishes.
                PreferenceStore store = PreferenceStore.getInstance();
                store.editor.putBoolean("isdoctor", true);
                store.editor.commit();
                getActivity().finish();
                break;
            case R.id.tv_equipment_test:
                DeviceTestActivity.start(getContext());
                break;
            case R.id.tv_related_agreements:
                WebCurrencyActivity.launch(getContext(), "https://web.music-school.example/mine/protocols");
                break;
            case R.id.tv_suggestion_back:
                FeedbackActivity.start(getContext());
                break;
            case R.id.tv_about_us:
                AboutUsActivity.start(getContext());
                break;
            case R.id.tv_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.star_number:
            case R.id.star_view:

                url = "https://web.music-school.example/mine/classReward?userId=" + PreferenceStore.getInstance().preferences.getString("loginid", "");

                WebCurrencyActivity.launch(getContext(), url);

                break;
            case R.id.tv_edition_code:
                // Example: the tenth tap enables AppLog, resets the count to 0 and shows the
                // device info as a toast; taps eleven to nineteen then do nothing until the
                // twentieth.
                clickCount += 1;
                if (clickCount >= 10) {
                    AppLog.enabled = true;
                    clickCount = 0;
                    showToast(FileUtils.getDeviceInfo(getContext()) + "==false");
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A mismatch with the stored username triggers a reload. This happens, for example, after
        // showUserInfo displayed a nickname or the placeholder name. The reload is skipped while
        // presenter is null.
        if (!tvName.getText().toString().equals(PreferenceStore.getInstance().preferences.getString("username", ""))) {
            if (presenter != null) {
                ((MyPresenter) presenter).loadUserInfo();
            }

        }
    }
}
