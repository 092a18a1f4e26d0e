/*
 * Gson-mapped reaction record that links a reacted object, given by class and ID, to a reaction
 * type and an optional user.
 */
package app.reaction

import app.entity.UserEntity
import etalon.sports.ru.ObjectType
import feedback.ReactionType
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "object" fills objectEntity, and user may be absent.
 */
data class ReactEntity(
  @SerializedName("objectClass") val objectClass: ObjectType,
  @SerializedName("objectID") val objectID: String,
  @SerializedName("reactionType") val reactionType: ReactionType,
  @SerializedName("object") val objectEntity: ReactObjectEntity,
  @SerializedName("user") val user: UserEntity?
)
