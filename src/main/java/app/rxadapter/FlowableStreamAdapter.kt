package app.rxadapter

import fq.Flowable
import app.connection.q_2
import app.connection.r_2

class FlowableStreamAdapter<T> : r_2<T, Flowable<T>> {
    /**
     * Since q_2 is accepted as a publisher, it is wrapped with no extra buffering here.
     */
    override fun a(stream: q_2<T>): Flowable<T> {
        return Flowable.fromPublisher(stream)
    }
}
