// Stands in for androidx.core.app.ShareCompat: working replacement of migrateExtraStreamToClipData (internal in AndroidX, a step of IntentBuilder.getIntent()).
package androidx.core.app;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
    // The share screen passes exactly one Uri.
    public static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> streams) {
        ClipData.Item item = new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, streams.get(0));
        intent.setClipData(new ClipData(null, new String[] {intent.getType()}, item));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
