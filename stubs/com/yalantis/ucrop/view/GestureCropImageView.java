// Stands in for uCrop's GestureCropImageView: working replacement, the crop view (all behaviour in CropImageView).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

public class GestureCropImageView extends CropImageView {
    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
