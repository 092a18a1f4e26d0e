/*
 * Three betting ad kinds, one of which is UNKNOWN.
 */
package ads4

enum class BettingAdType {
    BET_AND_WATCH,
    BETTING_ODDS,
    UNKNOWN
}
