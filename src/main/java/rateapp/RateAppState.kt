/*
 * Stages of the rate-app form: positive, negative, or feedback sent.
 */
package rateapp

enum class RateAppState {
    POSITIVE, NEGATIVE, FEEDBACK_SENT
}
