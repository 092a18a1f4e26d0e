package feedevents

/** Posted on the app's EventBus when the feed must start over from its first tab (e.g. the followed tags changed). */
object EmptyStateEvent
