/*
 * Presenter contract for sending a user reaction on an object; it is also a JobOwner.
 */
package reaction

import app.navigation.JobOwner
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType

interface ReactionPresenter : JobOwner {
    fun sendReaction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        value: Int
    )
}
