/*
 * Draws the row of selection slots. Each slot is a FrameLayout with the image under a count label,
 * and its background marks the current slot. selectedPosition and imageCounts are changed through
 * updateCounts and are read by bind on every redraw, so they must be set before the notify calls.
 */
package imagepicker.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import imagepicker.base.BaseAdapter;
import imagepicker.util.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

/** The row of slots (Uri.EMPTY while empty): the current one framed, a filled one with its count. */
public class SelectedMediaAdapter extends BaseAdapter<Uri> {
    public int selectedPosition;
    public List<Integer> imageCounts = new ArrayList<>();

    /** The picker fills the slots through setSelectedUris. */
    public SelectedMediaAdapter(int slotCount) {
    }

    /** Takes the counts and makes pos the current slot, redrawing the old and the new one. */
    public void updateCounts(int pos, List<Integer> counts) {
        imageCounts = counts;
        int previous = selectedPosition;
        selectedPosition = pos;
        // Both the old and the new position are redrawn so the old slot loses its highlight. If
        // pos equals previous, the same row is simply notified twice.
        notifyItemChanged(previous);
        notifyItemChanged(pos);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Each slot is a square one fifth of the screen width. The 4-pixel padding leaves a border
        // where the background colour shows as the frame.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 5;
        FrameLayout slot = new FrameLayout(parent.getContext());
        slot.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        slot.setPadding(4, 4, 4, 4);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        slot.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Child order matters here: bind finds the image at index 0 and the label at index 1, and
        // the label is drawn on top at the end corner.
        slot.addView(new TextView(parent.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        return slot;
    }

    @Override
    protected void bind(View view, Uri uri, int position) {
        FrameLayout slot = (FrameLayout) view;
        slot.setBackgroundColor(position == selectedPosition ? Color.BLUE : Color.LTGRAY);
        BindingAdapters.loadImage((ImageView) slot.getChildAt(0), uri, null);
        // counts may be shorter than the slot list, and missing entries count as 0. Example:
        // counts [2] with three slots show "2" on slot 0 and nothing on slots 1 and 2, because a
        // zero count leaves the label empty.
        int count = position < imageCounts.size() ? imageCounts.get(position) : 0;
        ((TextView) slot.getChildAt(1)).setText(count > 0 ? String.valueOf(count) : "");
    }
}
