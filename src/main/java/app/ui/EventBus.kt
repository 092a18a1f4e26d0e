/*
 * Broadcasts any posted object to whoever is subscribed at that moment. The relay is serialized,
 * so concurrent posts are delivered one at a time.
 */
package app.ui

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

object EventBus {
    private val events: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    fun post(event: Any) {
        events.accept(event)
    }

    fun getEvents(): Observable<Any> = events
}
