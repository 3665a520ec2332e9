/*
 * Turns wheel scrolling into rotation of the activity's crop image. A scroll start cancels running
 * animations, each scroll step rotates by a scaled delta, and the end of the scroll wraps the
 * image back into the crop bounds.
 */
package app.cropper;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotationWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Wheel delta is divided by 42 before it reaches postRotate; e.g. a delta of 84 passes 2.
        activity.mGestureCropImageView.postRotate(delta / 42.0F);
    }

    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScrollStart() {
        activity.mGestureCropImageView.cancelAllAnimations();
    }
}
