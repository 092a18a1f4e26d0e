/*
 * Holds one match row: its sides, schedule, tournament season, live status and betting odds, plus
 * mutable display state. equals, hashCode and toString are written by hand over the nine
 * constructor properties only, so two instances can compare equal while their events or flags
 * differ.
 */
package app.peltavio

import etalon.sports.ru.match.model.LightTournamentSeasonModel
import etalon.sports.ru.match.model.SideModel
import app.nativead.CustomAdModel
import betting2.BettingModel
import matchstatus.MatchStatus
import sports.model.SummaryChatMessageEntity

class MatchModel2 constructor(
    val id: String,
    var status: MatchStatus,
    var currentMinute: String,
    val home: SideModel?,
    val away: SideModel?,
    val scheduledAt: Long,
    val tournamentSeason: LightTournamentSeasonModel?,
    val bettingOddList: List<BettingModel>,
    var bettingCustomAd: CustomAdModel?,
) {
    /**
     * These are left out of equals and hashCode, so updating events or the flags below never
     * changes equality or the hash.
     */
    var events: List<SummaryChatMessageEntity> = emptyList()
    var isHighlighted: Boolean = false
    var isLive: Boolean = false
    var isFinished: Boolean = false
    var isVisible: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchModel2) return false

        if (id != other.id) return false
        // status, currentMinute and bettingCustomAd are vars, so changing one changes the results
        // of both equals and hashCode for this instance.
        if (status != other.status) return false
        if (currentMinute != other.currentMinute) return false
        if (home != other.home) return false
        if (away != other.away) return false
        if (scheduledAt != other.scheduledAt) return false
        if (tournamentSeason != other.tournamentSeason) return false
        // List equality is element-wise and ordered, so the same odds in another order compare
        // unequal.
        if (bettingOddList != other.bettingOddList) return false
        if (bettingCustomAd != other.bettingCustomAd) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in declaration order; a null nullable field adds 0 at its step.
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + currentMinute.hashCode()
        result = 31 * result + if (home != null) home.hashCode() else 0
        result = 31 * result + if (away != null) away.hashCode() else 0
        result = 31 * result + scheduledAt.hashCode()
        result = 31 * result + if (tournamentSeason != null) tournamentSeason.hashCode() else 0
        result = 31 * result + bettingOddList.hashCode()
        result = 31 * result + if (bettingCustomAd != null) bettingCustomAd.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // The label reads MatchModel and omits the properties declared in the body.
        return "MatchModel(" +
                "id=$id, " +
                "status=$status, " +
                "currentMinute=$currentMinute, " +
                "home=$home, " +
                "away=$away, " +
                "scheduledAt=$scheduledAt, " +
                "tournamentSeason=$tournamentSeason, " +
                "bettingOddList=$bettingOddList, " +
                "bettingCustomAd=$bettingCustomAd" +
                ")"
    }
}
