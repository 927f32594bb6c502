/*
 * Builds an ApiService from the app's Retrofit instance and keeps subscriptions in a
 * CompositeDisposable, so dispose cancels them and drops the held value. subscribe runs a request
 * on the io scheduler with results on the main thread. The report, event and feedback methods
 * instead fire calls that read loginid from PreferenceStore and pass results and errors to no-op
 * consumers; they are never added to disposables, so dispose does not stop them.
 */
package app.rx;

import app.network.ApiService;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

import app.util.FileUtils;

import io.reactivex.Observable;

public class ApiRequester<V> {

    public ApiService api;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public V value;
    
    public ApiRequester(V value) {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.value = value;
        api = FileUtils.getRetrofit().create(ApiService.class);
    }

    /**
     * The subscriber joins disposables even when observable is null; the composite is recreated
     * only if the field was nulled.
     */
    public void subscribe(Observable observable, ApiSubscriber
            subscriber) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(subscriber);
        if(observable!=null) {
            // Work runs on the io scheduler and results are delivered on the main thread.
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        }
    }

    public void submitReport(String complaintType, String complaint, String pics) {
        api.trackAppEvent(PreferenceStore.getInstance().preferences.getString("loginid", null), "3", complaintType, complaint, pics).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(ModuleConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }

    /** An app event, as submitReport (the name the sing and dance screens use). */
    public void trackEvent(String eventKey, String eventName, String remark) {
        // Argument order maps eventKey to complaintType, eventName to complaint and remark to
        // pics.
        submitReport(eventKey, eventName, remark);
    }

    /** A page event of a class (or song), as uploadEventLog with type "3", sent and forgotten. */
    public void trackPageEvent(String classId, String eventKey, String remark) {
        api.uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", null), "3", classId, eventKey, remark)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(ResponseConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    public void submitFeedback(String type, String content, String pics) {
        // A null type is sent as "0"; this uses the same endpoint as trackPageEvent but with "0"
        // in place of "3".
        api.uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", null), "0", type == null ? "0" : type, content, pics).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(ResponseConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    public void dispose() {
        value = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }


}
