package app.presenter;

import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Presenter for the schedule table screen; results arrive through ScheduleCallback.
 */
public class SchoolTablePresenter extends ApiRequester<SchoolTableActivity> {

    public SchoolTablePresenter(SchoolTableActivity value) {
        super(value);
    }

    /** The day's lessons, laid out on the 24-hour timeline by ScheduleCallback. */
    public void loadDaySchedule(LocalDate day) {
        subscribe(api.getScheduleList(String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                PreferenceStore.getInstance().preferences.getString("loginid", "")), new ScheduleCallback(this));
    }

    /** The days of the day's month that have lessons, marked on the calendar by SchoolTableObserver. */
    public void loadMonthDates(LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        subscribe(api.getScheduleByDate(String.valueOf(first.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                String.valueOf(first.plusMonths(1).minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                PreferenceStore.getInstance().preferences.getString("loginid", "")), new SchoolTableObserver(this));
    }
}
