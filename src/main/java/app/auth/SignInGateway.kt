/*
 * Wraps AuthRepository sign-in and sign-out calls as Completables; only signIn chains two
 * repository calls, first fetching a token and then signing in with it.
 */
package app.auth

import auth2.AuthRepository
import auth2.SignInType
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SignInGateway(
    private val repository: AuthRepository
) {

    fun authorize(authToken: String): Completable = repository.signInWithFacebook(authToken)

    fun signIn(signInType: SignInType): Completable {
        // The sign-in call starts only after the token is emitted, and a failed token fetch fails
        // the returned Completable without attempting sign-in.
        return repository.getFirebaseToken().flatMapCompletable { signInWithToken(signInType, it) }
    }

    private fun signInWithToken(signInType: SignInType, token: String): CompletableSource {
        return repository.signInWithFirebase(token, signInType)
    }

    fun restoreSession(authToken: String): Completable = repository.signInWithGoogle(authToken)

    fun signOut(): Completable = repository.logout()
}
