package matchstate

/**
 * Moving a constant changes its ordinal and compareTo results.
 */
enum class MatchTimeState {
    FUTURE, PAST, UNKNOWN;

    companion object {
        /** A match's events stream for this long (seconds) from its start. */
        private const val LIVE_WINDOW_SECONDS = 3 * 60 * 60

        /** True from the match's start time ([scheduledAt], seconds) until the live window ends. */
        fun isLive(scheduledAt: Long): Boolean {
            val now = System.currentTimeMillis() / 1000
            return now >= scheduledAt && now < scheduledAt + LIVE_WINDOW_SECONDS
        }
    }
}
