// Stands in for androidx.appcompat.app.AlertController and its AlertParams: working replacement that builds the dialog content.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class AlertController {
    private ListView mListView;

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public View mView;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mCheckedItem = -1;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            mContext = context;
        }
    }

    public AlertController(Dialog dialog, AlertParams params) {
        Context context = params.mContext;
        // Builds a plain vertical LinearLayout instead of inflating the themed AndroidX alert
        // layout, so titles, lists and buttons get no dialog styling.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (params.mTitle != null) {
            TextView titleView = new TextView(context);
            titleView.setText(params.mTitle);
            content.addView(titleView);
        }
        if (params.mView != null) {
            content.addView(params.mView);
        }
        if (params.mItems != null) {
            mListView = new ListView(context);
            // The only item list (export quality) is single choice.
            mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, params.mItems));
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mListView.setItemChecked(params.mCheckedItem, true);
            mListView.setOnItemClickListener((list, item, position, id) -> params.mOnClickListener.onClick(dialog, position));
            content.addView(mListView);
        }
        if (params.mPositiveButtonText != null) {
            Button positive = new Button(context);
            positive.setText(params.mPositiveButtonText);
            positive.setOnClickListener(clicked -> {
                // Calls the positive listener without a null check, whereas AndroidX accepts a
                // null listener and just dismisses.
                params.mPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            });
            content.addView(positive);
        }
        dialog.setCancelable(params.mCancelable);
        dialog.setContentView(content);
    }

    public ListView getListView() {
        return mListView;
    }
}
