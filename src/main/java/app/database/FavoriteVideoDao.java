/*
 * Favorite-video storage contract: blocking insert and delete, plus Single-wrapped lookups of
 * every row or one id.
 */
package app.database;

import com.jaltenor.models.VideoData;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface FavoriteVideoDao {
    void insert(VideoData videoData);

    void delete(VideoData videoData);

    Single<List<VideoData>> getAll();

    Single<VideoData> findById(String id);
}
