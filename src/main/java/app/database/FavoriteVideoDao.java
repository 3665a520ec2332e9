package app.database;

import com.jaltenor.models.VideoData;

import h.a.m.b.k_2;

import java.util.List;

public interface FavoriteVideoDao {
    void insert(VideoData videoData);

    void delete(VideoData videoData);

    k_2<List<VideoData>> getAll();

    /**
     * The implementation's query throws when no row has this id, rather than yielding null.
     */
    k_2<VideoData> findById(String id);
}
