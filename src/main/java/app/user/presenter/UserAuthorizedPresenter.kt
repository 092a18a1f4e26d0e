/*
 * Drives a UserAuthorizedView. loadCurrentUser maps the repository's current user synchronously,
 * tags Crashlytics with its id and name, and stores it for the moderator and identity checks,
 * which see null until it runs. loadUser fetches by id asynchronously and shows a login prompt on
 * an unauthorized error, otherwise the message. dispose cancels pending loads.
 */
package app.user.presenter

import app.mapper3.UserAuthorizedMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.isUnauthorized
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.disposables.CompositeDisposable
import user.moderation.ModeratorChecks
import user.repository.UserRepository

class UserAuthorizedPresenter(
    private val userInteractor: UserRepository,
    private val userAuthorizedMapper: UserAuthorizedMapper,
    private val view: UserAuthorizedView
) {
    private val disposables = CompositeDisposable()
    private var currentUser: UserAuthorizedModel? = null

    fun dispose() {
        disposables.dispose()
    }

    fun loadCurrentUser() {
        val model = userAuthorizedMapper.map(userInteractor.currentUser)
        FirebaseCrashlytics.getInstance().let {
            // With a null model, toString gives the text "null", so Crashlytics still receives a
            // value.
            it.setUserId(model?.id.toString())
            it.setCustomKey("userName", model?.name.toString())
        }
        currentUser = model
        view.showUser(model)
    }

    fun loadUser(userId: String) {
        disposables.add(userInteractor.getUserById(userId).applySchedulers()
            .subscribe({
                view.showUser(it)
            }, {
                onLoadError(it)
            }))
    }

    private fun onLoadError(it: Throwable) {
        if (it.isUnauthorized()) view.showLoginRequired() else view.showError(it.message)
        it.logError()
    }

    fun isAuthorized() = ModeratorChecks.isNewsModerator(currentUser)

    fun isAuthorizedFor(userId: String) = ModeratorChecks.isCurrentUser(currentUser, userId)
}
