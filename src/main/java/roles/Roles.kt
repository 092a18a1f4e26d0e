package roles

import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import user.moderation.ModeratorChecks

fun UserAuthorizedModel?.isNewsModerator(): Boolean = ModeratorChecks.isNewsModerator(this)

/** Chat messages are moderated by the comment moderators. */
fun UserAuthorizedModel?.isChatModerator(): Boolean = ModeratorChecks.isCommentModerator(this)
