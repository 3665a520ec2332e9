// Stands in for Glide's CustomTarget: plain stand-in, the base of targets that are not views.
package com.bumptech.glide.request.target;

public abstract class CustomTarget<T> implements Target<T> {
}
