/*
 * Pairs a comment with an authorized user model, which is null when there is none.
 */
package app.comment2

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

data class CommentListChildReplyModel(
    val userAuthorized: UserAuthorizedModel?,
    val comment: CommentModel2,
)
