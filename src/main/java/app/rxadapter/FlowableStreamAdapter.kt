package app.rxadapter

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import io.reactivex.Flowable

class FlowableStreamAdapter<T> : StreamAdapter<T, Flowable<T>> {
    /**
     * Since a Stream is accepted as a publisher, it is wrapped with no extra buffering here.
     */
    override fun adapt(stream: Stream<T>): Flowable<T> {
        return Flowable.fromPublisher(stream)
    }
}
