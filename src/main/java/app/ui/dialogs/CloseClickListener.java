/*
 * Click listener that closes the share screen by finishing its activity; no result is set before
 * it finishes.
 */
package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public CloseClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
