/*
 * Turns a day's fetched classes into the flat list that SchoolTablePresenter's screen shows.
 * Classes with a start time are keyed by their start hour. The output holds 24 hour headers, 00:00
 * to 23:00, each followed by the classes that start in that hour, and the current hour's header is
 * flagged.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassSchedule;

import app.media.DateUtils;
import app.network.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCallback extends ApiSubscriber<BaseMoudle<List<ClassSchedule>>> {
    private final SchoolTablePresenter presenter;
    public ScheduleCallback(SchoolTablePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(BaseMoudle<List<ClassSchedule>> object) {
        List<ClassSchedule> classScheduleList = object.data;
        List<String> timeLine = new ArrayList<>();
        List<ClassSchedule> timedClasses = new ArrayList<>();
        for(int i = 0; i < classScheduleList.size(); i++){
            // Classes with no start time add no hour entry; timedClasses holds the class for
            // each timeLine entry at the same index.
            if(!TextUtils.isEmpty(classScheduleList.get(i).planStartTime)) {
                // planStartTime is parsed as a number and cut to its hour, so a class at 14:35 is
                // keyed "14:00".
                String classTimeHour = DateUtils.formatTime(Long.valueOf(classScheduleList.get(i).planStartTime), "HH");
                classTimeHour = classTimeHour + ":00";
                timeLine.add(classTimeHour);
                timedClasses.add(classScheduleList.get(i));
            }
        }

        List<ClassSchedule> scheduleList = new ArrayList<>();
        // When no class has a start time, the screen gets an empty list with no hour headers.
        if(timeLine.size() != 0){
            String currentTime = DateUtils.formatTime(System.currentTimeMillis(), "HH");
            currentTime = currentTime + ":00";
            for(int i = 0; i < 24; i++){
                ClassSchedule timeTitle = new ClassSchedule();
                // Hours below 10 get a leading zero so the header text matches the "HH" keys; for
                // example, 9 becomes "09:00".
                String str = i<10?("0"+i):(i+"");
                timeTitle.timeLine = str+":00";
                timeTitle.isTimeLine = true;
                if(currentTime.equals(timeTitle.timeLine)){
                    timeTitle.isNowTimeLine = true;
                }
                scheduleList.add(timeTitle);
                // Classes that share an hour follow its header in their input order.
                for(int j = 0; j < timeLine.size(); j++){
                    if(timeTitle.timeLine.equals(timeLine.get(j))){
                        scheduleList.add(timedClasses.get(j));
                    }
                }
            }
        }

        presenter.value.showSchedule(scheduleList);
    }

    @Override
    public void onFailure(String msg) {
        if(!presenter.value.isFinishing()) {
            presenter.value.showToast(msg);
        }
    }

    @Override
    public void onFinish() {

    }
}
