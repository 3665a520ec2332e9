package app.video.download;

import com.jaltenor.models.CategoryData;

import app.cache.model.CacheHolder;

import f.r.s;

/**
 * Keeps category data and errors in two separate f.r.n_2 holders, both created empty.
 */
public class CategoryViewModel extends s {

    public f.r.n_2<CategoryData> categories;
    public f.r.n_2<Throwable> error;
    public f.r.n_2<Object> dataLoaded = new f.r.n_2<>(), loadError = new f.r.n_2<>();
    public final CacheHolder repository;

    public CategoryViewModel(CacheHolder repository) {
        this.categories = new f.r.n_2<>();
        this.error = new f.r.n_2<>();
        this.repository = repository;
    }
}
