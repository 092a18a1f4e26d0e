package app.comments

/** The reply thread screens with the params their events carry: a comment's replies or a chat message's thread. */
enum class CommentsViewDefaults(private val screenName: String) {
    COMMENTS_REPLIES("comments_replies"),
    CHAT_REPLIES("chat_replies");

    /** The screen with its sort, the item (news, post or chat) and the thread's top comment. */
    fun toParams(sort: String, objectId: String, threadId: String): Map<String, Any> =
        mapOf("screen" to screenName, "sort" to sort, "value" to objectId, "thread" to threadId)
}
