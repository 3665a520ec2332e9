package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class MoreShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public MoreShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Option 3 of shareToApp sends the video without pinning an app.
        this.activity.shareToApp(3);
    }
}
