/*
 * Creation-video storage contract: a blocking insert and a Single-wrapped read of all rows.
 */
package app.database;

import com.jaltenor.models.MyCreationData;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface MyCreationDao {
    void insert(MyCreationData myCreationData);

    Single<List<MyCreationData>> getAll();
}
