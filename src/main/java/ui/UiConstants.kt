package ui

/** Layouts shared by the feed's tabs. */
object UiConstants {
    /** The refreshable feed list that FeedListBinding binds. */
    const val FEED_LAYOUT: Int = R.layout.fragment_feed_list
}
