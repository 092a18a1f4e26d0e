/*
 * Four match phases: regular, overtime, awaiting penalties and penalties.
 */
package app.sports.entity

enum class MatchPeriod {
    OVERTIME, PENALTIES, REGULAR_PERIOD, AWAITING_PENALTIES
}
