/*
 * Turns each entry in a player's lastMatches into rows for a last-matches screen: a
 * PreviousMatchModel carrying the scheduled stamp, followed by that match's stat rows.
 * loadLastMatches builds the list on the io scheduler and delivers it on the main thread. A null
 * or empty lastMatches gives an empty list.
 */
package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.MatchStatModel
import model.PreviousMatchModel

import player.resources.StatIcon
import player.resources.StatTitle

import sports.position.PlayerPosition

class LastMatchesMapper {


    private fun buildLastMatchRows(model: PlayerModel): List<Any> {
        val rows = mutableListOf<Any>()
        model.lastMatches?.let {
            if (it.isNotEmpty()) {
                it.forEach { ms ->
                    val isHome = ms.match.home.team?.name == ms.team.name
                    val opponent = if (isHome) {
                        ms.match.away.team?.name
                    } else {
                        ms.match.home.team?.name
                    }
                    val tournament = ms.match.season.tournament?.name.orEmpty()
                    rows.add(
                        PreviousMatchModel(
                            opponent,
                            ms.match.winner,
                            ms.match.home.score,
                            ms.match.away.score,
                            isHome,
                            tournament,
                            ms.match.scheduledAtStamp
                        )
                    )
                    // Goalkeepers get saves and clean sheets in the two fixed slots, reusing the
                    // goals and assists icons with different titles. Every match therefore adds at
                    // least two stat rows, which is what lets the findLast below land on this
                    // match's own last row.
                    if (model.position != PlayerPosition.GOALKEEPER) {
                        rows.add(MatchStatModel(StatIcon.goals, StatTitle.goals, ms.stats.goals))
                    } else {
                        rows.add(MatchStatModel(StatIcon.goals, StatTitle.saves, ms.stats.saves))
                    }
                    if (model.position != PlayerPosition.GOALKEEPER) {
                        rows.add(MatchStatModel(StatIcon.assists, StatTitle.assists, ms.stats.assists))
                    } else {
                        rows.add(MatchStatModel(StatIcon.assists, StatTitle.cleanSheets, ms.stats.cleanSheets))
                    }
                    // Cards and penalties rows are optional and appear only for non-zero counts.
                    // For example, one yellow card and nothing else makes the yellow card row the
                    // one flagged as last.
                    if (ms.stats.yellowCards > 0) {
                        rows.add(MatchStatModel(StatIcon.yellowCards, StatTitle.yellowCards, ms.stats.yellowCards))
                    }
                    if (ms.stats.redCards > 0) {
                        rows.add(MatchStatModel(StatIcon.redCards, StatTitle.redCards, ms.stats.redCards))
                    }
                    if (ms.stats.penalties > 0) {
                        rows.add(MatchStatModel(StatIcon.penalties, StatTitle.penalties, ms.stats.penalties))
                    }
                    // Marks the last stat row of this match
                    rows.findLast { it is MatchStatModel }
                        ?.let { item -> (item as MatchStatModel).isLast = true }
                }
            }
        }
        return rows
    }

    fun loadLastMatches(model: PlayerModel): Single<List<Any>> {
        return Single.fromCallable {
            buildLastMatchRows(model)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
