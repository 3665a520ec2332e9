package app.video.download;

import com.google.gson.Gson;
import com.jaltenor.models.VideoData;

import java.util.List;

/**
 * Passes the list through Gson.g and back through c with the List<VideoData> type, then posts the
 * result to videos.
 */
public class VideoListObserver implements h.a.m.b.m_2<List<VideoData>> {

    public final VideoListViewModel viewModel;

    public VideoListObserver(VideoListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(List<VideoData> value) {
        String listJson = new Gson().g(value);
        this.viewModel.videos.postValue(new Gson().c(listJson, new VideoListType(this).b));
    }

    @Override
    public void a(Throwable e) {
        this.viewModel.error.postValue(e);
    }

    @Override
    public void e(h.a.m.c.b d) {

    }
}
