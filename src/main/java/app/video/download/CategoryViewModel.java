/*
 * Holds the category screen state: categories and error are filled by CategoryCallback through
 * postValue, two Object-typed holders are created at field initialization, and the repository
 * given by ViewModelFactory is kept as a final field.
 */
package app.video.download;

import com.jaltenor.models.CategoryData;

import app.cache.model.CacheHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps category data and errors in two separate MutableLiveData holders, both created empty.
 */
public class CategoryViewModel extends ViewModel {

    public MutableLiveData<CategoryData> categories;
    public MutableLiveData<Throwable> error;
    public MutableLiveData<Object> dataLoaded = new MutableLiveData<>(), loadError = new MutableLiveData<>();
    public final CacheHolder repository;

    public CategoryViewModel(CacheHolder repository) {
        this.categories = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.repository = repository;
    }
}
