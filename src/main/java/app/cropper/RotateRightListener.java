package app.cropper;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class RotateRightListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateRightListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes a fixed 90 to postRotate on every click, then wraps the image to the crop bounds.
        activity.mGestureCropImageView.postRotate(90);
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
