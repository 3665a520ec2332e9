package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import app.cache.model.CacheHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
     * Reads all saved videos from the database on scheduler h.a.m.i.a.b_3 and posts the list to
     * videos, or the throwable to error.
     */
    public void loadVideos() {
        MyApp.instance.database.favoriteVideoDao().getAll()
                .f(h.a.m.i.a.b_3)
                .d(new h.a.m.b.m_2<List<VideoData>>() {

                    @Override
                    public void b(List<VideoData> value) {
                        videos.postValue(value);
                    }

                    @Override
                    public void a(Throwable e) {
                        error.postValue(e);
                    }

                    @Override
                    public void e(h.a.m.c.b d) {
                    }
                });
    }

}
