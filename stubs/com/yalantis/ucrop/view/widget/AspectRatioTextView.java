// Stands in for uCrop's AspectRatioTextView: working replacement, shows a ratio choice as its title or "x:y" and flips it when asked.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yalantis.ucrop.model.AspectRatio;

public class AspectRatioTextView extends TextView {
    private float mAspectRatio;
    private String mAspectRatioTitle;
    private float mAspectRatioX;
    private float mAspectRatioY;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A side of 0 gives ratio 0, the source image's own. */
    public void setAspectRatio(AspectRatio aspectRatio) {
        mAspectRatioTitle = aspectRatio.getAspectRatioTitle();
        mAspectRatioX = aspectRatio.getAspectRatioX();
        mAspectRatioY = aspectRatio.getAspectRatioY();
        mAspectRatio = mAspectRatioX == 0 || mAspectRatioY == 0 ? 0 : mAspectRatioX / mAspectRatioY;
        setTitle();
    }

    /** toggleRatio swaps the sides first unless the ratio is 0, e.g. 16:9 becomes 9:16. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio) {
            if (mAspectRatio != 0) {
                float previousX = mAspectRatioX;
                mAspectRatioX = mAspectRatioY;
                mAspectRatioY = previousX;
                mAspectRatio = mAspectRatioX / mAspectRatioY;
            }
            setTitle();
        }
        return mAspectRatio;
    }

    private void setTitle() {
        setText(!TextUtils.isEmpty(mAspectRatioTitle) ? mAspectRatioTitle : (int) mAspectRatioX + ":" + (int) mAspectRatioY);
    }
}
