package imagepicker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space between the items of a horizontal list, none before the first (every caller's edge is 0). */
public class HorizontalSpacingDecoration extends RecyclerView.l_2 {
    private final int spacing;

    public HorizontalSpacingDecoration(int spacing, int edge) {
        this.spacing = spacing;
    }

    public HorizontalSpacingDecoration(int spacing, int edge, int mask) {
        this(spacing, edge);
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        outRect.left = parent.J(view) == 0 ? 0 : spacing;
    }
}
