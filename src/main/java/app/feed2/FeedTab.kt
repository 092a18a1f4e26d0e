/*
 * Feed tabs that a FeedPresenter passes, together with its feed key, to its page requests.
 */
package app.feed2

enum class FeedTab {
    NEWS_TAB,
    FUN_NEWS_TAB,
    MIXED_NEWS_AND_FUN_TAB,
    MAIN_NEWS_TAB,
    BLOGS_TAB,
    TAGS_TAB,
}
