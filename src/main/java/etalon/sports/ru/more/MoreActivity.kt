/*
 * Settings screen that wires each menu row to navigation, a support email, cache clearing, logout
 * and hidden tap counters, and reacts to presenter callbacks about user state, auth and the
 * signed-in user. Three presenters are injected with this activity as their view. onCreate sets
 * every listener and asks the user-state presenter to update. onResume reloads the current user,
 * and onDestroy disposes two presenters and cancels any pending restart. One result launcher
 * serves both the language picker and the developer menu: an OK result drops databases whose names
 * contain "news", then after 300 ms relaunches the app in a clean task and kills the process.
 */
package etalon.sports.ru.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.core.module.Module
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.more.databinding.ActivityMoreBinding
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import app.chat.presenter.UserStatePresenter
import app.chat.presenter.UserStateView
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import app.navigation.BaseActivity
import app.profile.edit.ProfileEditActivity
import devmenu.DevMenuActivity
import app.navigation.IntentFactory
import app.locale.languageName
import app.di8.bettingModule
import app.di8.bookmakerModule
import app.chat.domain.di.ChatModule
import app.chat.domain.di.ProfileModule
import app.chat.domain.di.SupportModule
import auth.AuthPresenter
import auth.AuthView
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import base.AppColor
import base.R2
import res.ViewIds
import res.DrawableResIds
import res.CommentShortInfoFragment
import browser.CustomTabs
import avatar.AvatarPlaceholder
import toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MoreActivity : BaseActivity(), UserStateView, AuthView, UserAuthorizedView {
    /**
     * Read from preferences with an empty default, and appendUserId skips its line while it stays
     * empty.
     */
    private val userId: String by preferences().stringPreference("user_id", "")
    /**
     * Counts long taps on the feedback row and persists across launches. From the default 1, the
     * third long tap brings it to 4 and toggles the ad flag, then every further fourth long tap
     * does.
     */
    private var disableCountAds: Int by preferences().intPreference("disable_count_ads", 1)
    private var isAdDisabled: Boolean by preferences().booleanPreference("is_ad_disabled", false)
    private val token: String by preferences().stringPreference("push_token", "")
    private val deviceId: String by preferences().stringPreference("device_id", "")
    /**
     * This one counter is shared by the feedback tap and the developer-mode tap. Taps on either
     * row move it toward the next multiple of 10. For example, from 1, eight developer-mode taps
     * reach 9, so the next feedback tap hits 10 and opens the developer menu.
     */
    private var developerMode: Int by preferences().intPreference("developer_mode", 1)

    private val navigator: IntentFactory by inject()

    /**
     * Built lazily on first use, which only happens in logOutFromGoogle when a last signed-in
     * account exists.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID")
            .build()
        GoogleSignIn.getClient(this, gso)
    }

    /**
     * parametersOf(this) hands this activity to each presenter, so their callbacks land in the
     * UserStateView, AuthView and UserAuthorizedView overrides below.
     */
    private val analytics: UserStatePresenter by inject { parametersOf(this) }
    private val sessionManager: AuthPresenter by inject { parametersOf(this) }
    private val lifecycleTracker: UserAuthorizedPresenter by inject { parametersOf(this) }
    /**
     * The binding is resolved from the view with the more_root id, so it is usable only after the
     * layout from getLayoutId has been set.
     */
    private val viewBinding: ActivityMoreBinding by viewBinding(ActivityMoreBinding::bind, ViewIds.more_root)

    /**
     * Created on first use and tinted with the toolbar colour before any URL opens.
     */
    private val customTabs by lazy {
        CustomTabs(this).apply {
            setColor(ContextCompat.getColor(this@MoreActivity, AppColor.customTabsToolbar))
        }
    }
    /**
     * Bound to the main looper so the delayed restart runs on the UI thread.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Kept in a field so that onDestroy can remove the same instance that the result callback
     * posted.
     */
    private var refreshRunnable: Runnable = Runnable { restartApp() }

    // On success drops the cached news databases and restarts the app shortly after
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Only databases whose names contain "news" are removed. The 300 ms delay lets the
                // result callback finish before the process is killed.
                deleteDatabasesContaining(this, "news")
                uiHandler.postDelayed(refreshRunnable, 300)
            }
        }

    private val supportEmails get() = arrayOf("support@app.example")
    private val supportSubject
        get() = getString(
            CommentShortInfoFragment.support_subject,
            getString(R2.app_name)
        )
    /**
     * This list holds five entries, so the size check in onCreate keeps the language row visible.
     */
    private val supportedLanguages get() = "en,es,de,fr,ar".split(",")

    /**
     * The body lines appear in a fixed order. Two leading newlines leave room above the
     * diagnostics for the user's own text. The token and device id are appended even when empty,
     * while the user id line appears only when it is set.
     */
    private fun buildSupportBody(): String {
        val bodyBuilder = StringBuilder()
        return bodyBuilder
            .appendNewlines()
            .appendPushToken()
            .appendDeviceId()
            .appendUserId()
            .appendAppId()
            .appendAppVersion()
            .appendDeviceModel()
            .appendAndroidVersion()
            .toString()
    }

    private fun StringBuilder.appendAndroidVersion(): StringBuilder =
        append(
            getString(
                CommentShortInfoFragment.support_android_version,
                Build.VERSION.RELEASE
            )
        )

    private fun StringBuilder.appendAppId(): StringBuilder =
        append(
            getString(
                CommentShortInfoFragment.support_app_id,
                getString(R2.app_id)
            )
        )

    private fun StringBuilder.appendDeviceId(): StringBuilder =
        append(
            getString(
                CommentShortInfoFragment.support_device_id,
                deviceId
            )
        )

    private fun StringBuilder.appendDeviceModel(): StringBuilder =
        append(
            getString(
                CommentShortInfoFragment.support_device_model,
                Build.MANUFACTURER,
                Build.MODEL
            )
        )

    /**
     * Yields two empty lines at the top of the mail body.
     */
    private fun StringBuilder.appendNewlines(): StringBuilder =
        append("\n").append("\n")

    private fun StringBuilder.appendPushToken(): StringBuilder =
        append(getString(CommentShortInfoFragment.support_token, token))

    /**
     * Uses apply so the builder is returned unchanged when there is no user id.
     */
    private fun StringBuilder.appendUserId(): StringBuilder =
        apply { if (userId.isNotEmpty()) append(getString(CommentShortInfoFragment.support_user_id, userId)) }

    private fun StringBuilder.appendAppVersion(): StringBuilder =
        append(
            getString(
                CommentShortInfoFragment.support_app_version,
                "3.4.3"
            )
        )

    /**
     * Removes the whole cache directory and every database of the app, but unlike the result
     * callback it triggers no restart.
     */
    private fun clearCache() {
        val cache = cacheDir
        cache.deleteRecursively()
        deleteAllDatabases(this)
    }

    private fun deleteAllDatabases(context: Context) {
        context.databaseList().forEach { name ->
            context.deleteDatabase(name)
        }
    }

    /**
     * Matching is a plain substring test, so for example both "news.db" and "top_news_cache" would
     * be removed.
     */
    private fun deleteDatabasesContaining(context: Context, substring: String) {
        context.databaseList()
            .filter { it.contains(substring) }
            .forEach { context.deleteDatabase(it) }
    }

    /**
     * Calls logOut only when a token exists and has not expired. It returns true in every case, so
     * onLogOut never waits on its outcome.
     */
    private fun logOutFromFacebook(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        if (isLoggedIn) LoginManager.getInstance().logOut()
        return true
    }

    /**
     * signOut is requested only when an account was signed in, and true is returned either way.
     */
    private fun logOutFromGoogle(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) googleSignInClient.signOut()
        return true
    }

    /**
     * Ends this process right after a relaunch has been requested, so that nothing of the old
     * state survives.
     */
    private fun exitProcess() {
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(10)
    }


    /**
     * Does nothing if the package has no launch intent.
     */
    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) restartWithIntent(this, intent)
    }

    /**
     * Logs show, accept or cancel as separate events. Accept clears the cache before its event is
     * sent.
     */
    private fun showClearCacheDialog() {
        trackEvent(AnalyticsEvent.CLEAR_CACHE.buildSingle("show"))
        AlertDialog.Builder(this)
            .setMessage(getString(CommentShortInfoFragment.clear_cache_message))
            .setPositiveButton(
                getString(CommentShortInfoFragment.clear_cache_accept)
            ) { dialog, _ ->
                clearCache()
                trackEvent(AnalyticsEvent.CLEAR_CACHE.buildSingle("accept"))
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(CommentShortInfoFragment.clear_cache_cancel)
            ) { dialog, _ ->
                trackEvent(AnalyticsEvent.CLEAR_CACHE.buildSingle("cancel"))
                dialog.dismiss()
            }
            .show()
    }

    // Relaunches the app in a fresh task and kills the current process
    private fun restartWithIntent(activity: Activity, intent: Intent) {
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the relaunch
        // starts from an empty task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // When the intent names a component, it is also marked as a main launcher intent.
        intent.takeIf { it.component != null }?.let {
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // The activity finishes and the launch is requested before exitProcess, otherwise the kill
        // would leave nothing running to start.
        activity.finish()
        activity.startActivity(intent)
        exitProcess()
    }

    private fun hideAboutInfo() {
        viewBinding.txtAboutInfo.visibility = View.GONE
    }

    /**
     * Every event is sent along with the settings screen route.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.SETTINGS.buildStatic()

    /**
     * Koin modules this screen supplies for its dependencies.
     */
    override fun getModules(): List<Module> {
        return listOf(
            bettingModule,
            bookmakerModule,
            ChatModule.getModule(),
            ProfileModule.getModule(),
            SupportModule.getModule()
        )
    }


    /**
     * The logout row gets its handler only in the active state; sessionManager then reports back
     * through onLogOut.
     */
    override fun showActive() {
        viewBinding.txtLogout.setOnClickListener {
            sessionManager.logout()
        }
    }

    override fun getLayoutId(): Int = DrawableResIds.activity_more

    /**
     * Hides the logout row and its divider when there is no active user.
     */
    override fun showInactive() {
        viewBinding.txtLogout.visibility = View.GONE
        viewBinding.dividerTop.visibility = View.GONE
    }


    /**
     * Google and then Facebook sign-out run one after the other on the IO dispatcher. Since both
     * return true, the screen closes once both calls complete.
     */
    override fun onLogOut() {
        trackEvent(AnalyticsEvent.SIGN_OUT.buildNoArg())
        GlobalScope.launch(Dispatchers.Main) {
            val isLogOutFromGoogle = withContext(Dispatchers.IO) {
                logOutFromGoogle()
            }
            val isLogOutFromFacebook = withContext(Dispatchers.IO) {
                logOutFromFacebook()
            }
            if (isLogOutFromFacebook && isLogOutFromGoogle) {
                onBackPressed()
            }
        }
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(message: String?) {
        message?.let { ToastHelper.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun showNetworkError() {
        ToastHelper.makeText(this, getString(R2.error_network), Toast.LENGTH_SHORT).show()
    }

    companion object {}


    /**
     * The binding is read once here and reused by every listener.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = viewBinding
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.itemUserEdit.setOnClickListener {
            startActivity(Intent(this, ProfileEditActivity::class.java))
        }
        binding.itemHelp.setOnClickListener {
            startActivity(navigator.getHelpIntent())
        }
        binding.itemHome.setOnClickListener {
            startActivity(navigator.getHomeIntent())
        }
        binding.itemClearCache.setOnClickListener {
            showClearCacheDialog()
        }

        binding.itemPrivacyPolicy.setOnClickListener {
            customTabs.openUrl("https://legal.example/en/privacy/")
            trackEvent(AnalyticsEvent.TO_PRIVACY_POLICY.buildNoArg())
            analytics().screen(ScreenRoute.LEGAL_PRIVACY.buildStatic(), this)

        }
        // Every tenth tap opens the screen for result instead of the usual one
        binding.itemFeedback.setOnClickListener {
            // The counter is persisted before the check. With a value of 9, this tap writes 10 and
            // launches the developer menu for a result; any other value opens feedback.
            developerMode += 1
            if (developerMode % 10 == 0) {
                activityResultLauncher.launch(Intent(this, DevMenuActivity::class.java))
            } else {
                startActivity(navigator.getFeedbackIntent())
            }
        }
        hideAboutInfo()
        // Hidden only when one language or none is offered.
        binding.containerLang.visibility =
            if (supportedLanguages.size <= 1) View.GONE else View.VISIBLE
        // The language picker shares the result launcher, so an OK result from it also drops news
        // data and restarts the app.
        binding.containerLang.setOnClickListener {
            activityResultLauncher.launch(
                navigator.getBroadcastIntent()
            )
        }
        binding.txtLanguage.text = languageName(getCurrentLanguage())
        requireViewById<View>(R.id.itemNotifications).setOnClickListener {
            startActivity(navigator.getNotificationsIntent())
        }
        binding.itemSupport.setOnClickListener {
            trackEvent(AnalyticsEvent.SUPPORT.buildNoArg())
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; address,
            // subject and body travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                putExtra(Intent.EXTRA_EMAIL, supportEmails)
                putExtra(Intent.EXTRA_SUBJECT, supportSubject)
                putExtra(Intent.EXTRA_TEXT, buildSupportBody())
                data = Uri.parse("mailto:")
            }
            val chooseChannel = Intent.createChooser(
                intent,
                getString(CommentShortInfoFragment.support_chooser_title)
            )
            startActivity(chooseChannel)
        }
        // Every fourth long tap toggles the ads switch
        binding.itemFeedback.setOnLongClickListener {
            // The write happens first, so the modulo is tested on the new stored value.
            disableCountAds += 1
            if (disableCountAds % 4 == 0) {
                isAdDisabled = !isAdDisabled
                if (isAdDisabled) {
                    ToastHelper.makeText(this, "😁", Toast.LENGTH_SHORT).show()
                } else {
                    ToastHelper.makeText(this, "😡", Toast.LENGTH_SHORT).show()
                }
            }
            // Returning true consumes the long press, so it does not also fire the click listener.
            true
        }



        binding.itemDeveloperMode.setOnClickListener {
            // Shares the developerMode counter with the feedback click. Hitting a multiple of 10
            // here only shows a toast and logs an event.
            developerMode += 1
            if (developerMode % 10 == 0) {
                ToastHelper.makeText(this, "😁", Toast.LENGTH_SHORT).show()
                trackEvent(AnalyticsEvent.DEVELOPER_MODE_ACTION.buildNoArg())
            }
        }
        // Asks the user-state presenter to refresh, which calls back into showActive or
        // showInactive.
        analytics.updateView()
    }


    override fun onDestroy() {
        lifecycleTracker.dispose()
        sessionManager.dispose()
        // Removes a restart still pending from the result callback, so a destroyed screen does not
        // relaunch the app.
        uiHandler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        lifecycleTracker.loadCurrentUser()
    }

    /**
     * Without a user, the profile edit row and its divider are hidden; otherwise the avatar loads
     * with the default placeholder.
     */
    override fun showUser(user: UserAuthorizedModel?) {
        val binding = viewBinding
        if (user != null) {
            with(user) {
                binding.imgAvatarSettings.loadImage(
                    avatar, AvatarPlaceholder.DEFAULT
                )
            }
        } else {
            binding.itemUserEdit.visibility = View.GONE
            binding.dividerBottomAvatar.visibility = View.GONE
        }
    }
}
