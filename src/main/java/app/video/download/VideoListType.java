/*
 * TypeToken subclass that carries the List<VideoData> generic type for Gson; the constructor
 * argument is not stored.
 */
package app.video.download;

import com.google.gson.reflect.TypeToken;
import com.jaltenor.models.VideoData;

import java.util.List;

public class VideoListType extends TypeToken<List<VideoData>> {

    public VideoListType(VideoListObserver observer) {
    }
}
