package app.cropper;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotationWheelListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float delta, float totalDistance) {
        // Wheel delta is divided by 42 before it reaches m; e.g. a delta of 84 passes 2.
        activity.N.m(delta / 42.0F);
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
