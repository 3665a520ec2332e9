// Stands in for androidx.appcompat.app.AlertDialog and its Builder: working replacement.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

public class AlertDialog extends AppCompatDialog {
    final AlertController mAlert;

    AlertDialog(AlertController.AlertParams params, int theme) {
        super(params.mContext, theme);
        // Builds the whole content view at construction; AndroidX applies the params in create()
        // and installs the views only in onCreate when shown.
        mAlert = new AlertController(this, params);
    }

    public ListView getListView() {
        return mAlert.getListView();
    }

    public static class Builder {
        private final AlertController.AlertParams P;
        private final int mTheme;

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            mTheme = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public Builder setSingleChoiceItems(int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
            P.mItems = P.mContext.getResources().getTextArray(itemsId);
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(P, mTheme);
        }
    }
}
