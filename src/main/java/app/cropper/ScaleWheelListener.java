/*
 * Turns wheel scrolling into zooming of the activity's crop image. Animations are cancelled when a
 * scroll starts, each step changes the scale by an amount proportional to the delta, and the end
 * of the scroll wraps the image back into the crop bounds.
 */
package app.cropper;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ScaleWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Positive deltas zoom in; zero and negative deltas take the zoom-out branch.
        if (delta > 0) {
            GestureCropImageView gestureCropImageView = activity.mGestureCropImageView;
            float currentScale = gestureCropImageView.getCurrentScale();
            // The step is delta times (max - min) / 15000. E.g. max 10, min 1 and delta 300 give
            // 300 * 9 / 15000 = 0.18, so a scale of 2 becomes 2.18.
            float newScale = currentScale + (delta * ((activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000.0F));
            gestureCropImageView.zoomInImage(newScale);
        } else {
            GestureCropImageView gestureCropImageView = activity.mGestureCropImageView;
            float currentScale = gestureCropImageView.getCurrentScale();
            float newScale = currentScale + (delta * ((activity.mGestureCropImageView.getMaxScale() - activity.mGestureCropImageView.getMinScale()) / 15000.0F));
            // A shrink applies only when the new scale stays at or above the minimum.
            gestureCropImageView.zoomOutImage(newScale);
        }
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
