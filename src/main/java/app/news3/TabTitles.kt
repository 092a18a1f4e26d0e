package app.news3

import org.x90live.fcbarcelona2018.R

/** Titles of the feed's fixed tabs. */
object TabTitles {
    val news = R.string.feed_tab_news
    val blogs = R.string.feed_tab_blogs
    val funNews = R.string.feed_tab_fun_news
}
