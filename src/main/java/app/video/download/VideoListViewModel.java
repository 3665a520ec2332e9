package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import app.cache.model.CacheHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps the video list and errors in two separate MutableLiveData holders, both created empty.
 */
public class VideoListViewModel extends ViewModel {

    public MutableLiveData<List<VideoData>> videos;
    public MutableLiveData<Throwable> error;
    public final CacheHolder repository;

    public VideoListViewModel(CacheHolder repository) {
        this.videos = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Reads all saved videos from the database on the io scheduler and posts the list to
     * videos, or the throwable to error.
     */
    public void loadVideos() {
        MyApp.instance.database.favoriteVideoDao().getAll()
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<VideoData>>() {

                    @Override
                    public void onSuccess(List<VideoData> value) {
                        videos.postValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.postValue(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

}
