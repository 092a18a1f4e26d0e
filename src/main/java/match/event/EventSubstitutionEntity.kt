package match.event

import com.google.gson.annotations.SerializedName
import sports.model.StatisticPlayerEntity

data class EventSubstitutionEntity(
    @SerializedName("matchTime") var matchTime: Int? = null,
    @SerializedName("team") val team: String? = null,
    @SerializedName("playerIn") val playerIn: StatisticPlayerEntity? = null,
    @SerializedName("playerOut") val playerOut: StatisticPlayerEntity? = null
) : EventValue {
    /**
     * Declared outside the constructor, so equals(), hashCode() and copy() ignore note.
     */
    var note: String? = null

    /** Set by the summary: the crest of the side that made the change. */
    var teamLogo: app.sports.entity.ImageUrl? = null
}
