// Stand-in for androidx.room:room-rxjava2 (not served on Maven Central)
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {
  /** Runs the query on subscription; its result, or what it throws, goes to the subscriber. */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.fromCallable(callable);
  }
}
