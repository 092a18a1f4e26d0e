package app.model2

import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserModel
import newsmodel.NewsModel

/** The row under an article that asks the reader to send its [author] a question. */
data class ModeratorCommentItem(
    val author: UserModel,
    val news: NewsModel,
    val user: UserAuthorizedModel?,
)
