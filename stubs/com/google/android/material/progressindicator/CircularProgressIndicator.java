// Stands in for com.google.android.material.progressindicator.CircularProgressIndicator: plain stand-in, a determinate ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// Built on the horizontal style so setProgress sticks; android:indeterminate="true" in a layout makes it a spinner.
public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
