/*
 * Lists moderator roles, each with the string id that role checks compare exactly.
 */
package user.moderation

enum class ModeratorRole(private val value: String) {
    MODERATOR_NEWS("moderator_news"),
    MODERATOR_COMMENT("moderator_comment");

    fun getValue(): String {
        return value
    }
}
