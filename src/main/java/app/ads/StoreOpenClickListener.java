/*
 * Click listener that opens this app's store listing through AdShowHelper.openStore, using the
 * Context given at construction.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public final class StoreOpenClickListener implements View.OnClickListener {
    public final Context context;

    public StoreOpenClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AdShowHelper.openStore(this.context);
    }
}
