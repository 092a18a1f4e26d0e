/*
 * Builds the row list for a player's career summary screen as a mixed List<Any>, off the main
 * thread. loadSummary runs buildSummaryRows on the io scheduler and delivers the result on the
 * main thread. For non-goalkeepers, buildSummaryRows first adds rows for the first entry in
 * lastMatches. It then adds totals, a club/national split from sumCareerStats and video rows, and
 * finally flags the last per-match stat row.
 */
package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.MatchStatModel
import model.MediaItem
import model.PreviousMatchModel
import model.SummaryMatchStatModel
import model.SummaryMatchTotalModel
import model.TeamTotalModel
import model.VideoItem

import player.resources.StatIcon
import player.resources.StatTitle

import sports.position.PlayerPosition

class CareerSummaryLoader {

    /**
     * Totals career matches by team type. Only careers whose team type is exactly "club" or
     * "national_team" count, and a missing team or statistics adds nothing. For example, club
     * careers with 30 and 12 matches plus one national career with 5 give TeamTotalModel(42, 5).
     */
    private fun sumCareerStats(model: PlayerModel): TeamTotalModel {
        var countClub = 0
        var countNational = 0
        model.careers.forEach {
            if (it.team?.type == "club") {
                countClub += it.statistics?.matches ?: 0
            } else if (it.team?.type == "national_team") {
                countNational += it.statistics?.matches ?: 0
            }
        }
        return TeamTotalModel(countClub, countNational)
    }

    private fun buildSummaryRows(model: PlayerModel): List<Any> {
        val rows = mutableListOf<Any>()
        if (model.position != PlayerPosition.GOALKEEPER) {
            model.lastMatches?.let {
                if (it.isNotEmpty()) {
                    val match = it.first()
                    // The player's side is home when the home team's name equals the player's team
                    // name, and the opponent is the other side.
                    val isHome = match.match.home.team?.name == match.team.name
                    val opponent = if (isHome) {
                        match.match.away.team?.name
                    } else {
                        match.match.home.team?.name
                    }
                    val tournament = match.match.season.tournament?.name.orEmpty()
                    rows.add(
                        PreviousMatchModel(
                            opponent,
                            match.match.winner,
                            match.match.home.score,
                            match.match.away.score,
                            isHome,
                            tournament
                        )
                    )
                    rows.add(MatchStatModel(StatIcon.goals, StatTitle.goals, match.stats.goals))
                    rows.add(MatchStatModel(StatIcon.assists, StatTitle.assists, match.stats.assists))
                    // Goals and assists rows are always added, while cards and penalties appear
                    // only when their counts are above zero.
                    if (match.stats.yellowCards > 0) {
                        rows.add(MatchStatModel(StatIcon.yellowCards, StatTitle.yellowCards, match.stats.yellowCards))
                    }
                    if (match.stats.redCards > 0) {
                        rows.add(MatchStatModel(StatIcon.redCards, StatTitle.redCards, match.stats.redCards))
                    }
                    if (match.stats.penalties > 0) {
                        rows.add(MatchStatModel(StatIcon.penalties, StatTitle.penalties, match.stats.penalties))
                    }
                }
            }
        }
        rows.add(SummaryMatchTotalModel(model.statSummary.matches))
        rows.add(sumCareerStats(model))
        rows.add(VideoItem(model.videos))
        if (model.position != PlayerPosition.GOALKEEPER) {
            rows.add(SummaryMatchStatModel(model.statSummary.goals, model.statSummary.assists))
            rows.add(MediaItem(model.videos))
        }
        // Only the first match's stat rows exist here, so this flags that match's final stat row,
        // and for a goalkeeper there are none to flag. With 1 goal and no cards or penalties, the
        // assists row is the one flagged.
        rows.findLast { it is MatchStatModel }?.let { item -> (item as MatchStatModel).isLast = true }
        return rows
    }

    fun loadSummary(model: PlayerModel): Single<List<Any>> {
        return Single.fromCallable {
            buildSummaryRows(model)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
