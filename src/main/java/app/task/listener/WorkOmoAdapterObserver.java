/*
 * Observer that turns each emitted Integer index into notifyItemChanged on the activity's adapter.
 * It keeps the subscription's Disposable and disposes it on completion, while errors are only
 * printed. Adapter notifications must happen on the main thread, so the stream has to be observed
 * there.
 */
package app.task.listener;

import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  作业观察者
 */
public class WorkOmoAdapterObserver implements Observer {
    public Disposable disposable;
    public final CheckWorkOmoActivity activity;

    public WorkOmoAdapterObserver(CheckWorkOmoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // An item that is not an Integer throws a ClassCastException here.
        Integer value = (Integer) o;
        activity.adapter.notifyItemChanged(value.intValue());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        disposable.dispose();
    }
}
