package match.event

import com.google.gson.annotations.SerializedName
import sports.model.StatisticPlayerEntity

open class PlayerEventEntity : MatchTimeEntity() {
    @SerializedName("player") var player: StatisticPlayerEntity? = null
    @SerializedName("team") var team: String? = null
    /**
     * There is no SerializedName, so Gson matches this field by its own name, teamName.
     */
    var teamName: String? = null

    /** Set by the summary: the crest of the player's side. */
    var teamLogo: app.sports.entity.ImageUrl? = null
}
