package app.ads;

import android.view.View;

/**
 * progressDialog must be non-null when tapped, or this throws NullPointerException. The static
 * reference is cleared after dismissing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdShowHelper.progressDialog.dismiss();
        AdShowHelper.progressDialog = null;
    }
}
