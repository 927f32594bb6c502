/*
 * Takes row positions from an RxJava stream and redraws that row of the homework screen's list;
 * the Disposable handed over in onSubscribe is disposed once the stream completes.
 */
package app.task.listener;

import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 作业观察者
 */
public class DoHomeWorkTimeObserver implements Observer {
    public Disposable disposable;
    public final DoHomeWorkActivity activity;

    public DoHomeWorkTimeObserver(DoHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // Each item is taken as an adapter position, so the stream must emit Integers; for
        // example, 3 redraws the fourth row.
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
