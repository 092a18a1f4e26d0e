/*
 * Mutable UI state of the rate-app form, starting in POSITIVE.
 */
package rateapp

data class RateAppModel(
    var state: RateAppState = RateAppState.POSITIVE,
    var isLoading: Boolean = false,
    val userName: String = "",
    var feedbackText: String = ""
)
