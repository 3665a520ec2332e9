// Stands in for uCrop's AspectRatioTextView: working replacement, w = ratio, y:z = its sides; e() shows the label.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AspectRatioTextView extends TextView {
    public float w;
    public float y;
    public float z;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        setText(w == 0 ? "Original" : (int) y + ":" + (int) z);
    }
}
