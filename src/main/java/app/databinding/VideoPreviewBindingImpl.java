/*
 * Concrete binding for the video preview layout. mapBindings fills a 14-slot array from the
 * inflated root, with the title found by its binding tag in slot 1 and twelve other views placed
 * by the id table in slots 2 to 13, and the constructor casts them into the base class. setVideo
 * or invalidateAll sets a dirty bit and requests a rebind; executeBindings then takes and clears
 * the bits under the lock and, if either was set, writes the video's name into the title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.SnowayApp.Vidoo.R;

public class VideoPreviewBindingImpl extends VideoPreviewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is not in this table because the title has a binding expression and is found by
        // its tag; for example, R.id.lottieAnim maps to slot 8, which becomes the ninth view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.frmTool, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.animCard, 6);
        sViewsWithIds.put(R.id.lottieDummy, 7);
        sViewsWithIds.put(R.id.lottieAnim, 8);
        sViewsWithIds.put(R.id.btnPlay, 9);
        sViewsWithIds.put(R.id.bottomView, 10);
        sViewsWithIds.put(R.id.recyclerImages, 11);
        sViewsWithIds.put(R.id.btnChangeMusic, 12);
        sViewsWithIds.put(R.id.btnResetMusic, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private VideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, only the title has a binding tag, so only these two tags are cleared.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L requests a full rebind; together with setVideo's 0x1L it forms the 0x3L
                // mask.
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
        // Only id 30 is accepted; any other id returns false, and a value that is not a VideoData
        // fails the cast with ClassCastException.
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
            // For example, setVideo on a fresh binding leaves 0x2L | 0x1L = 0x3L, and one
            // executeBindings pass clears both bits and sets the title once.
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
        // A null video leaves the name null, which is then set as the title's text.
        com.jaltenor.models.VideoData video = mVideo;
        java.lang.String videoVideoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read video.videoName
                    videoVideoName = ((video) != null) ? video.getVideoName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
