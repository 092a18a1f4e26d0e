/*
 * Score for one period. homeScore and awayScore are non-null and start at 0, while period and
 * periodType start null.
 */
package match.event

import app.sports.entity.MatchPeriod
import com.google.gson.annotations.SerializedName

class PeriodScoreEntity : EventValue {
    @SerializedName("period") var period: Int? = null
    @SerializedName("periodType") var periodType: MatchPeriod? = null
    @SerializedName("homeScore") var homeScore: Int = 0
    @SerializedName("awayScore") var awayScore: Int = 0
}
