package app.video.download;

import com.google.gson.Gson;
import com.jaltenor.models.VideoData;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Passes the list through Gson.toJson and back through fromJson with the List<VideoData> type, then
 * posts the result to videos.
 */
public class VideoListObserver implements SingleObserver<List<VideoData>> {

    public final VideoListViewModel viewModel;

    public VideoListObserver(VideoListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<VideoData> value) {
        String listJson = new Gson().toJson(value);
        this.viewModel.videos.postValue(new Gson().fromJson(listJson, new VideoListType(this).getType()));
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.error.postValue(e);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
