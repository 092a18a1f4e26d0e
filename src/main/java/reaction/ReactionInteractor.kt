/*
 * Contract for sending or withdrawing a user reaction on an object. The result joins the mapped
 * model, the reaction to display and a signed counter change.
 */
package reaction

import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Single
import reaction2.ReactModel

interface ReactionInteractor {
    /**
     * Возвращает модель реакции, итоговую реакцию пользователя и изменение счетчика.
     */
    fun reactOrRemove(
        type: ActionType,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<Triple<ReactModel, ReactionType, Int>>
}
