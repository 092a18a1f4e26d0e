// Stand-in for androidx.room:room-rxjava2 (not served on Maven Central)
package androidx.room;

/** Thrown by a single-row query that finds no row, so the Single ends in an error. */
public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
