package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import app.cache.model.CacheHolder;

import f.r.s;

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
     * Reads all saved videos from the database on scheduler h.a.m.i.a.b_3 and posts the list to
     * videos, or the throwable to error.
     */
    public void loadVideos() {
        MyApp.instance.database.favoriteVideoDao().getAll()
                .f(h.a.m.i.a.b_3)
                .d(new h.a.m.b.m_2<List<VideoData>>() {

                    @Override
                    public void b(List<VideoData> value) {
                        videos.i(value);
                    }

                    @Override
                    public void a(Throwable e) {
                        error.i(e);
                    }

                    @Override
                    public void e(h.a.m.c.b d) {
                    }
                });
    }

}
