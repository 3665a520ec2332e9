/*
 * Builds the four ViewModels of the download package and passes each the CacheHolder held by the
 * factory. ViewModelProvider calls create with the requested class, and the chain checks that
 * class against each known type in turn.
 */
package app.video.download;

import app.cache.model.CacheHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public class ViewModelFactory implements Factory {

    public CacheHolder repository;

    public ViewModelFactory(CacheHolder repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom makes a request for a supertype return the first match in this order,
        // e.g. asking for ViewModel yields CategoryViewModel.
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
            return (T) new CategoryViewModel(repository);
        } else if (modelClass.isAssignableFrom(VideoListViewModel.class)) {
            return (T) new VideoListViewModel(repository);
        } else if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
            return (T) new DownloadViewModel(repository);
        } else if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            return (T) new EmptyViewModel(repository);
        } else {
            // Any class outside the four fails every isAssignableFrom check and ends here. A
            // subclass of CategoryViewModel, for example, is not assignable from
            // CategoryViewModel.
            throw new IllegalArgumentException("Unknown viewModel class: " + modelClass.getName());
        }
    }
}
