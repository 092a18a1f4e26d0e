/*
 * Reports daily bonus analytics and opens the bonus dialog. requestBonuses asks the data helper
 * for a page, claims the current position and calls showBonuses with autoPopup true. showBonuses
 * logs a show event and wires the dialog's get, switch and skip callbacks to tracking. Most events
 * go through trackEvent as DAILY_BONUS_EVENT with source, action, day, amount and bookmaker, but
 * the get click uses GET_DAILY_BONUS_EVENT. The popup source comes from the autoPopup flag, while
 * the carousel paths pass "carousel" or a source given by the caller.
 */
package app.dailybonus.ui

import android.app.Activity
import android.content.Context
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bonus.daily.DailyBonusContract
import bd.BonusItem
import bd.BonusPage
import si.LinkOpener
import java.lang.ref.WeakReference

class DailyBonusPopupController(
    private val dailyBonusesDataHelper: DailyBonusContract,
    private val analytics: Analytics
) {

    /**
     * Set on the first showCarousel call and never reset, so one controller logs the carousel show
     * at most once.
     */
    private var carouselShown: Boolean = false

    fun showCarousel(dailyPrizeModel: BonusItem, screen: Map<String, Any>) {
        if (carouselShown.not()) {
            carouselShown = true
            trackShow("carousel", dailyPrizeModel, screen)
        }
    }

    fun trackCarouselClick(dailyPrizeModel: BonusItem, screen: Map<String, Any>) {
        trackEvent(dailyPrizeModel, "click", "carousel", screen)
    }

    /**
     * source is used exactly as given, unlike the popup paths, which derive it from autoPopup.
     */
    fun trackSwitch(source: String, prize: BonusItem, screen: Map<String, Any>) {
        this.trackEvent(prize, "switch", source, screen)
    }

    fun showBonuses(
        bonuses: BonusPage,
        selectedPosition: Int,
        autoPopup: Boolean,
        context: Context,
        screen: Map<String, Any>
    ) {
        // This throws if the current day is outside the prizes. Switch and skip events always report
        // this prize, not the one picked later. Only a get click reports the prize that was
        // clicked.
        val defaultSelectedPrize = bonuses.bonuses[bonuses.currentPosition - 1]

        this.trackShow(this.toSourceName(autoPopup), defaultSelectedPrize, screen)
        context.showDailyBonusDialog(
            bonuses,
            selectedPosition,
            { prize: BonusItem ->
                this.trackGetClick(autoPopup, prize, screen)
                // The get click is logged with the prize the user picked, then that prize's url is
                // opened with the same context that shows the dialog.
                LinkOpener.open(context, prize.url)
            },
            { this.trackSwitch(this.toSourceName(autoPopup), defaultSelectedPrize, screen) },
            { this.trackSkip(autoPopup, defaultSelectedPrize, screen) },
            this.dailyBonusesDataHelper
        )
    }

    fun requestBonuses(
        activityReference: WeakReference<Activity>,
        notShowCallback: () -> Unit,
        screen: Map<String, Any>
    ) {
        dailyBonusesDataHelper.showBonuses(
            { bonuses: BonusPage ->
                val activity = activityReference.get()
                if (activity != null && activity.isDestroyed.not()) {
                    // The claim is made before the dialog opens. currentPosition is also passed as
                    // the selected position, and autoPopup is true, so events carry "auto_popup".
                    dailyBonusesDataHelper.claimBonus(bonuses.currentPosition)
                    this.showBonuses(
                        bonuses, bonuses.currentPosition, true, activity, screen
                    )
                } else {
                    notShowCallback.invoke()
                }
            },
            notShowCallback
        )
    }

    private fun trackSkip(autoPopup: Boolean, prize: BonusItem, screen: Map<String, Any>) {
        trackEvent(prize, "skip", this.toSourceName(autoPopup), screen)
    }

    private fun trackGetClick(autoPopup: Boolean, prize: BonusItem, screen: Map<String, Any>) {
        analytics.event(
            AnalyticsEvent.GET_DAILY_BONUS_EVENT.buildFiveArgs(
                this.toSourceName(autoPopup), "click", prize.day, prize.amount, prize.bookmaker
            ), screen
        )
    }

    private fun trackShow(source: String, prize: BonusItem, screen: Map<String, Any>) {
        trackEvent(prize, "show", source, screen)
    }

    private fun trackEvent(
        prize: BonusItem,
        action: String,
        source: String,
        screen: Map<String, Any>
    ) {
        analytics.event(
            AnalyticsEvent.DAILY_BONUS_EVENT.buildFiveArgs(
                source, action, prize.day, prize.amount, prize.bookmaker
            ),
            screen
        )
    }

    /**
     * Only a direct showBonuses call with autoPopup false yields "triggered_popup"; the
     * requestBonuses path never does.
     */
    private fun toSourceName(autoPopup: Boolean): String {
        return if (autoPopup) {
            "auto_popup"
        } else {
            "triggered_popup"
        }
    }

}
