/*
 * Contract for the rate-app flow: it saves the shown, positive and negative flags and the show
 * time, sends feedback, and inserts the form into a list.
 */
package rateapp

import io.reactivex.Single

interface RateAppInteractor {

    fun setRateAppShowed(value: Boolean)

    fun setRateAppShowedTime(value: Long)

    fun setRateAppPositive(value: Boolean)

    fun setRateAppNegative(value: Boolean)

    fun sendFeedback(rateAppFeedback: String): Single<Boolean>

    fun insertFeedbackItem(position: Int, list: MutableList<Any>)
}
