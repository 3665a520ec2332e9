package app.cropper;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import g.l.a.m.a;

/**
 * Clicking the already selected option swaps y and z and sets w to y/z unless w is 0, e.g. 16 and
 * 9 become 9/16 = 0.5625.
 */
public class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final a cropImageView = activity.N;
        ViewGroup wrapper = (ViewGroup) v;
        AspectRatioTextView ratioTextView = (AspectRatioTextView) wrapper.getChildAt(0);
        if (v.isSelected()) {
            if (ratioTextView.w != 0.f) {
                float previousY = ratioTextView.y;
                ratioTextView.y = ratioTextView.z;
                ratioTextView.z = previousY;

                ratioTextView.w = ratioTextView.y / ratioTextView.z;
            }

            ratioTextView.e();
        }
        cropImageView.setTargetAspectRatio(ratioTextView.w);
        activity.N.setImageToWrapCropBounds(true);
        // Selection changes only when a different option is clicked, and every container in V
        // other than v is deselected.
        if (!v.isSelected()) {
            for (ViewGroup cont : activity.V) {
                cont.setSelected(v == cont);
            }
        }
    }
}
