package app.video.download;

import com.jaltenor.models.VideoData;

import java.util.List;

/**
 * Subclass that captures List<VideoData> as its type argument; the observer parameter is not used.
 */
public class VideoListType extends g.h.e.x.a<List<VideoData>> {

    public VideoListType(VideoListObserver observer) {
    }
}
