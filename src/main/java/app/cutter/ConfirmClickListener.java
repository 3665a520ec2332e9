/*
 * Select-button handler: copies the current [left, right] range in ms into a new list and passes
 * it to the options' RangeListener, if any; the sheet stays open.
 */
package app.cutter;

import android.view.View;

import java.util.ArrayList;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CutDialog.Options options;

    public final CutDialog dialog;

    public ConfirmClickListener(CutDialog.Options options, CutDialog dialog) {
        this.options = options;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        CutDialog.RangeListener listener = options.rangeListener;
        if (listener != null) {
            float[] values = dialog.rangeValues;
            // A copy, so later slider moves that rewrite rangeValues do not change the list the
            // listener received.
            ArrayList<Float> list = new ArrayList<>(values.length);
            for (float value : values) {
                list.add(Float.valueOf(value));
            }
            listener.onRangesSelected(list);
        }
    }
}
