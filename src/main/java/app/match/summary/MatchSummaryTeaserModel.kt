/*
 * Holds one match teaser's data. The private id cannot be read from outside but still counts in
 * the generated equals and hashCode; status, minute, teaser flag and ad can be changed after
 * construction.
 */
package app.match.summary

import app.nativead.CustomAdModel
import matchstatus.MatchStatus
import sports.model.Season
import sports.model.SummarySideTeamEntity

data class MatchSummaryTeaserModel(
    private val id: String,
    var status: MatchStatus = MatchStatus.UNKNOWN,
    var currentMinute: String,
    val season: Season,
    val scheduledAtStamp: Long,
    val home: SummarySideTeamEntity?,
    val away: SummarySideTeamEntity?,
    var isNewsTeaser: Boolean = false,
    var ad: CustomAdModel? = null
)
