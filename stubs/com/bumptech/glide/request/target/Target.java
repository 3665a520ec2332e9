// Stands in for Glide's Target: working replacement's target type, onResourceReady gets the image, onLoadCleared a clear.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
