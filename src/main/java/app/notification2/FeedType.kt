/*
 * Names the four feed kinds: news, match, comment and chat.
 */
package app.notification2

enum class FeedType {
    NEWS,
    MATCH,
    COMMENT,
    CHAT
}
