package imagepicker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing between the cells of a grid; with includeEdge also around its border. */
public class GridSpacingDecoration extends RecyclerView.l_2 {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /** Mask bit 4 marks includeEdge as not given: it then defaults to false. */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int mask) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = (mask & 4) == 0 && includeEdge;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        int position = parent.J(view);
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
