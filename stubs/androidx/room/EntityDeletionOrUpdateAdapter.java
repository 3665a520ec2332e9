// Stands in for Room's EntityDeletionOrUpdateAdapter: working replacement, binding is done by the caller.
package androidx.room;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
