package app.presenter;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.task.SingDanceMasterActivity;

import java.io.File;

import app.common.core.prefs.PreferenceStore;
import app.network.ApiService;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;

import io.reactivex.Observable;

/**
 * Requests of the sing-and-dance menu: the level list, a song's resources and the event reports.
 */
public class SingDanceMasterPresenter extends ApiRequester<BaseActivity> {

    /** The same objects as value and api, under the names the screens use. */
    public BaseActivity activity;
    public ApiService apiService;

    public SingDanceMasterPresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.apiService = api;
    }

    public static String loginId() {
        return PreferenceStore.getInstance().preferences.getString("loginid", null);
    }

    /** Loads the lesson's levels; PracticeStepsCallback fills the menu. */
    public void loadMenuList(String lessonId, String classId) {
        subscribe(api.getPracticeSteps(loginId(), lessonId, classId), new PracticeStepsCallback(this));
    }

    public void addSubscription(Observable observable, ApiSubscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void trackPage(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    /** A song file that DownloadCallback saved: the grades screen opens with it. */
    public void onDownloaded(File file) {
        activity.dismissLoadingDialog();
        ((SingDanceMasterActivity) activity).openGradesWithRecording(file);
    }
}
