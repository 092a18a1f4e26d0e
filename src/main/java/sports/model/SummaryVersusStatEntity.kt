package sports.model

import com.google.gson.annotations.SerializedName

/**
 * @param matches - matches count
 * @param win     - wins count
 * @param draw    - draws count
 * @param loss    - losses count
 */
data class SummaryVersusStatEntity(
    @SerializedName("matches") val matches: Int,
    @SerializedName("win") val win: Int,
    @SerializedName("draw") val draw: Int,
    @SerializedName("loss") val loss: Int
)
