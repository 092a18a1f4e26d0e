/*
 * Runs a reaction request through the interactor and reports the outcome to the view. On success
 * the view receives the action, the model, the final reaction, the object type and the counter
 * change. On failure it receives the reaction to show again, and the error is then logged.
 */
package reaction

import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.disposables.CompositeDisposable

class ReactionPresenterImpl(
    private val interactor: ReactionInteractor,
    private val view: ReactionView
) : ReactionPresenter {

    override val subscriptions = CompositeDisposable()

    override fun sendReaction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        value: Int
    ) {
        addJob {
            interactor.reactOrRemove(typeAction, type, objectId, userReaction, value)
                .applySchedulers()
                .handleErrors(view)
                .subscribe(
                    { result ->
                        view.showReaction(typeAction, result.first, result.second, type, result.third)
                    },
                    { error ->
                        // Реакция, которую нужно вернуть во вью после неудачного запроса
                        when (typeAction) {
                            // A failed RATE falls back to NONE, and a failed DELETE keeps the
                            // reaction that was being removed. A failed REVERSE shows
                            // userReaction.toggle().
                            ActionType.RATE -> ReactionType.NONE
                            ActionType.DELETE -> userReaction
                            ActionType.REVERSE -> userReaction.toggle()
                        }
                            .also { view.showError(objectId, it, error, type) }
                        error.logError()
                    }
                )
        }
    }
}
