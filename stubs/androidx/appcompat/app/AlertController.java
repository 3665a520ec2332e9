// Stands in for androidx.appcompat.app.AlertController and its AlertParams (b): working replacement that builds the dialog content.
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
    public ListView g;

    // AlertParams: m items, o their listener, r checked item, q single choice, g/h positive button, k cancelable.
    public static class b {
        public final Context a;
        public CharSequence title;
        public View view;
        public CharSequence[] m;
        public DialogInterface.OnClickListener o;
        public int r = -1;
        public boolean q;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean k = true;

        public b(Context context) {
            a = context;
        }
    }

    public AlertController(Dialog dialog, b params) {
        Context context = params.a;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (params.title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(params.title);
            content.addView(titleView);
        }
        if (params.view != null) {
            content.addView(params.view);
        }
        if (params.m != null) {
            g = new ListView(context);
            // The only item list (export quality) is single choice.
            g.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, params.m));
            g.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            g.setItemChecked(params.r, true);
            g.setOnItemClickListener((list, item, position, id) -> params.o.onClick(dialog, position));
            content.addView(g);
        }
        if (params.g != null) {
            Button positive = new Button(context);
            positive.setText(params.g);
            positive.setOnClickListener(clicked -> {
                params.h.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            });
            content.addView(positive);
        }
        dialog.setCancelable(params.k);
        dialog.setContentView(content);
    }
}
