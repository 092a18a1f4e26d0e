/*
 * Screen callbacks for reaction requests. showReaction gets the result of a successful request,
 * and showError gets the reaction to show again after a failure.
 */
package reaction

import base.DataView
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import reaction2.ReactModel

interface ReactionView : DataView {
    fun showReaction(
        typeAction: ActionType,
        reactModel: ReactModel,
        reactionType: ReactionType,
        type: ObjectType,
        value: Int
    )

    fun showError(objectId: String, reactionType: ReactionType, error: Throwable, type: ObjectType)
}
