/*
 * react and remove each send one reaction change for the object given by objectType and objectId,
 * and emit the resulting ReactEntity.
 */
package reaction

import app.reaction.ReactEntity
import etalon.sports.ru.ObjectType
import feedback.ReactionType
import io.reactivex.Single

interface ReactionRepository {
    fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactEntity>

    fun remove(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactEntity>
}
