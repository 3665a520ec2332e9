/*
 * Kotlin zero-argument function that returns, on each call, the scaled touch slop in pixels for
 * the seek bar's context, the distance a touch must move before it counts as a drag.
 */
package app.cutter;

import android.view.ViewConfiguration;

import com.lanlanor.utils.RangeSeekBar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TouchSlopSupplier extends Lambda<Integer> implements Function0<Integer> {
    public final RangeSeekBar seekBar;
    public TouchSlopSupplier(RangeSeekBar rangeSeekBar) {
        super(0);
        this.seekBar = rangeSeekBar;
    }
    @Override
    public Integer invoke() {
        return Integer.valueOf(ViewConfiguration.get(this.seekBar.getContext()).getScaledTouchSlop());
    }
}
