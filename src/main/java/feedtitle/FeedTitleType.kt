package feedtitle

import org.x90live.fcbarcelona2018.R

/** The titles of the personalisation list's sections, as string resources. */
object FeedTitleType {
    val CLUBS = R.string.feed_title_clubs
    val LEAGUES = R.string.feed_title_leagues
}
