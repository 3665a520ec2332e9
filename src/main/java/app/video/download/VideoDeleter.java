/*
 * Wraps deleting one VideoData row through the favorite-video DAO in a Callable; nothing happens
 * until call() runs.
 */
package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import java.util.concurrent.Callable;

public final class VideoDeleter implements Callable<Object> {

    public final VideoData videoData;

    public VideoDeleter(VideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public Object call() {
        MyApp.instance.database.favoriteVideoDao().delete(this.videoData);
        return "";
    }
}
