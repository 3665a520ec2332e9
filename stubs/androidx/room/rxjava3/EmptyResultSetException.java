// Stands in for room-rxjava3's EmptyResultSetException: working replacement.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
