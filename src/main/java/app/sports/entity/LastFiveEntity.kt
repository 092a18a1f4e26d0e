/*
 * Gson-mapped single pointsDiff value; an absent key leaves it at 0.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class LastFiveEntity(
    @SerializedName("pointsDiff") val pointsDiff: Int = 0
)
