/*
 * Maps a touch on this view to a list position and scrolls the attached RecyclerView there.
 * setRecyclerView must be called before any touch arrives.
 */
package imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A strip beside the media grid: touching or dragging along it jumps to that share of the list. */
public class FastScroller extends View {
    private RecyclerView recyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter.getItemCount() == 0) return false;
        // The touch's share of the view height, clamped to 0..1 so that drags past either end stay
        // on the first or last item.
        float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        // Example: with 100 items, a touch at half height gives position 50. At the very bottom
        // the share is 1, which gives 100, capped to 99.
        recyclerView.getLayoutManager().scrollToPosition(Math.min(adapter.getItemCount() - 1, (int) (share * adapter.getItemCount())));
        return true;
    }
}
