package app.video.download;

import com.jaltenor.models.VideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes getItemArr() only when response.isSuccessful() is true and the body is non-null; an error
 * status posts an exception whose message is response.raw().message() to error.
 */
public class VideoListCallback implements Callback<VideoListResponse> {
    public final VideoListViewModel viewModel;

    public VideoListCallback(VideoListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                this.viewModel.videos.postValue(response.body().getItemArr());
            }
        } else {
            this.viewModel.error.postValue(new Exception(response.raw().message()));
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        // t is posted to error unchanged.
        this.viewModel.error.postValue(t);
    }
}
