package app.cropper;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class RotateLeftListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateLeftListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the negated current angle to postRotate, e.g. -30 when the angle is 30.
        activity.mGestureCropImageView.postRotate(-activity.mGestureCropImageView.getCurrentAngle());
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
