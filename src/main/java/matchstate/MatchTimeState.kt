package matchstate

/**
 * Moving a constant changes its ordinal and compareTo results.
 */
enum class MatchTimeState {
    FUTURE, PAST, UNKNOWN
}
