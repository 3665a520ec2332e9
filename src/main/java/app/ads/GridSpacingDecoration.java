package app.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom item decoration to show spacing between recyclerview's item.
 * The grid is laid out as two columns.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Space between items, in pixels.
     */
    public int spacing;

    /**
     * @param spacing Spacing that you want to apply between items.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % 2;

        // With spacing 16, column 0 gets left 0 and right 8, and column 1 gets left 8 and right 0.
        // That makes a 16 px gap between columns with no outer margin.
        outRect.left = spacing * column / 2;
        outRect.right = spacing - (column + 1) * spacing / 2;
        // Positions 0 and 1 form the first row and get no top spacing.
        if (position >= 2) {
            outRect.top = spacing;
        }
    }
}
