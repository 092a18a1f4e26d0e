/*
 * Gson model of a venue, read only for its name.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class Venue(
    @SerializedName("name") val name: String
)
