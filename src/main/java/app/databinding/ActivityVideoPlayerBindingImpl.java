/*
 * Concrete binding for the video player layout. mapBindings fills a 13-slot array from the
 * inflated root, using the static id table for the unbound views and binding tags for the title
 * and thumbnail, and the constructor casts those slots into the base class. setVideo or
 * invalidateAll sets a dirty bit and requests a rebind; executeBindings then takes and clears the
 * bits under the lock and, if either bit was set, loads the thumbnail and sets the title from the
 * current VideoData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.SnowayApp.Vidoo.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are not in this table because the title and thumbnail carry binding
        // expressions and are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.frmTool, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.btnCreate, 6);
        sViewsWithIds.put(R.id.videoCard, 7);
        sViewsWithIds.put(R.id.playerView, 8);
        sViewsWithIds.put(R.id.chkBg, 9);
        sViewsWithIds.put(R.id.chkFavorite, 10);
        sViewsWithIds.put(R.id.btnPlay, 11);
        sViewsWithIds.put(R.id.banner_container, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Only the views found by tag (thumbnail, root, title) have their tags cleared.
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit; together with 0x1L from setVideo it makes up the
                // 0x3L mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 30 so the caller can tell the variable is not in this
        // layout; a non-VideoData value for 30 throws ClassCastException.
        boolean variableSet = true;
        // binding id of the video variable
        if (30 == variableId) {
            setVideo((com.jaltenor.models.VideoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.jaltenor.models.VideoData Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x1L marks the video as changed; for example, after setVideo alone the flags are
            // 0x1L, and 0x1L & 0x3L is non-zero, so the title and thumbnail are rebound.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the video variable
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVideo is read after the lock is released; a null video yields a null thumbnail and a
        // null name.
        com.jaltenor.models.VideoData video = mVideo;
        java.lang.String videoThumbnail = null;
        java.lang.String videoVideoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read video.thumbnail
                    videoThumbnail = ((video) != null) ? video.getThumbnail() : null;
                    // read video.videoName
                    videoVideoName = ((video) != null) ? video.getVideoName() : null;
        }
        // Same mask as the block above, so the values are computed and applied together whenever
        // either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.Utils.loadImage(this.thumbnail, videoThumbnail);
            TextViewBindingAdapter.setText(this.title, videoVideoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
