package app.ui.dialogs;

import androidx.lifecycle.Observer;

import com.jaltenor.ui.MainActivity;

import java.io.IOException;

public final class ErrorCallback implements Observer {
    public final MainActivity activity;

    public ErrorCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity mainActivity = this.activity;
        Throwable error = (Throwable) value;
        // Only Exceptions are handled; a network failure (a timeout, an unknown host when offline,
        // a refused connection) also shows the no-network dialog, and loadError is signalled for
        // any exception.
        if (error instanceof Exception) {
            if (error instanceof IOException) {
                mainActivity.showNoNetDialog(new CategoryRetryClickListener(mainActivity));
            }
            mainActivity.viewModel.loadError.setValue(null);
        }
    }
}
