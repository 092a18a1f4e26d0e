package rateapp

import app.prefs.PreferenceProvider
import preferences.Preferences
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The session count comes from the main preferences, while every rate-app flag and the show time
 * live in the experimental preferences.
 */
class RateAppInteractorImpl(
    private val rateAppRepository: RateAppRepository,
    experimentalPreferences: PreferenceProvider,
    mainPreferences: Preferences
) :
    RateAppInteractor {

    /** Количество сессий */
    private var countSessions by mainPreferences.intPreference("count_sessions", 0)

    /** Форма оценки была показана */
    private var storedRateAppShowed by experimentalPreferences.booleanPreference("rate_app_showed")

    /**  Приложение было оценено положительно */
    private var storedRateAppPositive by experimentalPreferences.booleanPreference("rate_app_positive")

    /**  Приложение было оценено отрицательно **/
    private var storedRateAppNegative by experimentalPreferences.booleanPreference("rate_app_negative")

    /** При оценке отрицательно форма обратной связи была отправлена **/
    private var storedSendFeedback by experimentalPreferences.booleanPreference("rate_app_send_feedback")

    /** Время показа формы оценки */
    private var timeOfRateAppShowed by experimentalPreferences.longPreference("rate_app_showed_time")

    /** Ожидать следующей сессии для показа формы оценки */
    private var storedNextSession by experimentalPreferences.booleanPreference("rate_app_next_session")

    fun isRateAppShowed() = storedRateAppShowed

    fun getRateAppShowedTime() = timeOfRateAppShowed

    /**
     * This stored time is the starting point for every wait window checked in
     * showApplicationRateForm.
     */
    override fun setRateAppShowedTime(value: Long) {
        timeOfRateAppShowed = value
    }

    private fun isMonthPassed() = currentTimeMillis() > getRateAppShowedTime() + thirtyDaysMillis

    private fun isWeekPassed() = currentTimeMillis() > getRateAppShowedTime() + sevenDaysMillis

    private fun isTwoMonthsPassed() = currentTimeMillis() > getRateAppShowedTime() + sixtyDaysMillis

    /**
     * Uses wall-clock time, so changing the device clock shifts every wait window.
     */
    private fun currentTimeMillis() = Date().time

    override fun setRateAppShowed(value: Boolean) {
        storedRateAppShowed = value
    }

    fun isRateAppPositive() = storedRateAppPositive

    override fun setRateAppPositive(value: Boolean) {
        storedRateAppPositive = value
    }

    fun isRateAppNegative() = storedRateAppNegative

    override fun setRateAppNegative(value: Boolean) {
        storedRateAppNegative = value
    }

    private fun isNextSession() = storedNextSession

    private fun setNextSession(value: Boolean) {
        storedNextSession = value
    }

    private fun getCountSessions3(): Int {
        return countSessions
    }

    private fun isSendFeedback() = storedSendFeedback

    /**
     * Вставить форму оценки приложения в список на позицию [position], если её нужно показать
     *
     * @param list список элементов
     */
    override fun insertFeedbackItem(position: Int, list: MutableList<Any>) {
        // The form is added only when its show rules pass and position is at most the list size,
        // so add never throws; a position equal to size appends.
        if (showApplicationRateForm() && position <= list.size) {
            setNextSession(false)
            // A missing profile or a missing name gives an empty user name.
            list.add(position, RateAppModel(userName = rateAppRepository.getUserProfile()?.name.orEmpty()))
        }
    }

    /**
     * Отправить отзыв, сохранить результат оценки и вернуть true, если отзыв отправлен успешно
     *
     * @param rateAppFeedback - текст отзыва
     */
    override fun sendFeedback(rateAppFeedback: String): Single<Boolean> {
        // Errors from the repository pass through the Single untouched, so only a completed send
        // reaches handleRateResult.
        return rateAppRepository.sendFeedback(rateAppFeedback)
            .map { isRate ->
                handleRateResult(isRate)
            }
    }

    private fun handleRateResult(isRate: Boolean): Boolean {
        if (isRate) setRateAppPositive(isRate) else setRateAppNegative(isRate)
        return isRate
    }

    /**
     * Nothing shows before the first counted session. A form never shown passes at once, and after
     * a positive rating it never shows again. Otherwise the outcome depends on the negative and
     * feedback flags, measured from the stored show time.
     */
    private fun showApplicationRateForm(): Boolean {
        return getCountSessions3() >= 1 &&
                if (!isRateAppShowed()) true
                else {
                    when {
                        isRateAppPositive() -> false

                        /** Пользователь поставил отрицательную оценку и написал отзыв */
                        isRateAppNegative() && isSendFeedback() -> isWeekPassed()

                        /** Пользователь поставил отрицательную оценку, но при этом не сделал post-review */
                        isRateAppNegative() && !isSendFeedback() -> isTwoMonthsPassed()

                        /**
                         * Пользователь не поставил ни плюс, ни минус
                         */
                        else -> isMonthPassed() || !isNextSession()
                    }
                }
    }

    companion object {
        /**
         * Millisecond durations, e.g. 7 days is 604,800,000 ms and 60 days is 5,184,000,000 ms.
         */
        private val sevenDaysMillis = TimeUnit.DAYS.toMillis(7)
        private val thirtyDaysMillis = TimeUnit.DAYS.toMillis(30)
        private val sixtyDaysMillis = TimeUnit.DAYS.toMillis(60)
    }
}
