/*
 * Sends a reaction action to the repository and works out what the screen should show.
 * reactOrRemove picks remove or react by action type and maps the returned ReactEntity to a
 * ReactModel. It then computes the resulting user reaction and a signed counter change from the
 * original inputs, not from the response. A repository failure skips both map steps.
 */
package reaction

import app.mapper4.RateModelMapper
import app.reaction.ReactEntity
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Single
import reaction2.ReactModel

class ReactionInteractorImpl(
    private val repository: ReactionRepository,
    private val reactMapper: RateModelMapper
) : ReactionInteractor {

    // Для всех реакций, кроме LIKE, значение берется со знаком минус
    private fun signedValue(
        reactionType: ReactionType,
        value: Int
    ) = if (reactionType != ReactionType.LIKE) -value else value

    /**
     * Only DELETE calls remove; RATE and REVERSE both call react. The value is passed on without
     * the sign that applyReaction adds later.
     */
    private fun callRepository(
        type: ActionType,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactEntity> =
        if (type == ActionType.DELETE) {
            repository.remove(objectType, objectId, reactionType, value)
        } else {
            repository.react(objectType, objectId, reactionType, value)
        }

    private fun applyReaction(
        type: ActionType,
        inputReactionType: ReactionType,
        value: Int,
        reactModel: ReactModel
    ): Triple<ReactModel, ReactionType, Int> {

        val reaction = if (type == ActionType.DELETE) ReactionType.NONE else inputReactionType

        // The when has no else, so each ActionType needs a branch. With value 1, LIKE gives RATE
        // 1, DELETE -1 and REVERSE 2. Any other type, including NONE, gives -1, 1 and -2.
        val rate = when (type) {
            ActionType.RATE -> signedValue(inputReactionType, value)
            ActionType.DELETE -> signedValue(inputReactionType, -value)
            ActionType.REVERSE -> signedValue(inputReactionType, value + 1)
        }
        return Triple(reactModel, reaction, rate)
    }

    override fun reactOrRemove(
        type: ActionType,
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<Triple<ReactModel, ReactionType, Int>> =
        callRepository(type, objectType, objectId, reactionType, value)
            .map { reactMapper.mapNonNull(it) }
            .map { applyReaction(type, reactionType, value, it) }
}
