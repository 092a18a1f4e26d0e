/*
 * Hosts the sign-in screen, with four sign-in buttons, a toolbar and clickable legal links, and
 * reports each attempt and each result to analytics. The AuthView callbacks log a "success" event
 * and call closeFlow, which leaves the screen in one of two ways chosen by the fast-login
 * argument: back navigation in the activity, or a callback to a parent UpdateListener. A stored
 * session token also triggers closeFlow when the screen resumes. returningFromSignIn ties the
 * click handlers to onResume so that this check is skipped once after a sign-in flow is launched.
 */
package etalon.sports.ru.auth.ui.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.navigation.IntentFactory
import appbar.AppBarIds
import appbar.AppBarMenus
import appbar.AppBarStrings
import auth.AuthView
import authui.AuthDrawables
import authui.AuthLayouts
import authui.AuthStrings
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.UpdateListener
import etalon.sports.ru.auth.databinding.FragmentMultiLogInBinding
import etalon.sports.ru.extension.setClickableLinks
import org.koin.android.ext.android.inject
import toast.AppToast
import ui.LoadingDialog

class LogInFragment : BaseLogInFragment(), AuthView {

    companion object {
        private const val TERMS_OF_USE_LINK = "https://portal.example/en/terms/"
        private const val PRIVACY_POLICY_LINK = "https://portal.example/en/privacy/"

        /**
         * The flag goes into the fragment arguments, not a field, so the platform restores it when
         * it recreates the fragment; isFastLogin reads it back under the same "is_fast_login" key.
         */
        fun newInstance(isFastLogin: Boolean): LogInFragment {
            return LogInFragment().apply {
                val args = Bundle()
                args.putBoolean("is_fast_login", isFastLogin)
                arguments = args
            }
        }
    }

    /**
     * With no arguments bundle, for example when the fragment was built without newInstance, this
     * falls back to false, the non-fast path.
     */
    private val isFastLogin: Boolean
        get() = arguments?.getBoolean("is_fast_login") ?: false

    /**
     * The success callbacks all follow one pattern: log a "success" event for their own sign-in
     * method, then leave through closeFlow.
     */
    override fun showAuthSuccess() {
        trackEvent(AnalyticsEvent.SIGN_FB.buildSingle("success"))
        closeFlow()
    }

    override fun showAuthFailure() {
        super.showAuthFailure()
    }

    override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.LOG_IN.buildStatic()

    /**
     * Adds the LOG_IN screen params to every event, so each sign-in event is recorded against this
     * screen.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    @LayoutRes
    override fun getLayoutId(): Int = AuthLayouts.fragmentMultiLogIn

    /**
     * Set in onAttach; it stays null when the parent fragment does not implement UpdateListener.
     */
    private var listener: UpdateListener? = null

    private val viewBinding: FragmentMultiLogInBinding by viewBinding(FragmentMultiLogInBinding::bind)

    /**
     * Reports a screen view through analytics().screen with the host activity, unlike trackEvent,
     * which logs an event tied to this screen.
     */
    private fun sendEvent(event: Map<String, Any>) {
        analytics().screen(event, activity)
    }

    /**
     * In fast-login mode the activity is sent back; otherwise the parent is notified, and with a
     * null listener the call does nothing.
     */
    private fun closeFlow() {
        if (isFastLogin) {
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        } else {
            listener?.onUpdate()
        }
    }

    /**
     * A null message becomes "" for both the toast and the SIGN_FAIL event. The toast is shown
     * only while the fragment has a context.
     */
    override fun showError(errorMessage: String?) {
        val message = errorMessage ?: ""
        context?.let { activity ->
            AppToast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        trackEvent(AnalyticsEvent.SIGN_FAIL.buildSingle(errorMessage ?: ""))
    }

    /**
     * Built on first use, which needs an attached activity and context; onPause and onResume are
     * normally the first callers.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this.requireActivity()).apply {
            setColor(ContextCompat.getColor(requireContext(), AppColor.dialogTint))
        }
    }

    override fun showLinkSuccess() {
        trackEvent(AnalyticsEvent.SIGN_GOOGLE.buildSingle("success"))
        closeFlow()
    }

    override fun showPhoneCodeSent() {
        trackEvent(AnalyticsEvent.SIGN_PHONE.buildSingle("success"))
        closeFlow()
    }

    override fun showEmailLinkSent() {
        trackEvent(AnalyticsEvent.SIGN_EMAIL_LINK.buildSingle("success"))
        closeFlow()
    }

    /**
     * A session that already exists (kept in the session_token preference) closes the flow.
     */
    private fun checkSignInState() {
        if (preferences().getString("session_token", "").isNotEmpty()) closeFlow()
    }

    // Skips the sign-in state check once when coming back from a started sign-in flow.
    private var returningFromSignIn = false

    private val router: IntentFactory by inject()

    /**
     * The safe cast leaves listener null instead of throwing when there is no parent or it has
     * another type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? UpdateListener
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the dialog with the fragment keeps it in step with the fragment
        // lifecycle.
        loadingDialog.pause()
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.resume()
        // Trace: a tap on phoneButton sets the flag, the sign-in flow pauses this fragment, and on
        // return onResume skips checkSignInState and clears the flag, so the next resume checks
        // again.
        if (!returningFromSignIn) checkSignInState()
        returningFromSignIn = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The flag is set after the sign-in method is started, before any later onResume can
            // read it.
            facebookButton.setOnClickListener {
                trackEvent(AnalyticsEvent.SIGN_FB.buildSingle("try"))
                startFacebookLogin()
                returningFromSignIn = true
            }

            googleButton.setOnClickListener {
                trackEvent(AnalyticsEvent.SIGN_GOOGLE.buildSingle("try"))
                startGoogleSignIn()
                returningFromSignIn = true
            }

            phoneButton.setOnClickListener {
                trackEvent(AnalyticsEvent.SIGN_PHONE.buildSingle("try"))
                startPhoneSignIn()
                returningFromSignIn = true
            }

            emailLinkButton.setOnClickListener {
                trackEvent(AnalyticsEvent.SIGN_EMAIL_LINK.buildSingle("try"))
                startSignIn()
                returningFromSignIn = true
            }

            toolbar.apply {
                title = getString(AppBarStrings.title)
                // Fast login shows a back arrow; the normal entry shows the main menu, where only
                // the search item is handled here.
                if (isFastLogin) {
                    setNavigationIcon(AuthDrawables.back)
                    setNavigationOnClickListener { activity?.onBackPressed() }
                } else {
                    inflateMenu(AppBarMenus.main)
                    setOnMenuItemClickListener { menuItem ->
                        if (menuItem.itemId == AppBarIds.search) {
                            startActivity(router.getSearchIntent())
                            true
                        } else {
                            // Items other than search go to the fragment's onOptionsItemSelected,
                            // whose result becomes the listener's return value.
                            super.onOptionsItemSelected(menuItem)
                        }
                    }
                }
            }

            titleText.text = getString(AuthStrings.title)
            subtitleText.text = getString(AuthStrings.subtitle)

            // Each tap on the terms or privacy link logs both an event and a screen view; other
            // links get no analytics.
            txtTerms.setClickableLinks(linkColor = AppColor.linkText) { link ->
                when (link) {
                    TERMS_OF_USE_LINK -> {
                        trackEvent(AnalyticsEvent.TO_TERMS_OF_USE.buildNoArg())
                        sendEvent(ScreenRoute.LEGAL_TERMS.buildStatic())
                    }
                    PRIVACY_POLICY_LINK -> {
                        trackEvent(AnalyticsEvent.TO_PRIVACY_POLICY.buildNoArg())
                        sendEvent(ScreenRoute.LEGAL_PRIVACY.buildStatic())
                    }
                }
                // This runs for every tapped link, known or not, after the analytics branch.
                loadingDialog.open(link)
            }
        }
    }
}
