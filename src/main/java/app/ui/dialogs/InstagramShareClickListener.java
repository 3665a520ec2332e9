/*
 * A click handler that asks its ShareActivity to share with option 2. It keeps no other state and
 * ignores the clicked view.
 */
package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class InstagramShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public InstagramShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Option 2 of shareToApp sends the video to Instagram.
        this.activity.shareToApp(2);
    }
}
