// h.a.o.a: stands in for RxJava 2's PublishSubject; working replacement (hot: late subscribers get only later events).
package h.a.o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a<T> {
    private final List<a<? super T>> observers = new CopyOnWriteArrayList<>();

    public void subscribe(a<? super T> observer) {
        observers.add(observer);
    }

    public void onNext(T value) {
        for (a<? super T> o : observers) o.onNext(value);
    }

    public void onComplete() {
        for (a<? super T> o : observers) o.onComplete();
        observers.clear();
    }
}
