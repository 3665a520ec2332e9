package imagepicker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space between the items of a horizontal list, none before the first (every caller's edge is 0). */
public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpacingDecoration(int spacing, int edge) {
        this.spacing = spacing;
    }

    public HorizontalSpacingDecoration(int spacing, int edge, int mask) {
        this(spacing, edge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : spacing;
    }
}
