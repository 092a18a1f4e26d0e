/*
 * Holds what the author row of a blog post shows: post id, publish time, publication status and
 * author.
 */
package app.blogs

import content.PublicationStatus
import etalon.sports.ru.user.domain.model.UserModel

data class BlogAuthorInfoModel(
    val blogPostId: String,
    val publishTime: Long,
    val status: PublicationStatus,
    val userModel: UserModel
)
