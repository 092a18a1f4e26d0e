/*
 * Gson model for one penalty-shootout attempt: taker, team and status, with status defaulting to
 * NOT_TAKEN_YET. It also has the inherited matchTime.
 */
package match.event

import app.match.PenaltyResult
import com.google.gson.annotations.SerializedName
import sports.model.StatisticPlayerEntity

data class EventPenaltyShootoutEntity(
    @SerializedName("player") val player: StatisticPlayerEntity? = null,
    @SerializedName("team") val team: String? = null,
    @SerializedName("status") val status: PenaltyResult? = PenaltyResult.NOT_TAKEN_YET
) : MatchTimeEntity()
