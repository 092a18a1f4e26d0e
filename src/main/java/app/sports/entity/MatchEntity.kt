package app.sports.entity

import app.model3.BookmakerOddsEntity
import app.nativead.CustomAdModel
import com.google.gson.annotations.SerializedName
import matchstatus.MatchStatus
import sports.model.SummaryChatMessageEntity

/**
 * The JSON keys differ from two property names: scheduledAt reads "scheduledAtStamp" and
 * tournamentSeason reads "season". Renaming these properties leaves the wire format unchanged.
 */
data class MatchEntity(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: MatchStatus,
    @SerializedName("currentMinute") val currentMinute: String,
    @SerializedName("home") val home: SideEntity?,
    @SerializedName("away") val away: SideEntity?,
    @SerializedName("scheduledAtStamp") val scheduledAt: Long,
    @SerializedName("season") val tournamentSeason: LightTournamentSeasonEntity?,
    @SerializedName("bettingOdds") val bettingOddList: List<BookmakerOddsEntity>?
) {
    // Gson builds a parsed match through this constructor, so the body's initializers run for it.
    constructor() : this("", MatchStatus.UNKNOWN, "", null, null, 0, null, null)

    // Body properties are not part of equals/hashCode/toString
    @SerializedName("ads")
    var ads: CustomAdModel? = null
    /**
     * The list is mutable so messages can be added after parsing.
     */
    @SerializedName("chatMessages") var chatMessages: MutableList<SummaryChatMessageEntity> =
        mutableListOf()
}
