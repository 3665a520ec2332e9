package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import app.cache.model.CacheHolder;

import f.r.s;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps the video list and errors in two separate f.r.n_2 holders, both created empty.
 */
public class VideoListViewModel extends s {

    public f.r.n_2<List<VideoData>> videos;
    public f.r.n_2<Throwable> error;
    public final CacheHolder repository;

    public VideoListViewModel(CacheHolder repository) {
        this.videos = new f.r.n_2<>();
        this.error = new f.r.n_2<>();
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
                        videos.i(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.i(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

}
