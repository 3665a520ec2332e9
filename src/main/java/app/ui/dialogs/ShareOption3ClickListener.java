package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class ShareOption3ClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareOption3ClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes 3 to shareToApp; each share button has its own fixed number.
        this.activity.shareToApp(3);
    }
}
