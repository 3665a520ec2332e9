// Stands in for uCrop's GestureCropImageView: working replacement, the crop view (all behaviour in g.l.a.m.a).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

import g.l.a.m.a;

public class GestureCropImageView extends a {
    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
