package app.cropper;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ScaleWheelListener implements HorizontalProgressWheelView.a {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float delta, float totalDistance) {
        if (delta > 0) {
            GestureCropImageView gestureCropImageView = activity.N;
            float currentScale = gestureCropImageView.getCurrentScale();
            // Step is delta times (max - min) / 15000; e.g. max 10, min 1 and delta 100 add 0.06.
            float newScale = currentScale + (delta * ((activity.N.getMaxScale() - activity.N.getMinScale()) / 15000.0F));
            gestureCropImageView.n(newScale, gestureCropImageView.F.centerX(), gestureCropImageView.F.centerY());
        } else {
            GestureCropImageView gestureCropImageView = activity.N;
            float currentScale = gestureCropImageView.getCurrentScale();
            float newScale = currentScale + (delta * ((activity.N.getMaxScale() - activity.N.getMinScale()) / 15000.0F));
            float cX = gestureCropImageView.F.centerX();
            float cY = gestureCropImageView.F.centerY();
            // A shrink applies only when the new scale stays at or above the minimum; the growing
            // branch has no matching maximum check.
            if (newScale >= gestureCropImageView.getMinScale()) {
                // h receives newScale divided by the current scale, while n above receives
                // newScale itself.
                gestureCropImageView.h(newScale / gestureCropImageView.getCurrentScale(), cX, cY);
            }
        }
    }

    @Override
    public void b() {
        activity.N.setImageToWrapCropBounds(true);
    }

    @Override
    public void c() {
        activity.N.k();
    }
}
