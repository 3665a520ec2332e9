// Stands in for androidx.lifecycle.MutableLiveData (R8 name f.r.n_2; observe d, setValue h, postValue i): working replacement.
package f.r;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class n_2<T> {
    // The observer's owner; f.b.c.j_2 calls the listeners on start and destroy.
    public interface Owner {
        boolean isStarted();

        boolean isDestroyed();

        void addLifecycleListener(Runnable listener);
    }

    private static final class Binding<T> {
        final Owner owner;
        final o<? super T> observer;
        int seenVersion;

        Binding(Owner owner, o<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    private final List<Binding<T>> bindings = new ArrayList<>();
    private T value;
    private int version;
    private boolean dispatching;
    private boolean dispatchAgain;
    private T pendingValue;
    private boolean posted;

    public void d(Owner owner, o<? super T> observer) {
        bindings.add(new Binding<>(owner, observer));
        owner.addLifecycleListener(this::dispatch);
        dispatch();
    }

    public void h(T newValue) {
        value = newValue;
        version++;
        dispatch();
    }

    public void i(T newValue) {
        synchronized (this) {
            pendingValue = newValue;
            if (posted) {
                return;
            }
            posted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            T latest;
            synchronized (this) {
                latest = pendingValue;
                posted = false;
            }
            h(latest);
        });
    }

    private void dispatch() {
        if (dispatching) {
            dispatchAgain = true;
            return;
        }
        dispatching = true;
        do {
            dispatchAgain = false;
            for (Binding<T> binding : new ArrayList<>(bindings)) {
                if (binding.owner.isDestroyed()) {
                    bindings.remove(binding);
                } else if (binding.owner.isStarted() && binding.seenVersion != version) {
                    binding.seenVersion = version;
                    binding.observer.a(value);
                    if (dispatchAgain) {
                        break;
                    }
                }
            }
        } while (dispatchAgain);
        dispatching = false;
    }
}
