package feedevents

/** Posted on the app's EventBus when the feed must start over from its first tab. */
object EmptyStateEvent
