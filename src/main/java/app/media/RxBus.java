/*
 * Process-wide event bus built on a serialized PublishSubject; ofType gives subscribers only the
 * events of one class, posted after they subscribe.
 */
package app.media;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    public final Subject<Object> subject;
    // 禁止指令重排
    public volatile static RxBus instance;

    public RxBus() {
        // toSerialized lets events be pushed from several threads without overlapping onNext
        // calls.
        subject = PublishSubject.create().toSerialized();
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating a bus.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> ofType(final Class<T> clazz) {
        return subject.ofType(clazz);
    }
}
