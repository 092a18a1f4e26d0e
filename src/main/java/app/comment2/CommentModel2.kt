/*
 * Contract for an observable comment: read access to its identity, text, rating, author and time,
 * plus setters for text, rating, reaction and expanded state.
 */
package app.comment2

import base.ObservableModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

interface CommentModel2 : ObservableModel {
    fun getTime(): Long

    fun setRating(n : Int)
    fun getRating(): Int

    fun setUserReaction(reaction: ReactionType)
    fun setExpanded(expanded: Boolean)

    fun getId(): String

    fun getText(): String

    fun getNewsId(): String

    fun getObjectType(): ObjectType

    fun setText(text: String)

    fun getUser(): UserModel
}
