package analytics

/** Screens that report their sort with the screen: an item's comment list and a chat's thread. */
enum class AnalyticsProperties(private val screenName: String) {
    COMMENTS("comments"),
    CHAT("chat");

    /** The screen with the sort it shows and the item (news, post or chat) the list belongs to. */
    fun screenParams(sort: String, objectId: String): Map<String, Any> =
        mapOf("screen" to screenName, "sort" to sort, "value" to objectId)
}
