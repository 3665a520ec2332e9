/*
 * A click handler that asks its ShareActivity to share with option 0. It keeps no other state and
 * ignores the clicked view.
 */
package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public WhatsAppShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Option 0 of shareToApp sends the video to WhatsApp.
        this.activity.shareToApp(0);
    }
}
