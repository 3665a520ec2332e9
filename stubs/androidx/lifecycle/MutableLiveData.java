// Stands in for androidx.lifecycle.MutableLiveData: working replacement.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    // The observer's owner; AppCompatActivity calls the listeners on start and destroy.
    public interface Owner {
        boolean isStarted();

        boolean isDestroyed();

        void addLifecycleListener(Runnable listener);
    }

    private static final class Binding<T> {
        final Owner owner;
        final Observer<? super T> observer;
        int seenVersion;

        Binding(Owner owner, Observer<? super T> observer) {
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

    public void observe(Owner owner, Observer<? super T> observer) {
        // The same observer added twice is called twice here; the library ignores a repeat with
        // the same owner and throws for another owner.
        bindings.add(new Binding<>(owner, observer));
        owner.addLifecycleListener(this::dispatch);
        dispatch();
    }

    public void setValue(T newValue) {
        // No main-thread check; the library's setValue throws IllegalStateException off the main
        // thread.
        value = newValue;
        version++;
        dispatch();
    }

    public void postValue(T newValue) {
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
            setValue(latest);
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
                    binding.observer.onChanged(value);
                    if (dispatchAgain) {
                        break;
                    }
                }
            }
        } while (dispatchAgain);
        dispatching = false;
    }
}
