/*
 * Collects a student's name, gender and birthday, optionally prefilled from intent extras, and
 * sends them to the student edit call when OK is pressed. initView fills the fields and keeps the
 * OK button's look in step with the form. initData builds the date picker, so it needs the
 * birthdayTime that initView set. onClick either opens that picker or checks the form in a fixed
 * order before submitting.
 */
package com.cybetra.vipsing.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.common.core.prefs.PreferenceStore;
import app.media.DateUtils;
import app.my.listener.BirthdayPickListener;
import app.my.listener.ImproveInfoDialogListener;
import app.presenter.ImproveInfoCallback;
import app.presenter.ImproveInformationPresenter;
import app.util.StringUtils;

import java.util.Calendar;

/**
 * 完善信息: the first-login profile form (name, gender, birthday). OK saves it through student/edit;
 * ImproveInfoCallback then opens the main screen.
 */
public class ImproveInformationActivity extends BaseActivity<ImproveInformationPresenter> {

    public EditText etName;
    public RadioButton rbMan;
    public RadioButton rbWoman;
    public RelativeLayout rlBirthday;
    public TextView tv_birthday;
    public Button btOk;
    public RadioGroup rbGroup;
    /**
     * The picked birthday as "yyyy-MM-dd" text and as epoch seconds (what student/edit takes).
     */
    public String birthday;
    /**
     * Seconds, not milliseconds: initData multiplies by 1000 before handing it to Calendar.
     */
    public int birthdayTime;
    /**
     * Built in initData; onClick shows it when the birthday row is tapped.
     */
    public TimePickerView pickerView;

    /**
     * Opens the form without extras, so nothing is prefilled and the OK button starts with its
     * inactive look.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ImproveInformationActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens the form filled with what the account already has; birthday is epoch seconds, 0 = none.
     */
    public static void start(Context context, String nickname, String gender, int birthday) {
        Intent starter = new Intent(context, ImproveInformationActivity.class);
        starter.putExtra("nickname", nickname);
        starter.putExtra("gender", gender);
        starter.putExtra("birthday", birthday);
        context.startActivity(starter);
    }

    public static void startWithInfo(Context context, String nickname, String gender, int birthday) {
        start(context, nickname, gender, birthday);
    }

    @Override
    public ImproveInformationPresenter createPresenter() {
        return new ImproveInformationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_improve_information;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            etName.setText(nickname);
        }
        String gender = intent.getStringExtra("gender");
        // Gender codes are "1" for man and "2" for woman, the same codes onClick sends. Any other
        // value, including null, leaves both buttons unchecked.
        if ("1".equals(gender)) {
            rbMan.setChecked(true);
        } else if ("2".equals(gender)) {
            rbWoman.setChecked(true);
        }
        // A missing extra reads as 0, which is treated as no birthday, so birthday stays null.
        int time = intent.getIntExtra("birthday", 0);
        if (time > 0) {
            birthdayTime = time;
            birthday = DateUtils.formatTime(time, "yyyy-MM-dd");
            tv_birthday.setText(birthday);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        });
        rbGroup.setOnCheckedChangeListener((group, checkedId) -> updateOkButton());
        // Runs once after prefilling so the button already reflects extras that made the form
        // complete.
        updateOkButton();
    }

    @Override
    public void initData() {
        // Same range as the profile screen: 1960-02-01 up to today.
        Calendar selectedDate = Calendar.getInstance();
        if (birthdayTime > 0) {
            // The long literal makes the product a long; in int, 946684800 * 1000 would overflow.
            selectedDate.setTimeInMillis(birthdayTime * 1000L);
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 1 is February. The hour and minute are left at the
        // current time.
        startDate.set(1960, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The boolean array turns on year, month and day, and hides hour, minute and second.
        pickerView = new TimePickerBuilder(this, new BirthdayPickListener(this)).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new ImproveInfoDialogListener(this))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * Gives the OK button its active look once name, gender and birthday are all filled.
     */
    public void updateOkButton() {
        boolean filled = StringUtils.textLength(etName) > 0 && (rbMan.isChecked() || rbWoman.isChecked())
                && !TextUtils.isEmpty(birthday);
        // This only changes the look. onClick still validates every field, because the button
        // stays clickable either way.
        btOk.setBackground(ContextCompat.getDrawable(this, filled ? R.mipmap.btn_login_press : R.mipmap.btn_login_nomal));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_birthday:
                // Hides the keyboard that the name field may have opened, so it does not cover the
                // picker.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                pickerView.show();
                break;
            case R.id.bt_ok:
                String name = StringUtils.textOf(etName).trim();
                // Only the first failing check is reported, in this order: gender, empty name,
                // name over 20 characters after trimming, then birthday.
                int tip = 0;
                if (!rbMan.isChecked() && !rbWoman.isChecked()) {
                    tip = R.string.improve_sex_remind;
                } else if (TextUtils.isEmpty(name)) {
                    tip = R.string.improve_name_remind;
                } else if (name.length() > 20) {
                    tip = R.string.improve_nick_remind;
                } else if (TextUtils.isEmpty(birthday)) {
                    tip = R.string.improve_birthday_remind;
                }
                if (tip != 0) {
                    showToast(getString(tip));
                    return;
                }
                String gender = rbMan.isChecked() ? "1" : "2";
                // The login id falls back to null and the avatar to "" when they are not stored.
                // birthdayTime goes out in seconds.
                presenter.subscribe(presenter.api.editStudent(
                        PreferenceStore.getInstance().preferences.getString("loginid", null), name,
                        PreferenceStore.getInstance().preferences.getString("useravatar", ""), birthdayTime, gender),
                        new ImproveInfoCallback(presenter));
                break;
        }
    }
}
