/*
 * Builds a daily bonus page from an ad loaded through AdsRepository and keeps the user's progress
 * in four integer preferences. getBonusesFlow loads the ad and parses its JSON into bonus items.
 * It then advances the stored bonus day at most once per calendar day and flags each item by its
 * position relative to the opened and selected days. getBonus stamps today's date and the opened
 * day, which getSelectedFlow and getCount read back later. Dates are compared as Calendar
 * day-of-year values, so any change of that number counts as a new day.
 */
package app.nativead

import ads.BookmakerAd
import ads4.AdEventType
import ads4.AdsRepository
import app.ui.Optional
import bd.BonusItem
import bd.BonusPage
import com.google.gson.Gson
import etalon.sports.ru.extension.handleError
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Calendar
import java.util.Collections
import preferences.Preferences

class DailyBonusProvider(
    private val adsRepository: AdsRepository,
    private val gson: Gson,
    mainPreferences: Preferences,
) : BonusRepository {

    private val lastPrizeOpenedDatePref =
        mainPreferences.intPreference(PREF_LAST_PRIZE_OPENED_DATE, 0)
    private val currentDayPref = mainPreferences.intPreference(PREF_CURRENT_DAY, 0)
    private val lastShownPopupDatePref =
        mainPreferences.intPreference(PREF_LAST_SHOWN_POPUP_DATE, 0)
    private val lastShownPopupDayPref =
        mainPreferences.intPreference(PREF_LAST_SHOWN_POPUP_DAY, 0)
    /**
     * Each delegate reads and writes its preference directly, so values outlive this instance; all
     * default to 0.
     */
    private var currentDayFromPref by currentDayPref
    private var lastPrizeOpenedTimeFromPref by lastPrizeOpenedDatePref
    private var lastShownPopupDateFromPref by lastShownPopupDatePref

    private var lastShownPopupDayFromPref by lastShownPopupDayPref

    private fun readCurrentDay() = currentDayFromPref
    private fun readLastPrizeOpenedTime() = lastPrizeOpenedTimeFromPref
    private fun readLastShownPopupDate() = lastShownPopupDateFromPref
    private fun readLastShownPopupDay() = lastShownPopupDayFromPref
    private fun setCurrentDay(value: Int) {
        currentDayFromPref = value
    }
    private fun setLastPrizeOpenedTime(value: Int) {
        lastPrizeOpenedTimeFromPref = value
    }
    private fun setLastShownPopupDate(value: Int) {
        lastShownPopupDateFromPref = value
    }
    private fun setLastShownPopupDay(value: Int) {
        lastShownPopupDayFromPref = value
    }

    private fun markPrizeOpened(day: Int) {
        // Фиксируем день года и день бонуса.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        setLastShownPopupDate(currentDay)
        setLastShownPopupDay(day)
    }

    /**
     * Advances the day once per new day-of-year, capped at the list size, and stamps today so
     * later calls that day return the same value. Example: stored day 3 with seven items gives 4
     * on a new date; at 7 it stays 7. DAY_OF_YEAR is never 0, so the very first call moves the day
     * from 0 to 1.
     */
    private fun calculatePrizeDay(list: List<BonusItem>): Int {
        val lastOpenedTime = readLastPrizeOpenedTime()
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        var day = readCurrentDay()
        if (currentDay != lastOpenedTime) {
            if (day < list.size) {
                day++
                setCurrentDay(day)
            }
            setLastPrizeOpenedTime(currentDay)
        }
        return day
    }

    private fun buildPage(sourceList: List<BonusItem>, eventListener: (AdEventType) -> Unit): BonusPage {
        val day = calculatePrizeDay(sourceList)
        val selected = setBonusesSelectedDay(sourceList, day)
        return BonusPage(selected, day, eventListener = eventListener)
    }

    /**
     * True until getBonus stamps today's date, and true again once the day-of-year changes.
     */
    private fun isPopupDue(): Boolean {
        val lastShownPopupDate = readLastShownPopupDate()
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        return lastShownPopupDate != currentDay
    }

    /**
     * A null model or empty JSON gives an empty list; a Gson parse failure throws inside
     * getBonusesFlow's map step and ends in handleLoadError.
     */
    private fun parseBonuses(model: CustomAdModel?): List<BonusItem> {
        val jsonObject = model?.json
        if (jsonObject.isNullOrEmpty()) return Collections.emptyList()
        val type = object : TypeToken<List<BookmakerAd>>() {}.type
        return gson.fromJson<List<BookmakerAd>>(jsonObject, type).map { it.toBonusItem() }
    }

    /**
     * Only a present response with at least one parsed item reaches buildPage, so the day counter
     * advances only when bonuses actually load.
     */
    private fun mapResponse(response: Optional<CustomAdModel>): BonusPage {
        if (!response.isPresent()) {
            return BonusPage()
        }
        val parsed = parseBonuses(response.get())
        if (parsed.isEmpty()) {
            return BonusPage()
        }
        return buildPage(parsed, response.get().eventListener)
    }

    /**
     * The error is reported, then swallowed: subscribers receive an empty page instead of an
     * error.
     */
    private fun handleLoadError(error: Throwable): SingleSource<BonusPage> {
        error.handleError()
        return Single.just(BonusPage())
    }

    /**
     * Runs on subscription; after it, isPopupDue is false for the rest of the day.
     */
    override fun getBonus(day: Int): Completable {
        return Completable.fromAction {
            markPrizeOpened(day)
        }
    }

    override fun setBonusesSelectedDay(
        listOfBonuses: List<BonusItem>,
        currentOpenedDay: Int,
        userSelectedDay: Int,
    ): List<BonusItem> {
        val result = ArrayList<BonusItem>(listOfBonuses.size)
        // Days are 1-based. Example: opened day 3, selected day 2, five items: days 1–3 are
        // unlocked, days 1–2 are default-skip, day 1 is before-selected, day 3 is
        // next-to-selected, and days 4–5 stay locked.
        listOfBonuses.forEachIndexed { index, prize ->
            val dayNumb = index + 1
            val isSelectedDay = dayNumb == userSelectedDay
            val isOpened = dayNumb <= currentOpenedDay
            result.add(
                prize.copy(
                    isUnlocked = isOpened,
                    isSelected = isSelectedDay,
                    isNextToSelected = isSelectedDay || dayNumb == userSelectedDay + 1,
                    isBeforeSelected = isSelectedDay || dayNumb == userSelectedDay - 1,
                    isOpened = isOpened,
                    isDefaultSkip = dayNumb < currentOpenedDay,
                    isLastItem = index == listOfBonuses.lastIndex,
                    isFirstItem = index == 0
                )
            )
        }
        return result
    }

    /**
     * Returns the day last passed to getBonus, or 0 if it was never called.
     */
    override fun getCount(): Int {
        return readLastShownPopupDay()
    }

    override fun getSelectedFlow(): Single<Boolean> {
        return Single.fromCallable {
            isPopupDue()
        }
    }

    override fun getBonusesFlow(): Single<BonusPage> {
        return adsRepository.loadAd2(
            adUnit = adsRepository.dailyBonusUnitId,
            customId = CURRENT_PRJ_ID,
            adType = AdType.DAILY_BONUS
        )
            .map { mapResponse(it) }
            .onErrorResumeNext { error: Throwable -> handleLoadError(error) }
    }

    /**
     * Missing string fields become empty strings; day is copied unchanged.
     */
    private fun BookmakerAd.toBonusItem(): BonusItem {
        return BonusItem(
            day = this.day,
            amount = this.amount.orEmpty(),
            logo = this.sponsorLogo.orEmpty(),
            imageUrl = this.sponsorText.orEmpty(),
            primaryColor = this.backgroundColor.orEmpty(),
            secondaryColor = this.buttonColor.orEmpty(),
            url = this.url.orEmpty(),
            bookmaker = this.bookmaker.orEmpty()
        )
    }

    /**
     * Renaming these keys would leave the stored progress unread and reset every value to 0.
     */
    private companion object {
        const val PREF_LAST_PRIZE_OPENED_DATE = "last_prize_opened_date"
        const val PREF_CURRENT_DAY = "daily_prize_current_day"
        const val PREF_LAST_SHOWN_POPUP_DATE = "daily_last_shown_popup_date"
        const val PREF_LAST_SHOWN_POPUP_DAY = "daily_last_shown_popup_day"
        const val CURRENT_PRJ_ID = "12022891"
    }
}
