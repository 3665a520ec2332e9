// Stands in for androidx.appcompat.app.AppCompatActivity: working replacement on android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

// It is the lifecycle owner for MutableLiveData.
public class AppCompatActivity extends Activity implements MutableLiveData.Owner {
    private ViewModelStore viewModelStore;
    private final List<Runnable> lifecycleListeners = new ArrayList<>();
    private boolean lifecycleStarted;
    private ActionBar supportActionBar;

    /** A configuration change hands the store to the new activity, as AndroidX keeps it. */
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof ViewModelStore ? (ViewModelStore) kept : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    /** The toolbar becomes the window's action bar unless the theme gives one. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Unlike AppCompat, which throws IllegalStateException when the theme already supplies a
        // window action bar, this keeps the toolbar out and wraps the theme's bar.
        if (!getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            setActionBar(toolbar);
        }
        android.app.ActionBar bar = getActionBar();
        supportActionBar = bar == null ? null : new ActionBar(bar);
    }

    @Override
    public boolean isStarted() {
        return lifecycleStarted;
    }

    @Override
    public void addLifecycleListener(Runnable listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleStarted = true;
        notifyLifecycle();
    }

    @Override
    protected void onStop() {
        lifecycleStarted = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notifyLifecycle();
        lifecycleListeners.clear();
        // Calls onCleared directly; AndroidX goes through ViewModelStore.clear, which also closes
        // a model's attached closeables.
        if (!isChangingConfigurations() && viewModelStore != null) {
            for (ViewModel model : viewModelStore.map.values()) {
                model.onCleared();
            }
            viewModelStore.map.clear();
        }
    }

    private void notifyLifecycle() {
        for (Runnable listener : new ArrayList<>(lifecycleListeners)) {
            listener.run();
        }
    }
}
