// Stands in for Glide's Transition: plain stand-in, a parameter type only (always null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
