/*
 * Date-picker listener that writes the chosen date to the activity's birthday as a yyyy-MM-dd
 * string and shows it in tv_birthday. It also stores the date as epoch seconds in birthdayTime.
 */
package app.my.listener;

import android.view.View;

import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.media.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public class BirthdayPickListener implements OnTimeSelectListener {
    public final ImproveInformationActivity activity;

    public BirthdayPickListener(ImproveInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.birthday = DateUtils.formatDate(date, "yyyy-MM-dd");
        activity.tv_birthday.setText(activity.birthday);
        // The division keeps whole seconds, e.g. 1,500,000,000,999 ms becomes 1,500,000,000.
        activity.birthdayTime = (int) (date.getTime() / 1000);
    }
}
