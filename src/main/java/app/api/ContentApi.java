/*
 * Declares the Retrofit calls to the content server: the configuration, a video list chosen by its
 * TYPE query value, and raw file downloads.
 */
package app.api;

import com.jaltenor.models.CategoryResponse;
import com.jaltenor.models.VideoListResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ContentApi {

    @GET("VidooConfig(1.1).php")
    Call<CategoryResponse> fetchConfig();


    @GET("VidooCatList(1.0).php")
    Call<VideoListResponse> fetchVideoList(@Query("TYPE") String type);


    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
