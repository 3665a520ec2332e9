package app.video.download;

import app.cache.model.CacheHolder;

import f.r.s;

/**
 * The repository argument is accepted but not stored.
 */
public class EmptyViewModel extends s {

    public EmptyViewModel(CacheHolder repository) {
    }
}
