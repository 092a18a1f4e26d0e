package bus

import app.ui.EventBus

/** Live score and minute changes of an open match, posted for the screens that show the match. */
object MatchEventBus {
    fun post(event: Any) = EventBus.post(event)
}
