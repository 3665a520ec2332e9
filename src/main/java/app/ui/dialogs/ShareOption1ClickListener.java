package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class ShareOption1ClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareOption1ClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes 1 to shareToApp; each share button has its own fixed number.
        this.activity.shareToApp(1);
    }
}
