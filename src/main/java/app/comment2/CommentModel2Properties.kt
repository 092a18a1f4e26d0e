package app.comment2

import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserModel

// CommentModel2's getters read as properties, the way the comment rows read them.
val CommentModel2.id: String get() = getId()
var CommentModel2.text: String
    get() = getText()
    set(value) = setText(value)
val CommentModel2.user: UserModel get() = getUser()
val CommentModel2.time: Long get() = getTime()
var CommentModel2.rating: Int
    get() = getRating()
    set(value) = setRating(value)
val CommentModel2.newsId: String get() = getNewsId()
val CommentModel2.objectType: ObjectType get() = getObjectType()
