package app.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.SnowayApp.Vidoo.R;

public class MusicListLayoutBindingImpl extends MusicListLayoutBinding {

    /**
     * Maps view ids to slots of the bound-view array; slots 2 to 5 must agree with the casts in
     * the private constructor, slot 1 is infoText.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.permission, 3);
        sViewsWithIds.put(R.id.rcy_music, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public MusicListLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private MusicListLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent, view, 0,
                (AppCompatTextView) bindings[3],
                (TextView) bindings[1],
                (RecyclerView) bindings[4],
                (Toolbar) bindings[2],
                (TextView) bindings[5]
        );
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        infoText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 2, so the first bind sets infoText's visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone is enough because executeBindings() tests the
            // mask 3.
            dirtyFlags = 2;
        }
        // Request for rebind
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean visible;
        int visibilityResult;

        synchronized (this) {
            // Snapshot and clear under the lock, so a setVisible call arriving mid-bind leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        visible = super.visible;
        visibilityResult = 0;

        // Bit 1 comes from setVisible and bit 2 from invalidateAll(); either forces the visibility
        // to be recomputed.
        long dirtyResult = dirtyFlags & 3;
        if (dirtyResult != 0) {
            // Still we wait for data binding to set the data which means it can be null
            boolean visibleResult = visible == null ? false : visible;

            if (dirtyResult != 0) {
                if (visibleResult) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // true gives VISIBLE; false or null gives GONE.
            visibilityResult = visibleResult ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Bind new data to UI components
            infoText.setVisibility(visibilityResult);
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        // Update the current value of visible
        super.visible = visible;
        // Mark which component needs refresh
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notify any data bound to this binding about a change in data
        notifyPropertyChanged(8);
        // Request for rebind
        requestRebind();
    }

}
