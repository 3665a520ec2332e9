package app.video.download;

import com.jaltenor.models.VideoListResponse;

import n.a0;

/**
 * Publishes getItemArr() only when response.a() is true and the body b is non-null; an error status
 * posts an exception whose message is response.a.q to error.
 */
public class VideoListCallback implements n.f_2<VideoListResponse> {
    public final VideoListViewModel viewModel;

    public VideoListCallback(VideoListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(n.d_2<VideoListResponse> call, a0<VideoListResponse> response) {
        if (response.a()) {
            if (response.b != null) {
                this.viewModel.videos.postValue(response.b.getItemArr());
            }
        } else {
            this.viewModel.error.postValue(new Exception(response.a.q));
        }
    }

    @Override
    public void b(n.d_2<VideoListResponse> call, Throwable t) {
        // t is posted to error unchanged.
        this.viewModel.error.postValue(t);
    }
}
