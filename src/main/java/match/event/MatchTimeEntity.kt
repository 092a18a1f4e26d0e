/*
 * Base payload holding a nullable matchTime, which stays null when it is not set.
 */
package match.event

import com.google.gson.annotations.SerializedName

open class MatchTimeEntity : EventValue {
    @SerializedName("matchTime") var matchTime: Int? = null
}
