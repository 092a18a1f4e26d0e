// Stand-in for Room's room-rxjava2 RxRoom: createSingle runs the DAO's query callable when subscribed.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {

    /** Emits the callable's result; a failure (EmptyResultSetException included) becomes the error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
