package app.match.summary

import match.event.PlayerEventEntity

/**
 * Carries one row's red card events and whether RedCardViewHolder adds top padding.
 */
data class MatchSummaryRedCardEventModel(
    val redCardEventList: List<PlayerEventEntity>,
    val withPadding: Boolean
)
