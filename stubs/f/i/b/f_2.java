// Stands in for an R8 bag of androidx helpers (f.i.b.f_2): working replacement of setText (O) and migrateExtraStreamToClipData (C).
package f.i.b;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class f_2 {
    public static void O(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }

    // The share screen passes exactly one Uri.
    public static void C(Intent intent, ArrayList<Uri> uris) {
        ClipData.Item item = new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, uris.get(0));
        intent.setClipData(new ClipData(null, new String[] {intent.getType()}, item));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
