package app.video.download;

import app.cache.model.CacheHolder;

import f.r.s;
import f.r.t;

/**
 * Builds each listed view model with the shared CacheHolder; any other class throws
 * IllegalArgumentException.
 */
public class ViewModelFactory implements t {

    public CacheHolder repository;

    public ViewModelFactory(CacheHolder repository) {
        this.repository = repository;
    }

    @Override
    public <T extends s> T a(Class<T> modelClass) {
        // isAssignableFrom makes a request for a supertype return the first match in this order,
        // e.g. asking for s yields CategoryViewModel.
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
            return (T) new CategoryViewModel(repository);
        } else if (modelClass.isAssignableFrom(VideoListViewModel.class)) {
            return (T) new VideoListViewModel(repository);
        } else if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
            return (T) new DownloadViewModel(repository);
        } else if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            return (T) new EmptyViewModel(repository);
        } else {
            throw new IllegalArgumentException("Unknown viewModel class: " + modelClass.getName());
        }
    }
}
