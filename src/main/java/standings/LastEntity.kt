/*
 * Gson model for one recent result; `pointsDiff` has a Kotlin default of 0.
 */
package standings

import com.google.gson.annotations.SerializedName

data class LastEntity(
        @SerializedName("pointsDiff") val pointsDiff: Int = 0
)
