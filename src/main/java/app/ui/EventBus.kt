package app.ui

import fq.p_2
import q9.b_2
import q9.c_2

/**
 * Process-wide singleton: every poster and subscriber shares one event stream.
 */
object EventBus {
    private val events: c_2<Any> = b_2.r<Any>().p()

    fun post(event: Any) {
        events.accept(event)
    }

    fun getEvents(): p_2<Any> = events
}
