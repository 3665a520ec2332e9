/*
 * Wraps inserting one VideoData row through the favorite-video DAO in a Callable; nothing happens
 * until call() runs.
 */
package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import java.util.concurrent.Callable;

public final class VideoSaver implements Callable<Object> {

    public final VideoData videoData;

    public VideoSaver(VideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public Object call() {
        MyApp.instance.database.favoriteVideoDao().insert(this.videoData);
        return "";
    }
}
