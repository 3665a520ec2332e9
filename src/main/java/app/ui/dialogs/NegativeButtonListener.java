/*
 * View click listener that drives a DialogInterface.OnClickListener, so a plain button can stand
 * in for a dialog's negative button. The activity's dialog field must be set by the time of the
 * click, and the listener receives that dialog after it has been dismissed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;

public final class NegativeButtonListener implements View.OnClickListener {
    public final NetworkAwareActivity activity;
    public final DialogInterface.OnClickListener listener;

    public NegativeButtonListener(NetworkAwareActivity networkAwareActivity, DialogInterface.OnClickListener onClickListener) {
        this.activity = networkAwareActivity;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        NetworkAwareActivity networkAwareActivity = this.activity;
        DialogInterface.OnClickListener onClickListener = this.listener;
        // Dismisses the activity's dialog first, then reports that dialog to the listener as
        // BUTTON_NEGATIVE.
        networkAwareActivity.dialog.dismiss();
        onClickListener.onClick(networkAwareActivity.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
