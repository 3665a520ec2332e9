package imagepicker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space between the items of a horizontal list, and edge before the first one. */
public class HorizontalSpacingDecoration extends RecyclerView.l_2 {
    private final int spacing;
    private final int edge;

    public HorizontalSpacingDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    /** Mask bit 2 marks edge as not given: it then defaults to 0. */
    public HorizontalSpacingDecoration(int spacing, int edge, int mask) {
        this(spacing, (mask & 2) == 0 ? edge : 0);
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        outRect.left = parent.J(view) == 0 ? edge : spacing;
    }
}
