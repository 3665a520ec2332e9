/*
 * A click handler that asks its ShareActivity to share with option 1. It keeps no other state and
 * ignores the clicked view.
 */
package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public FacebookShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Option 1 of shareToApp sends the video to Facebook.
        this.activity.shareToApp(1);
    }
}
