// Stands in for Glide's GifOptions: plain stand-in, the option key DISABLE_ANIMATION passed to the options.
package com.bumptech.glide.load.resource.gif;

public class GifOptions {
    public static final Object DISABLE_ANIMATION = new Object();
}
