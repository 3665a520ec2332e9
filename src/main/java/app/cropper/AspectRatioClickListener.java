package app.cropper;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import com.yalantis.ucrop.view.CropImageView;

/**
 * Clicking the already selected option flips its ratio unless it is 0, e.g. 16:9 becomes 9:16 =
 * 0.5625.
 */
public class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CropImageView cropImageView = activity.mGestureCropImageView;
        ViewGroup wrapper = (ViewGroup) v;
        AspectRatioTextView ratioTextView = (AspectRatioTextView) wrapper.getChildAt(0);
        cropImageView.setTargetAspectRatio(ratioTextView.getAspectRatio(v.isSelected()));
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
        // Selection changes only when a different option is clicked, and every container in
        // mCropAspectRatioViews other than v is deselected.
        if (!v.isSelected()) {
            for (ViewGroup cont : activity.mCropAspectRatioViews) {
                cont.setSelected(v == cont);
            }
        }
    }
}
