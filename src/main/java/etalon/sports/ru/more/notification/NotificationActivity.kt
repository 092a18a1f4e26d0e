/*
 * Shows the notification preference switches and keeps them in step with the injected
 * NotificationScreen, which is built with this activity as its parameter. On create the switches
 * are first filled from the screen's getters and only then given listeners, and every listener
 * writes the new value back through the matching setter before calling analytics().property().
 * Resuming reads the getters into the switches again, pausing calls refresh(), and destroying
 * calls clearCache() before the base class tears down.
 */
package etalon.sports.ru.more.notification

import android.os.Bundle
import android.view.View
import analytics.ScreenRoute
import app.di4.DataModule
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import app.notification2.FeedType
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.more.databinding.ActivityNotificationBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import res.DrawableResIds
import res.ViewIds

class NotificationActivity : BaseActivity(), NotificationTypeHandler {

    private val viewBinding: ActivityNotificationBinding by viewBinding(
        ActivityNotificationBinding::bind,
        ViewIds.contentRoot
    )

    private val viewModel: NotificationScreen by inject { parametersOf(this) }

    private val navigator: IntentFactory by inject()

    override fun getScreenParams() = ScreenRoute.SETTINGS_PUSH.buildStatic()

    override fun getModules() = listOf(DataModule.getModule())

    override fun getLayoutId(): Int = DrawableResIds.activityNotification

    /**
     * Every event is sent with the screen parameters from getScreenParams, so it is reported under
     * the push settings route.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    private fun refreshPreferences() {
        analytics().property()
    }

    /**
     * When this runs after the listeners are attached, as it does from onResume, a switch whose
     * value changes fires its listener. That listener then writes the same value back and
     * refreshes the analytics property.
     */
    private fun syncSwitchStates() {
        viewBinding.switchOne.isChecked = viewModel.isBreakingNews()
        viewBinding.switchThree.isChecked = viewModel.isChatNotification()
        viewBinding.kickoff.isChecked = viewModel.isKickoff()
        viewBinding.goals.isChecked = viewModel.isGoals()
        viewBinding.cards.isChecked = viewModel.isCards()
        viewBinding.results.isChecked = viewModel.isResults()
        viewBinding.switchSix.isChecked = viewModel.isNightMode()
    }

    /**
     * Covers the match announcement row and the four match event switches. The switches for
     * breaking news, chat and night mode get their listeners in onCreate instead.
     */
    private fun bindListeners() {
        with(viewBinding) {
            containerMatchAnnouncement.setOnClickListener {
                startActivity(navigator.getSettingsIntent())
            }
            kickoff.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setKickoff(isChecked)
                refreshPreferences()
            }
            goals.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setGoals(isChecked)
                refreshPreferences()
            }
            cards.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setCards(isChecked)
                refreshPreferences()
            }
            results.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setResults(isChecked)
                refreshPreferences()
            }
            // These rows are made visible here on every create, whatever visibility the layout
            // gives them.
            containerMatchAnnouncement.visibility = View.VISIBLE
            kickoff.visibility = View.VISIBLE
            goals.visibility = View.VISIBLE
            cards.visibility = View.VISIBLE
            results.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards explicitly to the default implementation from NotificationTypeHandler.
     */
    override fun onTypeSelected(type: FeedType) = super<NotificationTypeHandler>.onTypeSelected(type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Filling the switches before any listener exists keeps these first assignments from
        // calling back into the setters.
        syncSwitchStates()
        bindListeners()

        viewBinding.switchOne.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setBreakingNews(isChecked)
            refreshPreferences()
        }

        viewBinding.switchThree.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setChatNotification(isChecked)
            refreshPreferences()
        }

        viewBinding.switchSix.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setNightMode(isChecked)
            refreshPreferences()
        }
    }

    /**
     * clearCache runs while the activity is still intact, before the base class's teardown.
     */
    override fun onDestroy() {
        viewModel.clearCache()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        syncSwitchStates()
        viewBinding.footerText.setText(viewModel.getPageCount())
    }
}
