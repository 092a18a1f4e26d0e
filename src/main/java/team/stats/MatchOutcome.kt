/*
 * Match winner by side; the result views give UNKNOWN no style.
 */
package team.stats

enum class MatchOutcome { AWAY, DRAW, HOME, UNKNOWN }
