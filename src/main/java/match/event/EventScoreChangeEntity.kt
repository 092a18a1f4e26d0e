/*
 * Gson model for a score change. The team, period, scorer and assist come from JSON, and the
 * summary fills the mutable extras below after construction.
 */
package match.event

import app.sports.entity.MatchPeriod
import com.google.gson.annotations.SerializedName
import sports.model.StatisticPlayerEntity

data class EventScoreChangeEntity(
    @SerializedName("team") val team: String? = null,
    @SerializedName("period") private val period: Int? = null,
    @SerializedName("periodType") private val periodType: MatchPeriod? = null,
    @SerializedName("goalScorer") var goalScorer: StatisticPlayerEntity? = null,
    @SerializedName("assist") val assist: StatisticPlayerEntity? = null
) : MatchTimeEntity() {
    /**
     * False by default. No constructor parameter sets it, so it changes only by assignment after
     * construction.
     */
    var ownGoal: Boolean = false

    /** Set by the summary: the goal is the club's, and the scoring side's crest. */
    var isFavorite: Boolean = false
    /**
     * Nullable crest, assigned after construction like isFavorite.
     */
    var teamLogo: app.sports.entity.ImageUrl? = null
    /**
     * Optional text attached to the goal; null when none is set.
     */
    var note: String? = null
}
