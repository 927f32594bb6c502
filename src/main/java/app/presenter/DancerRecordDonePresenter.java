package app.presenter;

import com.cybetra.vipsing.base.BaseActivity;

import app.network.ApiService;
import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import io.reactivex.Observable;

/**
 * The finished dance: what was recorded and for which level (or library song), uploaded by
 * UploadObserver.
 */
public class DancerRecordDonePresenter extends ApiRequester<BaseActivity> {

    /** The same objects as value and api, under the names the screens use. */
    public final BaseActivity view;
    public final BaseActivity progressView;
    public final ApiService model;
    public String videoUrl;
    public String classId;
    public String practiceId;
    public String musicbookId;
    public int entryType;

    public DancerRecordDonePresenter(BaseActivity activity) {
        super(activity);
        view = activity;
        progressView = activity;
        model = api;
    }

    public void request(Observable observable, ApiSubscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void reportAction(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    public void reportClick(String musicbookId, String eventKey, String remark) {
        trackPageEvent(musicbookId, eventKey, remark);
    }
}
