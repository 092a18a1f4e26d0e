/*
 * Base fragment that runs sign-in through FirebaseUI phone and email-link flows, Google Sign-In
 * and Facebook Login, and hands each outcome to the injected AuthPresenter. Each start method
 * launches a flow. Phone, email and Google results return through activity-result launchers held
 * as fields, while Facebook results arrive through onActivityResult, which feeds the
 * CallbackManager that setupFacebookLogin registers on. Success calls signInWithType,
 * signInWithToken or linkAccountWithToken on the presenter; cancels are tracked as analytics
 * events, and errors are logged and tracked, with Google errors also shown as a toast. An email
 * link in the activity intent, seen on view creation or a new intent, reopens the email flow, and
 * the presenter is disposed on detach only if it was ever created.
 */
package etalon.sports.ru.auth.ui.presentation

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.firebase.auth.ActionCodeSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import auth.AuthPresenter
import auth2.SignInType
import analytics.AnalyticsEvent
import app.navigation.BaseFragment
import app.di8.bookmakerModule
import settings.AuthDataModule
import settings.AuthDomainModule
import settings.AuthUiModule
import theme.R
import toast.AppToast
import etalon.sports.ru.auth.ui.domain.exception.GoogleOtherException
import etalon.sports.ru.auth.ui.domain.exception.GoogleTokenException
import etalon.sports.ru.extension.logError

abstract class BaseLogInFragment : BaseFragment() {

  /**
   * Shared by setupFacebookLogin and onActivityResult; being lazy, one instance lives as long as
   * the fragment, across view recreations.
   */
  private val callbackManager: CallbackManager by lazy {
    CallbackManager.Factory.create()
  }

  /**
   * Built on the first startGoogleSignIn; requireContext throws if that first access happens while
   * the fragment is detached.
   */
  private val googleSignInClient: GoogleSignInClient by lazy {
    val signInBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestEmail()
      .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID")
    GoogleSignIn.getClient(requireContext(), signInBuilder.build())
  }

  /**
   * Koin injection with this fragment as parameter, kept as the Lazy itself so onDetach can call
   * isInitialized without creating the presenter.
   */
  private val authViewModelLazy = inject<AuthPresenter> { parametersOf(this) }
  private val authViewModel: AuthPresenter get() = authViewModelLazy.value

  private val phoneConfig: AuthUI.IdpConfig by lazy {
    AuthUI.IdpConfig.PhoneBuilder().build()
  }

  /**
   * Email provider with email-link sign-in turned on and the link handled in the app; shared by
   * startSignIn and handleEmailLinkIntent.
   */
  private val emailConfig: AuthUI.IdpConfig by lazy {
    val actionCodeSettings = ActionCodeSettings.newBuilder()
      .setUrl("https://auth.example")
      .setHandleCodeInApp(true)
      .setAndroidPackageName("com.example.app", true, null)
      .build()
    AuthUI.IdpConfig.EmailBuilder()
      .enableEmailLinkSignIn()
      .setActionCodeSettings(actionCodeSettings)
      .build()
  }

  /**
   * Launchers are registered in field initializers, which run before the fragment is created, as
   * the Activity Result API requires registration before the fragment starts.
   */
  private val phoneLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val response = IdpResponse.fromResultIntent(result.data)
      handleSignInResult(SignInType.PHONE, response, result.resultCode)
    }

  /**
   * A result with no data intent is dropped: neither a cancel nor an error is tracked.
   */
  private val googleLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      result.data?.let { data ->
        val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        handleGoogleResult(signInResult)
      }
    }

  private val emailLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      clearIntentData()
      val response = IdpResponse.fromResultIntent(result.data)
      handleSignInResult(SignInType.EMAIL_LINK, response, result.resultCode)
    }

  private fun clearIntentData() {
    activity?.intent?.data = null
  }

  private fun handleSignInResult(
    type: SignInType,
    response: IdpResponse?,
    resultCode: Int,
  ) {
    // Order matters: RESULT_OK wins even when a response exists, a null response otherwise counts
    // as the user backing out, and a non-null response with a null error reports nothing.
    if (resultCode == Activity.RESULT_OK) {
      authViewModel.signInWithType(type)
    } else if (response == null) {
      onSignInCancel()
    } else response.error?.let { onSignInError(it) }
  }

  private fun getAccountToken(account: Account?): String? {
    // Returns null when the fragment has no context or the account is null; handleGoogleResult
    // turns that null into a GoogleTokenException.
    return context?.let { ctx ->
      account?.let { GoogleAuthUtil.getToken(ctx, it, "oauth2:profile email") }
    }
  }

  private fun handleGoogleResult(result: GoogleSignInResult?) {
    // A null result does nothing; on success the token is fetched off the main thread for
    // linkAccountWithToken, a cancelled status is tracked as a cancel, and any other failure goes
    // to handleGoogleError.
    if (result != null) {
      if (result.isSuccess) {
        GlobalScope.launch(Dispatchers.IO) {
          // The token request blocks, so it must not run on the main thread
          val token = withContext(Dispatchers.IO) {
            getAccountToken(result.signInAccount?.account)
          }
          token?.let {
            authViewModel.linkAccountWithToken(it)
          } ?: onSignInError(GoogleTokenException())
        }
      } else {
        if (result.isCancelled()) onSignInCancel() else handleGoogleError(
          result
        )
      }
    }
  }

  private fun GoogleSignInResult.isCancelled(): Boolean =
    status.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED

  private fun onSignInCancel() {
    trackEvent(AnalyticsEvent.SIGN_CANCEL.buildNoArg())
  }

  private fun onSignInError(e: Throwable) {
    e.logError()
    // The full stack trace text, not just the message, becomes the single argument of the
    // SIGN_FAIL event.
    val text = Log.getStackTraceString(e)
    trackEvent(AnalyticsEvent.SIGN_FAIL.buildSingle(text))
  }

  /**
   * Called from every onViewCreated, so each view recreation registers again on the same
   * LoginManager and callbackManager.
   */
  private fun setupFacebookLogin() {
    LoginManager.getInstance()
      .registerCallback(
        callbackManager,
        object : FacebookCallback<LoginResult> {
          // The raw access token string goes to signInWithToken, whereas the Google token goes
          // through linkAccountWithToken.
          override fun onSuccess(result: LoginResult) = authViewModel.signInWithToken(
            result.accessToken.token
          )

          override fun onCancel() = onSignInCancel()

          override fun onError(error: FacebookException) = onSignInError(error)
        }
      )
  }

  private fun handleGoogleError(result: GoogleSignInResult) {
    onSignInError(GoogleOtherException(result.status.toString()))
    // Message and code are joined by a space, so an empty message with code 8 gives the toast text
    // " 8".
    showToast(result.status.statusMessage.orEmpty(), result.status.statusCode.toString())
  }

  private fun showToast(vararg text: String) {
    // Skipped while detached, since there is no context to show the toast in.
    context?.let {
      AppToast.makeText(
        it, text.joinToString(separator = " "), Toast.LENGTH_SHORT
      ).show()
    }
  }

  // Opens the email-link sign-in flow when the intent carries a FirebaseUI email link
  private fun handleEmailLinkIntent(intent: Intent?): Boolean {
    // Returns true only when the link flow was launched; the intent's data URI is passed to
    // FirebaseUI as the email link.
    return if (intent != null && AuthUI.canHandleIntent(intent)) {
      emailLauncher.launch(
        AuthUI.getInstance().createSignInIntentBuilder()
          .setTheme(R.style.AuthTheme)
          .setEmailLink(intent.data.toString())
          .setAvailableProviders(listOf(emailConfig))
          .build()
      )
      true
    } else false
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // The boolean is ignored here, so unlike onViewCreated no logout follows a link that arrives
    // as a new intent.
    handleEmailLinkIntent(intent)
  }

  fun startSignIn() {
    // Same launcher as the link flow, so this result also clears the activity intent data and is
    // reported as EMAIL_LINK.
    emailLauncher.launch(
      AuthUI.getInstance().createSignInIntentBuilder()
        .setTheme(R.style.AuthTheme)
        .setAvailableProviders(listOf(emailConfig))
        .build()
    )
  }

  fun startFacebookLogin() {
    // The result comes back through onActivityResult and callbackManager to the callback
    // registered in setupFacebookLogin.
    LoginManager.getInstance()
      .logInWithReadPermissions(this, listOf("public_profile", "email"))
  }

  fun startGoogleSignIn() {
    googleLauncher.launch(googleSignInClient.signInIntent)
  }

  fun startPhoneSignIn() {
    // The phone flow is built without the AuthTheme that the email flows set.
    phoneLauncher.launch(
      AuthUI.getInstance().createSignInIntentBuilder()
        .setAvailableProviders(listOf(phoneConfig))
        .build()
    )
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    // Forwarded to callbackManager before super; without this the Facebook callback would never
    // fire.
    callbackManager.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onDetach() {
    // The presenter is disposed before the fragment completes detaching.
    // A presenter never created needs no disposing (and its module may be unloaded by now).
    if (authViewModelLazy.isInitialized()) authViewModel.dispose()
    super.onDetach()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupFacebookLogin()
    // When the activity was opened with an email link, the link flow is launched and the presenter
    // logs out at once, before that flow's result comes back.
    if (handleEmailLinkIntent(activity?.intent)) {
      authViewModel.logout()
    }
  }

  override fun getModules(): List<Module> = listOf(
    AuthUiModule.module(), AuthDomainModule.module(), bookmakerModule, AuthDataModule.module()
  )

  companion object
}
