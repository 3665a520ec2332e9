package app.ads;

import android.view.View;

/**
 * updateDialog must be non-null when tapped, or this throws NullPointerException. The static
 * reference is cleared after dismissing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdShowHelper.updateDialog.dismiss();
        AdShowHelper.updateDialog = null;
    }
}
