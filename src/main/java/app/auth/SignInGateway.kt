package app.auth

import auth2.AuthRepository
import auth2.SignInType
import fq.b_2
import fq.f_2

class SignInGateway(
    private val repository: AuthRepository
) {

    /**
     * Hands the token to the repository's Facebook sign-in.
     */
    fun authorize(authToken: String): b_2 = repository.signInWithFacebook(authToken)

    fun signIn(signInType: SignInType): b_2 {
        return repository.firebaseToken.o { signInWithToken(signInType, it) }
    }

    private fun signInWithToken(signInType: SignInType, token: String): f_2 {
        return repository.signInWithFirebase(token, signInType)
    }

    /**
     * Despite the name, this goes through the repository's Google sign-in.
     */
    fun restoreSession(authToken: String): b_2 = repository.signInWithGoogle(authToken)

    fun signOut(): b_2 = repository.logout()
}
