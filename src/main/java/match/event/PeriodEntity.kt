/*
 * Period payload: periodType starts null, but period starts at 0 rather than null until it is set.
 */
package match.event

import app.sports.entity.MatchPeriod
import com.google.gson.annotations.SerializedName

class PeriodEntity : EventValue {
    @SerializedName("periodType") var periodType: MatchPeriod? = null
    @SerializedName("period") var period: Int? = 0
}
