package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.ShareActivity;

public final class ShareOption2ClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareOption2ClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes 2 to shareToApp; each share button has its own fixed number.
        this.activity.shareToApp(2);
    }
}
