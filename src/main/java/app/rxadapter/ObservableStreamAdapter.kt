package app.rxadapter

import fq.Observable
import app.connection.q_2
import app.connection.r_2

class ObservableStreamAdapter<T> : r_2<T, Observable<T>> {
    /**
     * Since q_2 is accepted as a publisher, it is wrapped with no extra buffering here.
     */
    override fun a(stream: q_2<T>): Observable<T> {
        return Observable.fromPublisher(stream)
    }
}
