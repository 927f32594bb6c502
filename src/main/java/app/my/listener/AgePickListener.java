/*
 * Date-picker listener that stores the chosen date on the person-settings activity as a yyyy-MM-dd
 * string in birthday and as epoch seconds in age, then shows the string in tv_age.
 */
package app.my.listener;

import android.view.View;

import com.cybetra.vipsing.ui.my.PersonSetActivity;

import app.media.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public class AgePickListener implements OnTimeSelectListener {
    public final PersonSetActivity activity;

    public AgePickListener(PersonSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.birthday = DateUtils.formatDate(date, "yyyy-MM-dd");
        String selectYear = DateUtils.formatDate(date, "yyyy");
        String currentYear = DateUtils.formatTime(System.currentTimeMillis(), "yyyy");
        // Milliseconds are divided by 1000 and then narrowed to int, so 1,000,000,000,000 ms gives
        // 1,000,000,000; seconds above Integer.MAX_VALUE would wrap.
        activity.age = (int) (date.getTime() / 1000);
        activity.tv_age.setText(activity.birthday);
    }
}
