/*
 * Backs MainActivity's bottom tabs and its startup requests. The constructor fills the per-tab
 * icon lists, reports the device time zone for the logged-in user and asks whether a forced update
 * is needed. refreshCourseBadge and refreshCourseCount each fetch a practice list and show its
 * size as the tab's unread count.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.MainActivity;

import app.media.AppLog;
import app.media.DateUtils;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.TimeZone;

public class MainPresenter extends ApiRequester<MainActivity> {

    /**
     * Three tab titles. Index i here matches index i in uncheckedIcons and checkedIcons, which the
     * constructor fills in the same order.
     */
    public ArrayList<String> tabTitles = new ArrayList<String>(){
        {add("上课");add("课后");add("我的");}
    };
    public ArrayList<Integer> uncheckedIcons = new ArrayList<Integer>();
    public ArrayList<Integer> checkedIcons = new ArrayList<>();
    public String selectedTab;
    public MainPresenter(MainActivity value) {
        super(value);
        uncheckedIcons.add(R.mipmap.ic_main_uncheck);
        uncheckedIcons.add(R.mipmap.ic_homework_uncheck);
        uncheckedIcons.add(R.mipmap.ic_my_uncheck);
        checkedIcons.add(R.mipmap.ic_main_check);
        checkedIcons.add(R.mipmap.ic_homework_check);
        checkedIcons.add(R.mipmap.ic_my_check);
        String s = "TimeZone ： " + DateUtils.getTimeZoneId();
        if(AppLog.enabled) {
            Log.e("时区", s);
        }
        // Sends the login id, the fixed flag "0", the default zone id and the current time in
        // milliseconds as a decimal string.
        subscribe(api.reportTimeZone(PreferenceStore.getInstance().preferences.getString("loginid", null), "0",
                TimeZone.getDefault().getID(),System.currentTimeMillis()+""), new TimeZoneCallback(this));

        //更新判断
        String mUid = FileUtils.isTablet(value)?"2":"4";
        // The device code is "2" on tablets and "4" otherwise, and it is sent with the fixed
        // values "1" and "2.2.0".
        subscribe(api.checkForceUpdate(mUid, "1", "2.2.0"), new VersionUpdateCallback(this));
    }

    //    更新待办未读数
    public void refreshCourseBadge(){
        // With no stored login id, no request is made and the count stays as it was.
        if(TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))){
            return;
        }

        ApiSubscriber<BaseMoudle<HomeCourse>> doneListCallback = new ApiSubscriber<BaseMoudle<HomeCourse>>() {
            @Override
            public void onSuccess(BaseMoudle<HomeCourse> object) {
                // The unread count is the returned list's size, so an empty list shows 0.
                value.updateTabUnread(object.data.list.size());
            }

            @Override
            public void onFailure(String msg) {
                if(!value.isFinishing()) {
                    value.showToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        subscribe(api.getPracticeList(PreferenceStore.getInstance().preferences.getString("loginid", ""),"1","1"), doneListCallback);

    }

    public void refreshCourseCount(){
        // Works like refreshCourseBadge but reads the OMO practice list; both write the same tab
        // unread count.
        if(TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))){
            return;
        }

        ApiSubscriber<BaseMoudle<HomeCourse>> doneListCallback = new ApiSubscriber<BaseMoudle<HomeCourse>>() {
            @Override
            public void onSuccess(BaseMoudle<HomeCourse> object) {
                value.updateTabUnread(object.data.list.size());
            }

            @Override
            public void onFailure(String msg) {
                if(!value.isFinishing()) {
                    value.showToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        subscribe(api.getPracticeOmoList(PreferenceStore.getInstance().preferences.getString("loginid", ""),"1","1"), doneListCallback);
    }
}
