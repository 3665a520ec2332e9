package app.ui.dialogs;

import com.jaltenor.ui.EditActivity;

import io.reactivex.rxjava3.functions.BiConsumer;

public final class WatermarkResultCallback implements BiConsumer {
    public final EditActivity activity;

    public WatermarkResultCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void accept(Object value, Object throwable) {
        EditActivity editActivity = this.activity;
        String path = (String) value;
        Throwable error = (Throwable) throwable;
        // The path is stored even when error is set, so it may be null then; the error is only
        // printed.
        editActivity.watermarkPath = path;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
