// Stands in for Glide's DiskCacheStrategy: plain stand-in, the constant NONE passed to the options.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
