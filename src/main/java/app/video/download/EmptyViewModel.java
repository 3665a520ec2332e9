/*
 * ViewModel with no state; its constructor takes the repository like the others but keeps nothing.
 */
package app.video.download;

import app.cache.model.CacheHolder;

import androidx.lifecycle.ViewModel;

public class EmptyViewModel extends ViewModel {

    public EmptyViewModel(CacheHolder repository) {
    }
}
