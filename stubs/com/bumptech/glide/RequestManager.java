// Stands in for Glide's RequestManager: working replacement, starts requests for Drawables.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** Default options: the ones used (no disk cache, stills) are what this loader always does. */
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return this;
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<Drawable>(context).load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return new RequestBuilder<Drawable>(context).load(uri);
    }
}
