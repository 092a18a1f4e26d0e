package app.match.summary

/**
 * Identifies the action a summary button stands for; ActionViewHolder passes it to the listener on
 * tap.
 */
enum class MatchSummaryAction {
    SEE_FULL_STATS,
    SEE_FULL_TABLE,
    SEE_ALL_MATCHES

}
