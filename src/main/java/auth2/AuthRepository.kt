/*
 * Runs sign-in and logout mutations through Apollo with RxJava and keeps the resulting session in
 * preferences. Each sign-in first checks the response for an error, then passes the user fragment
 * and token to saveUserSession. Logout clears the same stored fields. getFirebaseToken supplies
 * the ID token that callers pass to signInWithFirebase. The session values are delegated
 * preference properties, so every write is persisted.
 */
package auth2

import android.util.Log
import app.comments2.FacebookSignInMutation
import app.comments2.FirebaseSignInMutation
import app.comments2.GoogleSignInMutation
import app.comments2.LogOutMutation
import app.fragments.UserAuthFragment
import analytics.Analytics
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rx
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import etalon.sports.ru.extension.extractError
import io.reactivex.Completable
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import preferences.StringPreferenceProvider
import preferences.Preferences

class AuthRepository(
    private val gson: Gson,
    private val analytics: Analytics,
    private val apolloClient: ApolloClient,
    private val mainPreferences: Preferences,
    private val authEntitiesDataMapper: AuthEntitiesDataMapper,
    authPref: StringPreferenceProvider
) {

    /**
     * user holds the mapped entity as JSON and is null when signed out. The main-preference fields
     * use "" for that state. deviceId is only read here and is sent with Facebook and Google
     * sign-in.
     */
    private var user by authPref.stringNullablePreference("user")
    private var userId by mainPreferences.stringPreference("user_id", "")
    private var sessionToken by mainPreferences.stringPreference("session_token", "")
    private val deviceId by mainPreferences.stringPreference("device_id", "")

    /**
     * Besides the session fields, this resets all three privacy consent flags to false.
     */
    private fun clearSession() {
        user = null
        userId = ""
        sessionToken = ""
        resetPrivacyConsent()
    }

    private fun resetPrivacyConsent() {
        mainPreferences.putBoolean("privacy_is_accept", false)
        mainPreferences.putBoolean("chats_privacy_is_accept", false)
        mainPreferences.putBoolean("blogs_privacy_is_accept", false)
    }

    /**
     * A null token is stored as "". The entity is mapped before it is serialized, so the stored
     * JSON follows UserAuthorizedEntity, not the raw fragment.
     */
    private fun saveUserSession(user: UserAuthFragment, token: String?) {
        userId = user.id
        sessionToken = token ?: ""
        this.user = gson.toJson(authEntitiesDataMapper.mapUser(user))
        analytics.property()
    }

    /**
     * singleOrError fails the chain if Apollo emits no response or more than one.
     */
    fun signInWithFacebook(authToken: String): Completable = apolloClient
        .mutate(FacebookSignInMutation(authToken, deviceId))
        .rx()
        .singleOrError()
        .flatMapCompletable { response ->
            val error = response.extractError("facebookSignIn")
            // A server error takes priority. Otherwise the let yields Unit (non-null) only when
            // the user fragment exists, so saving happens inside the condition itself. Missing
            // data becomes a NullPointerException named after the mutation.
            when {
                error != null -> Completable.error(error)
                response.data?.facebookSignin?.session?.user?.fragments?.userAuthFragment?.let {
                    saveUserSession(it, response.data?.facebookSignin?.session?.token)
                } != null -> Completable.complete()
                else -> Completable.error(NullPointerException("facebookSignIn"))
            }
        }

    /**
     * Wraps the Firebase token task in a Single. getIdToken(true) forces a refresh. With no
     * signed-in user, the chain is null and the elvis emits an error.
     */
    fun getFirebaseToken(): Single<String> = Single.create { emitter ->
        FirebaseAuth.getInstance().currentUser
            ?.getIdToken(true)
            ?.addOnSuccessListener { result ->
                val firebaseToken = result.token
                // Listeners may fire after the subscriber disposed; emitting then is skipped.
                if (!emitter.isDisposed) {
                    if (firebaseToken != null) {
                        emitter.onSuccess(firebaseToken)
                    } else {
                        emitter.onError(IllegalArgumentException("Token cannot be null"))
                    }
                }
            }
            ?.addOnFailureListener { exception ->
                Log.e("firebase auth", Log.getStackTraceString(exception))
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
            ?: emitter.onError(IllegalStateException("No signed-in user"))
    }

    /**
     * Same flow as Facebook sign-in, but sends the mapped login method instead of the device id.
     */
    fun signInWithFirebase(idToken: String, signInType: SignInType): Completable = apolloClient
        .mutate(FirebaseSignInMutation(idToken, authEntitiesDataMapper.mapSignInType(signInType)))
        .rx()
        .singleOrError()
        .flatMapCompletable { response ->
            val error = response.extractError("firebaseSignIn")
            when {
                error != null -> Completable.error(error)
                response.data?.firebaseSignin?.session?.user?.fragments?.userAuthFragment?.let {
                    saveUserSession(it, response.data?.firebaseSignin?.session?.token)
                } != null -> Completable.complete()
                else -> Completable.error(NullPointerException("firebaseSignIn"))
            }
        }

    /**
     * Mirrors Facebook sign-in with the Google mutation and its own error key.
     */
    fun signInWithGoogle(authToken: String): Completable = apolloClient
        .mutate(GoogleSignInMutation(authToken, deviceId))
        .rx()
        .singleOrError()
        .flatMapCompletable { response ->
            val error = response.extractError("googleSignIn")
            when {
                error != null -> Completable.error(error)
                response.data?.googleSignin?.session?.user?.fragments?.userAuthFragment?.let {
                    saveUserSession(it, response.data?.googleSignin?.session?.token)
                } != null -> Completable.complete()
                else -> Completable.error(NullPointerException("googleSignIn"))
            }
        }

    /**
     * Any successful response clears the session; its content and errors are not inspected.
     */
    fun logout(): Completable = apolloClient
        .mutate(LogOutMutation())
        .rx()
        .singleOrError()
        .flatMapCompletable {
            clearSession()
            Completable.complete()
        }
        // Network failures keep the local session; any other error still clears it
        .doOnError { error ->
            if ((error !is UnknownHostException) && (error !is SocketTimeoutException)) {
                clearSession()
            }
        }
}
