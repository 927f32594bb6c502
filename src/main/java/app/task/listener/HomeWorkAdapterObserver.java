package app.task.listener;

import com.cybetra.vipsing.ui.task.CheckHomeWorkActivity;

import g.a.l;
import g.a.q.b_2;

/**
 * 作业观察者
 */
public class HomeWorkAdapterObserver implements l {
    /**
     * Held so onComplete can dispose the subscription.
     */
    public b_2 disposable;
    public final CheckHomeWorkActivity activity;

    public HomeWorkAdapterObserver(CheckHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(b_2 d) {
        disposable = d;
    }

    /**
     * Each emitted value is a row index; only that row is redrawn.
     */
    @Override
    public void onNext(Object o) {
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
