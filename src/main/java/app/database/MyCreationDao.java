package app.database;

import com.jaltenor.models.MyCreationData;

import h.a.m.b.k_2;

import java.util.List;

public interface MyCreationDao {
    void insert(MyCreationData myCreationData);

    /**
     * Creations can only be inserted or listed. There is no delete or lookup by id.
     */
    k_2<List<MyCreationData>> getAll();
}
