package app.rxadapter

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import io.reactivex.Observable

class ObservableStreamAdapter<T> : StreamAdapter<T, Observable<T>> {
    /**
     * Since a Stream is accepted as a publisher, it is wrapped with no extra buffering here.
     */
    override fun adapt(stream: Stream<T>): Observable<T> {
        return Observable.fromPublisher(stream)
    }
}
