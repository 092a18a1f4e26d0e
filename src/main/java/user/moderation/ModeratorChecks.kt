package user.moderation

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

object ModeratorChecks {
    /**
     * This is false when the session or its roles are null, and the role id must match exactly.
     */
    private fun hasRole(session: UserAuthorizedModel?, role: String): Boolean {
        return session?.roles?.find { it.id == role } != null
    }

    @JvmStatic
    fun isNewsModerator(session: UserAuthorizedModel?): Boolean {
        return hasRole(session, ModeratorRole.MODERATOR_NEWS.getValue())
    }

    @JvmStatic
    fun isCommentModerator(session: UserAuthorizedModel?): Boolean {
        return hasRole(session, ModeratorRole.MODERATOR_COMMENT.getValue())
    }

    /**
     * A null session returns false, because userId is non-null.
     */
    @JvmStatic
    fun isCurrentUser(session: UserAuthorizedModel?, userId: String): Boolean {
        val sessionUserId = session?.id
        return sessionUserId == userId
    }
}
