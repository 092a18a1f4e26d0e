package app.user.presenter

import app.mapper3.UserAuthorizedMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.isUnauthorized
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import iq.a_2
import user.moderation.isCurrentUser
import user.moderation.isNewsModerator
import user.repository.UserRepository

class UserAuthorizedPresenter(
    private val userInteractor: UserRepository,
    private val userAuthorizedMapper: UserAuthorizedMapper,
    private val view: UserAuthorizedView
) {
    private val disposables = a_2()
    private var currentUser: UserAuthorizedModel? = null

    fun dispose() {
        disposables.a()
    }

    fun loadCurrentUser() {
        val model = userAuthorizedMapper.map(userInteractor.getCurrentUser())
        FirebaseCrashlytics.getInstance().let {
            // A null model is recorded as the text "null", since toString works on nullables.
            it.setUserId(model?.id.toString())
            it.setCustomKey("userName", model?.name.toString())
        }
        // isAuthorized and isAuthorizedFor read this, so both see the last loaded user. Before any
        // load they see null.
        currentUser = model
        view.showUser(model)
    }

    fun loadUser(userId: String) {
        // The subscription is held until dispose clears it.
        disposables.c(userInteractor.getUserById(userId).applySchedulers()
            .i({
                view.showUser(it)
            }, {
                onLoadError(it)
            }))
    }

    private fun onLoadError(it: Throwable) {
        // Unauthorized errors ask for login. Other errors show their message, which may be null.
        if (it.isUnauthorized()) view.showLoginRequired() else view.showError(it.message)
        logError(it)
    }

    fun isAuthorized() = currentUser.isNewsModerator()

    fun isAuthorizedFor(userId: String) = currentUser.isCurrentUser(userId)
}
