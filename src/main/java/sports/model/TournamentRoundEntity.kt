/*
 * Gson-mapped tournament round holding only its number, read from the "number" key.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class TournamentRoundEntity(
    @SerializedName("number") val number: Int
)
