/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs come from a comma-separated key
 * list in RemoteConfig, with one fragment per tab. Each tab fragment is kept in a map under its
 * key, and tabKeys keeps the keys in the same order as the menu items, so one index addresses
 * both. On first creation all fragments are added in one transaction, and only the first is
 * allowed to reach RESUMED. After recreation the fragments are found again by tag. Every tab
 * change goes through switchTab, which hides and shows fragments, moves their lifecycle caps and
 * calls onTabPaused/onTabResumed. The screen also relays live match events, runs a flexible Play
 * in-app update with analytics, keeps the chat and profile badges, and shows privacy and GDPR
 * prompts for the presenter.
 */
package etalon.sports.ru.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import ads4.AdsPresenter
import ads4.AdsView
import analytics.AnalyticsEvent
import app.chat.list.ChatRoomListFragment
import app.comments2.Marker
import app.comments2.ProgressCallback
import app.di4.DataModule
import app.di6.module as diModules
import app.feed2.FeedContainerFragment
import app.match.events.MatchPenaltyScoreEvent
import app.match.events.MatchScoreEvent
import app.match.events.MatchTimeEvent
import app.match.list.MatchListFragment
import app.matchevent.MatchListPenaltyScoreEvent
import app.matchevent.MatchListScoreEvent
import app.matchevent.MatchListTimeEvent
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.news.events.NewsListPenaltyScoreEvent
import app.news.events.NewsListScoreEvent
import app.news.events.NewsListTimeEvent
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import app.privacy.MainView
import app.privacy.PrivacyPresenter
import app.privacy.R
import app.remoteconfig.RemoteConfig
import app.ui.EventBus
import base.R as BaseR
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
// [held out until it compiles] import config.analyticsModule
import config.configModule
import privacy2.ConsentFormLauncher
import privacy2.PrivacyView
import di2.coreModule
import di4.networkModule
import etalon.sports.ru.extension.logError
import etalon.sports.ru.main.databinding.ActivityMainBinding
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import storage.storageModule
import team.stats.TeamFragment
import userprofile.AuthHostFragment
import java.lang.ref.WeakReference

/**
 * The injected presenters are built with this activity as a parameter, so the interface overrides
 * below are the screen's side of those presenters.
 */
class MainActivity :
    BaseActivity(),
    ProgressCallback,
    PrivacyView,
    MainView,
    NotificationTypeHandler,
    AdsView {

    companion object {
        /**
         * Passed to startUpdateFlowForResult and matched in onActivityResult so only the update
         * flow's result is logged there.
         */
        private const val UPDATE_REQUEST_CODE = 200

        /**
         * Each key is both a value expected in the RemoteConfig list and the fragment tag in the
         * FragmentManager, which is how collectFragments finds tabs after recreation.
         */
        private const val TAB_KEY_NEWS = "news_list"
        private const val TAB_KEY_MATCHES = "match_list"
        private const val TAB_KEY_CHAT = "chat"
        private const val TAB_KEY_COMMAND = "team"
        private const val TAB_KEY_PROFILE = "user"
    }

    /**
     * Persisted through the base activity's preference delegate; set true when a badge is shown
     * and false when it is cleared.
     */
    private var isShowChatBadge by preferences().booleanPreference("chat_badge", false)
    private var isShowUserBadge by preferences().booleanPreference("user_badge", false)

    private val viewBinding by viewBinding(ActivityMainBinding::bind, R.id.main_root)

    override fun getLayoutId(): Int
        = R.layout.activity_main

    /**
     * A var because collectFragments replaces the whole map after recreation.
     */
    private var fragments = hashMapOf<String, BaseFragment>()
    /**
     * Filled in the same loop that adds menu items, so position i here is menu item i.
     */
    private val tabKeys = arrayListOf<String>()

    // Subscribed in onCreate, released in onDestroy.
    private var eventsSubscription: Disposable? = null

    /**
     * Lazy, so the manager is created on the first of checkForAppUpdate or the unregister call in
     * onDestroy.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private val adsManager by inject<NotificationScreen> { parametersOf(this) }
    private val mainPresenter by inject<PrivacyPresenter> { parametersOf(this, this) }
    private val featureManager by inject<AdsPresenter> { parametersOf(this) }
    private val consentManager by inject<ConsentFormLauncher>()
    // The consent launcher holds its callback weakly; this screen holds it while it lives.
    private val acceptAdsGdpr: () -> Unit = { mainPresenter.acceptAdsGdpr() }

    /**
     * A single instance, so the object registered in checkForAppUpdate is the same one
     * unregistered in onDestroy.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(state)
    }

    override fun getModules() = listOf(
        DataModule.getModule(),
        coreModule,
        diModules,
        storageModule,
        networkModule,
        configModule,
        // [held out until it compiles] analyticsModule,
    )

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, because the new navigation view has no items and tabKeys starts
        // empty; it must run before setupFragments or collectFragments, which both iterate
        // tabKeys.
        setupTabs()
        mainPresenter.checkAdsGdpr()

        // On a restore the FragmentManager has already re-added the tab fragments under their
        // tags, so the new instances from setupTabs are swapped for the restored ones instead of
        // being added a second time.
        if (savedInstanceState == null) {
            setupFragments(viewBinding.navigation)
        } else {
            fragments = collectFragments()
        }

        mainPresenter.loadRecentEvents()
        // User taps go through onNavItemSelected; code-driven selection uses selectTab instead.
        viewBinding.navigation.setOnNavigationItemSelectedListener(::onNavItemSelected)
        eventsSubscription = EventBus.getEvents().subscribe(::onEvent, ::onEventError)

        // The update check only runs when RemoteConfig reports this version as supported.
        if (RemoteConfig.isVersionSupported()) {
            checkForAppUpdate()
        }

        initAdsSdk()
        with(viewBinding.incPrivacy) {
            privacyTextView.movementMethod = LinkMovementMethod.getInstance()
            termsTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        mainPresenter.checkPrivacyAndTerms()
    }

    private fun initAdsSdk() {
        adsManager.refresh()
    }

    /**
     * The install listener is unregistered and presenter jobs cleared before the bus subscription
     * is disposed, so no callback reaches this screen after it is destroyed.
     */
    override fun onDestroy() {
        appUpdateManager.unregisterListener(installStateListener)
        adsManager.clearJobs()
        mainPresenter.clearJobs()
        featureManager.clearJobs()
        eventsSubscription?.dispose()
        super.onDestroy()
    }

    private fun setupTabs() {
        // Example: "news_list, chat ,foo" yields the keys news_list and chat after trimming; foo
        // has no tab, so it is skipped and adds neither a key nor a menu item.
        for (rawKey in RemoteConfig.getAppName().split(",")) {
            val key = rawKey.trim()
            val tab = createTab(key) ?: continue
            tabKeys.add(key)
            fragments[key] = tab.fragment
            // The menu item gets the tab's fixed id, so R.id lookups such as menu_chat work
            // whatever the item's position is.
            viewBinding.navigation.menu
                .add(Menu.NONE, tab.id, Menu.NONE, tab.name)
                .setIcon(tab.icon)
        }
    }

    private fun createTab(key: String): TabModel? {
        return when (key) {
            // The news feed receives the last path segment of the launch intent, or an empty
            // string when there is none.
            TAB_KEY_NEWS -> TabModel(
                R.id.menu_news,
                R.string.tab_news,
                BaseR.drawable.ic_news,
                FeedContainerFragment.newInstance(lastPathSegment())
            )

            TAB_KEY_MATCHES -> TabModel(
                R.id.menu_matches,
                R.string.tab_matches,
                BaseR.drawable.ic_matches,
                MatchListFragment()
            )

            TAB_KEY_CHAT -> TabModel(
                R.id.menu_chat,
                R.string.tab_chat,
                BaseR.drawable.ic_chat,
                ChatRoomListFragment()
            )

            TAB_KEY_COMMAND -> TabModel(
                R.id.menu_team,
                R.string.tab_team,
                BaseR.drawable.ic_team,
                TeamFragment()
            )

            TAB_KEY_PROFILE -> TabModel(
                R.id.menu_user,
                R.string.tab_profile,
                BaseR.drawable.ic_user,
                AuthHostFragment()
            )

            else -> null
        }
    }

    /**
     * Example: 3 shows a badge numbered 3 and sets the flag; 0 or any other negative value except
     * -1 removes the badge through clearChatBadge.
     */
    override fun updateChatBadge(progress: Int) {
        // -1 shows the badge as a dot without a number
        if (progress == -1) {
            isShowChatBadge = true

            val badgeColor = ContextCompat.getColor(this, BaseR.color.badge)
            viewBinding.navigation.getOrCreateBadge(R.id.menu_chat).also {
                it.backgroundColor = badgeColor
                // The offsets are in dp converted to pixels: at density 2.0 this is 4 px right and
                // -8 px vertically.
                it.horizontalOffset = (2 * resources.displayMetrics.density).toInt()
                it.verticalOffset = (-4 * resources.displayMetrics.density).toInt()
            }

        } else {
            isShowChatBadge = progress > 0

            if (progress > 0) {
                val badgeColor = ContextCompat.getColor(this, BaseR.color.badge)
                viewBinding.navigation.getOrCreateBadge(R.id.menu_chat).also {
                    it.backgroundColor = badgeColor
                    it.number = progress
                    it.horizontalOffset = (2 * resources.displayMetrics.density).toInt()
                    it.verticalOffset = (-4 * resources.displayMetrics.density).toInt()
                }
            } else {
                clearChatBadge()
            }
        }
    }

    private fun clearChatBadge() {
        isShowChatBadge = false
        viewBinding.navigation.removeBadge(R.id.menu_chat)
    }

    /**
     * Selects the chat tab. If the config has no chat tab, findItem finds nothing and
     * indexOfMenuItem falls back to 0, so the first tab is selected.
     */
    override fun reset() {
        val item = viewBinding.navigation.menu.findItem(R.id.menu_chat)
        selectTab(indexOfMenuItem(item))
    }

    override fun showNewEventsCount(count: Int) {
        setUserBadgeCount(count)
    }

    /**
     * The badge always gets the given number. At density 2.0 the offsets come to 12 px and -4 px.
     */
    fun setUserBadgeCount(count: Int) {
        isShowUserBadge = true

        val badgeColor = ContextCompat.getColor(this, BaseR.color.badge)
        viewBinding.navigation.getOrCreateBadge(R.id.menu_user).also {
            it.number = count
            it.backgroundColor = badgeColor
            it.horizontalOffset = (6 * resources.displayMetrics.density).toInt()
            it.verticalOffset = (-2 * resources.displayMetrics.density).toInt()
        }
    }

    private fun clearUserBadge() {
        isShowUserBadge = false
        viewBinding.navigation.removeBadge(R.id.menu_user)
    }

    private fun onEventError(throwable: Throwable) {
    }

    /**
     * The listener is registered before the info task completes, so a download already in progress
     * reports through onInstallStateChanged.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateManager.registerListener(installStateListener)

        appUpdateInfoTask
            .addOnSuccessListener(::onAppUpdateInfo)
            .addOnFailureListener(::onAppUpdateFailed)
    }

    /**
     * True when the launching intent carries any URI, whatever its path.
     */
    private fun hasDeepLink(): Boolean {
        return !intent.data?.toString()
            .isNullOrEmpty()
    }

    /**
     * The two checks are independent. An available update that allows the flexible type starts the
     * flow. An update already downloaded, for example in an earlier session, is installed at once
     * without a prompt.
     */
    private fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            logEvent(
                AnalyticsEvent.IN_APP_UPDATE.buildSingle("request"),
                analytics().lastScreen.orEmpty()
            )
            // The user's choice arrives in onActivityResult under UPDATE_REQUEST_CODE.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this,
                UPDATE_REQUEST_CODE
            )
        }

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            logEvent(
                AnalyticsEvent.IN_APP_UPDATE.buildSingle("success"),
                analytics().lastScreen.orEmpty()
            )
            appUpdateManager.completeUpdate()
        }
    }

    private fun onAppUpdateFailed(throwable: Exception) {
        throwable.logError()
        logEvent(
            AnalyticsEvent.IN_APP_UPDATE.buildSingle("fail"),
            analytics().lastScreen.orEmpty()
        )
    }

    /**
     * Each live match event is re-posted as two events with the same fields, one for the match
     * list and one for the news list. The re-posted types are not matched here, so relaying does
     * not loop, and every other type is ignored.
     */
    private fun onEvent(any: Any?) {
        when (any) {
            is MatchScoreEvent -> {
                EventBus.post(
                    MatchListScoreEvent(any.matchId, any.homeScore, any.awayScore)
                )
                EventBus.post(
                    NewsListScoreEvent(any.matchId, any.homeScore, any.awayScore)
                )
            }
            is MatchTimeEvent -> {
                EventBus.post(
                    MatchListTimeEvent(any.matchId, any.time)
                )
                EventBus.post(
                    NewsListTimeEvent(any.matchId, any.time)
                )
            }
            is MatchPenaltyScoreEvent -> {
                EventBus.post(
                    MatchListPenaltyScoreEvent(any.matchId, any.homeScore, any.awayScore)
                )
                EventBus.post(
                    NewsListPenaltyScoreEvent(any.matchId, any.homeScore, any.awayScore)
                )
            }
        }
    }

    /**
     * Only the first tab is shown and resumed. The others are added hidden and capped at STARTED,
     * so exactly one tab fragment is RESUMED.
     */
    private fun setupFragments(bottomNavigation: BottomNavigationView) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        tabKeys.forEachIndexed { index, tag ->
            val fragment = getFragment(index)
            fragmentTransaction.add(R.id.container, fragment, tag)
            if (index == 0) {
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragmentTransaction
                    .hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        fragmentTransaction.commit()

        // Example: a URI ending in /games selects the matches tab and one ending in /blogs the
        // news tab. Any other non-empty last segment leaves the selection as it is. A URI without
        // path segments opens the profile tab, and with no URI the first item is checked.
        if (lastPathSegment()
                .isNotEmpty()
        ) {
            when (lastPathSegment()) {
                "games" -> {
                    selectMatchTab()
                }

                "blogs" -> {
                    selectNewsTab()
                }

                else -> Unit
            }
        } else if (hasDeepLink()) {
            val index = tabKeys.indexOf(TAB_KEY_PROFILE)
            selectTab(index)
        } else {
            bottomNavigation.menu.getItem(0).isChecked = true
        }
    }

    /**
     * The cast assumes every key in tabKeys was added under its tag on first creation; a missing
     * tag makes the cast fail.
     */
    private fun collectFragments(): HashMap<String, BaseFragment> {
        return hashMapOf<String, BaseFragment>().apply {
            tabKeys.forEach { tag ->
                this[tag] = (supportFragmentManager.findFragmentByTag(tag) as BaseFragment)
            }
        }
    }

    /**
     * RESULT_OK, RESULT_CANCELED and any other code are each logged as a distinct update event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> logEvent(
                    AnalyticsEvent.IN_APP_UPDATE.buildSingle("start"),
                    analytics().lastScreen.orEmpty()
                )

                RESULT_CANCELED -> {
                    logEvent(
                        AnalyticsEvent.IN_APP_UPDATE.buildSingle("cancel"),
                        analytics().lastScreen.orEmpty()
                    )
                }

                else -> {
                    logEvent(
                        AnalyticsEvent.IN_APP_UPDATE.buildSingle("fail"),
                        analytics().lastScreen.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * A download that finishes while the app runs is not installed at once: the snackbar lets the
     * user choose when to restart into the update.
     */
    private fun onInstallStateChanged(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            logEvent(
                AnalyticsEvent.IN_APP_UPDATE.buildSingle("success"),
                analytics().lastScreen.orEmpty()
            )
            showUpdateSnackbar()
        }
    }

    private fun showUpdateSnackbar() {
        Snackbar
            .make(viewBinding.root, getString(R.string.update_downloaded), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.update_install), ::onSnackbarAction)
            .show()
    }

    private fun onSnackbarAction(view: View) {
        appUpdateManager.completeUpdate()
    }

    /**
     * switchTab runs before the navigation view checks the tapped item, so getSelectedIndex still
     * returns the old tab here. Returning true lets the view mark the tapped item as selected.
     */
    private fun onNavItemSelected(menuItem: MenuItem): Boolean {
        handleNewsSelected(menuItem)
        switchTab(indexOfMenuItem(menuItem), getSelectedIndex())
        clearBadgeIfNeeds(indexOfMenuItem(menuItem))
        return true
    }

    private fun handleNewsSelected(item: MenuItem) {
        if (isNewsTab(item)) {
            val fragment = supportFragmentManager.findFragmentByTag(TAB_KEY_NEWS)
            if (fragment is Marker && fragment.isAdded) {
            }
        }
    }

    /**
     * True only when news is tapped while news is already the checked tab, because the check runs
     * before the selection changes.
     */
    private fun isNewsTab(menuItem: MenuItem): Boolean {
        return menuItem.itemId == R.id.menu_news && tabKeys[getSelectedIndex()] == TAB_KEY_NEWS
    }

    private fun clearBadgeIfNeeds(index: Int) {
        // The profile badge is cleared whenever the profile tab is chosen.
        if (getFragment(index) is AuthHostFragment) {
            clearUserBadge()
        }
    }

    /**
     * switchTab runs before the item is checked so it receives the old index; after checking,
     * getSelectedIndex returns the new one for the badge check. An index of -1, a tab the remote
     * config does not have, selects nothing.
     */
    private fun selectTab(index: Int) {
        if (index == -1) return
        switchTab(index, getSelectedIndex())
        viewBinding.navigation.menu.getItem(index).isChecked = true
        clearBadgeIfNeeds(getSelectedIndex())
    }

    private fun selectNewsTab() {
        selectTab(tabKeys.indexOf(TAB_KEY_NEWS))
    }

    private fun selectMatchTab() {
        selectTab(tabKeys.indexOf(TAB_KEY_MATCHES))
    }

    /**
     * Reselecting the current tab does nothing. commitAllowingStateLoss lets a switch requested
     * after the state was saved, for example from onNewIntent, proceed instead of throwing.
     */
    private fun switchTab(newIndex: Int, oldIndex: Int) {
        if (newIndex == oldIndex) return

        val oldFragment = getFragment(oldIndex)
        val newFragment = getFragment(newIndex)

        if (oldFragment.isAdded) {
            oldFragment.onTabPaused()
        }

        supportFragmentManager.beginTransaction()
            .hide(oldFragment)
            .setMaxLifecycle(oldFragment, Lifecycle.State.STARTED)
            .show(newFragment)
            .setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()

        if (newFragment.isAdded) {
            newFragment.onTabResumed()
        }
    }

    /**
     * Compares by item identity and returns 0 for an item not in the menu, so an unknown item maps
     * to the first tab.
     */
    private fun indexOfMenuItem(menuItem: MenuItem): Int {
        for (i in 0 until viewBinding.navigation.menu.size()) {
            if (viewBinding.navigation.menu.getItem(i) == menuItem) {
                return i
            }
        }
        return 0
    }

    /**
     * Returns 0 when no item is checked.
     */
    private fun getSelectedIndex(): Int {
        for (i in 0 until viewBinding.navigation.menu.size()) {
            if (viewBinding.navigation.menu.getItem(i).isChecked) {
                return i
            }
        }
        return 0
    }

    /**
     * The index must be inside tabKeys; it is then a key that is always present in the map.
     */
    private fun getFragment(index: Int): BaseFragment =
        fragments[tabKeys[index]] as BaseFragment

    override fun onBackPressed() {
        // On Android 10, when this is the task root, back finishes after the transition; every
        // other case finishes directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    /**
     * The visible tab is paused before the activity's own pause and resumed after its resume,
     * mirroring the switchTab hooks.
     */
    override fun onPause() {
        getFragment(getSelectedIndex()).onTabPaused()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getFragment(getSelectedIndex()).onTabResumed()
        // Asks Play services to prompt the user when they are missing or out of date; the returned
        // task is not observed.
        GoogleApiAvailability
            .getInstance()
            .makeGooglePlayServicesAvailable(this)
    }

    /**
     * setIntent is required so that lastPathSegment and hasDeepLink read the new intent. Unlike
     * setupFragments there is no fallback here, so without a URI the current tab stays selected.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        if (lastPathSegment().isNotEmpty()) {
            when (lastPathSegment()) {
                "games" -> {
                    selectMatchTab()
                }

                "blogs" -> {
                    selectNewsTab()
                }

                else -> Unit
            }
        } else if (hasDeepLink()) {
            val index = tabKeys.indexOf(TAB_KEY_PROFILE)
            selectTab(index)
        }

        // Every attached BaseFragment, including hidden tabs, receives the new intent.
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                it.onNewIntent(intent)
            }
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * Each call sets a new accept listener, replacing the previous one. Accepting hides the panel
     * and starts the presenter's initial load.
     */
    override fun showPrivacyDialog() {
        val toolbar = viewBinding.incPrivacy

        trackEvent(AnalyticsEvent.LEGAL.buildSingle("show"))

        toolbar.ltPrivacy.visibility = View.VISIBLE

        toolbar.acceptButton.setOnClickListener {
            toolbar.ltPrivacy.visibility = View.GONE
            mainPresenter.loadInitialData()
            trackEvent(AnalyticsEvent.LEGAL.buildSingle("accept"))
        }
    }

    override fun closePrivacyScreen() {
        viewBinding.incPrivacy.ltPrivacy.visibility = View.GONE
    }

    /**
     * Both references are weak. On acceptance the launcher can call back into
     * mainPresenter.acceptAdsGdpr through the held lambda.
     */
    override fun showGdprConsentDialog() {
        consentManager.launch(
            WeakReference(this),
            WeakReference(acceptAdsGdpr)
        )
    }

    /**
     * Example: a URI with the path /sport/blogs gives "blogs"; no URI or no segments gives an
     * empty string.
     */
    fun lastPathSegment(): String {
        return intent.data?.pathSegments?.lastOrNull()
            .orEmpty()
    }


    private fun logEvent(params: Map<String, Any>, userParams: Map<String, Any>) {
        analytics().event(params, userParams)
    }

    /**
     * Holds the menu item id, title string, icon drawable and fragment for one tab.
     */
    private data class TabModel(
        val id: Int,
        val name: Int,
        val icon: Int,
        val fragment: BaseFragment,
    )
}
