package app.reaction

import app.entity.UserEntity
import etalon.sports.ru.ObjectType
import feedback.ReactionType
import v8.c_2

data class ReactEntity(
  @c_2("objectClass") val objectClass: ObjectType,
  @c_2("objectID") val objectID: String,
  @c_2("reactionType") val reactionType: ReactionType,
  @c_2("object") val objectEntity: ReactObjectEntity,
  @c_2("user") val user: UserEntity?
)
