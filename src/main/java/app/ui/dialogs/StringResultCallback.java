package app.ui.dialogs;

import com.jaltenor.ui.EditActivity;

import io.reactivex.rxjava3.functions.BiConsumer;

public final class StringResultCallback implements BiConsumer {
    public final EditActivity activity;

    public StringResultCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        EditActivity editActivity = this.activity;
        String str = (String) obj;
        Throwable th = (Throwable) obj2;
        // The path is stored even when th is set, so it may be null then; the error is only
        // printed.
        editActivity.watermarkPath = str;
        if (th != null) {
            th.printStackTrace();
        }
    }
}
