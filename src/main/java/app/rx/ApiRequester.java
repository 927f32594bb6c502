package app.rx;

import app.common.core.network.ApiService;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

import b.a.a.b.g.k_2;

import g.a.h_2;

/**
 * Holds the API service and the subscriptions it starts; call dispose when value's owner goes
 * away.
 */
public class ApiRequester<V> {

    public ApiService api;
    public g.a.q.a_2 disposables;

    public V value;
    
    public ApiRequester(V value) {
        this.disposables = new g.a.q.a_2();
        this.value = value;
        api = k_2.d().a(ApiService.class);
    }

    public void subscribe(h_2 observable, ApiSubscriber
            subscriber) {
        // Recreate the container if it was cleared, so subscribe never adds to null.
        if (disposables == null) {
            disposables = new g.a.q.a_2();
        }
        // The subscriber is added even when observable is null, so dispose still reaches it.
        disposables.b(subscriber);
        if(observable!=null) {
            // Work runs on g.a.v.a_2.b and results are delivered through g.a.p.a.a_2.a().
            observable.b(g.a.v.a_2.b)
                .a(g.a.p.a.a_2.a())
                .a(subscriber);
        }
    }

    public void submitReport(String complaintType, String complaint, String pics) {
        // Not added to disposables, so dispose does not stop this call; a missing "loginid" is
        // sent as null.
        api.trackEvent(PreferenceStore.getInstance().prefs.getString("loginid", null), "3", complaintType, complaint, pics).b(g.a.v.a_2.b)
                .a(ModuleConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }

    public void submitFeedback(String type, String content, String pics) {
        // A null type is sent as "0".
        api.uploadEventLog(PreferenceStore.getInstance().prefs.getString("loginid", null), "0", type == null ? "0" : type, content, pics).b(g.a.v.a_2.b)
                .a(ResponseConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    public void dispose() {
        // Drop the reference to value before disposing the subscriptions.
        value = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }


}
