// Stand-in for Room's room-rxjava2 EmptyResultSetException: a single-row query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
