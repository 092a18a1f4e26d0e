/*
 * Runs the auth gateway's sign-in, session-restore and sign-out calls for a screen and turns each
 * outcome into an AuthView callback. Every public action subscribes on the io scheduler, delivers
 * its result on the Android main thread and adds its subscription to one shared
 * CompositeDisposable. The owner calls dispose() when the view goes away, so no late result
 * reaches it. Failures go to showError with the throwable's message, except sign-out, which picks
 * between a network and a generic failure, and every failure is logged.
 */
package auth

import app.auth.SignInGateway
import auth2.SignInType
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import errors.ErrorChecks

class AuthPresenter(
    private val authInteractor: SignInGateway,
    private val view: AuthView,
) {
    /**
     * Holds every in-flight request; clear() in dispose() cancels them but leaves the container
     * usable, so actions started afterwards still run.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }

    fun signInWithToken(authToken: String) {
        disposables.add(
            authInteractor.authorize(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onAuthSuccess()
                }, { e ->
                    onAuthFailure(e)
                })
        )
    }

    private fun onAuthSuccess() {
        view.showAuthSuccess()
    }

    private fun onAuthFailure(e: Throwable) {
        // The message may be null; showError accepts null and leaves the fallback text to the
        // view.
        view.showError(e.message)
        e.logError()
    }

    fun signInWithType(signInType: SignInType) {
        disposables.add(
            authInteractor.signIn(signInType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSignInTypeSuccess(signInType)
                }, { e ->
                    onSignInTypeFailure(e)
                })
        )
    }

    private fun onSignInTypeSuccess(signInType: SignInType) {
        // Only the email-link and phone flows have a follow-up message; any other sign-in type
        // succeeds with no view call.
        when (signInType) {
            SignInType.EMAIL_LINK -> view.showEmailLinkSent()
            SignInType.PHONE -> view.showPhoneCodeSent()
            else -> {}
        }
    }

    private fun onSignInTypeFailure(e: Throwable) {
        view.showError(e.message)
        e.logError()
    }

    /**
     * Sends the token to restoreSession and reports the outcome as a link result, not as a
     * sign-in.
     */
    fun linkAccountWithToken(authToken: String) {
        disposables.add(
            authInteractor.restoreSession(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onLinkSuccess()
                }, { e ->
                    onLinkFailure(e)
                })
        )
    }

    private fun onLinkSuccess() {
        view.showLinkSuccess()
    }

    private fun onLinkFailure(e: Throwable) {
        view.showError(e.message)
        e.logError()
    }

    fun logout() {
        disposables.add(
            authInteractor.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onLogoutSuccess()
                }, { e ->
                    onLogoutFailure(e)
                })
        )
    }

    /**
     * A finished sign-out is handed to the view's onLogOut.
     */
    private fun onLogoutSuccess() {
        view.onLogOut()
    }

    private fun onLogoutFailure(e: Throwable) {
        // Only network errors get their own message. Any other sign-out error ends in
        // showAuthFailure.
        if (ErrorChecks.isNetworkError(e)) {
            view.showNetworkError()
        } else {
            view.showAuthFailure()
        }
        e.logError()
    }
}
