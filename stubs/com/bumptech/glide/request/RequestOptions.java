// Stands in for Glide's RequestOptions: plain stand-in, the loader always decodes stills without a disk cache.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions set(Object option, Object value) {
        return this;
    }
}
