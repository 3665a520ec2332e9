/*
 * Close-button handler: a click calls CutDialog.dismiss, which stops playback and the timer before
 * closing the sheet.
 */
package app.cutter;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final CutDialog dialog;

    public CancelClickListener(CutDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }

}
