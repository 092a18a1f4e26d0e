/*
 * Flattens a player's per-season statistics into display rows, newest season first. buildStatRows
 * sorts the stats, groups them by season date and then by team, and converts each stat to a
 * SeasonTournamentModel. For each season it emits a header, then each team with its tournament
 * rows and a summed SeasonTotalModel. loadStats runs this on the io scheduler and delivers the
 * rows on the main thread.
 */
package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.PlayerSeasonStatModel
import etalon.sports.ru.player.domain.model.TeamModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.SeasonDateModel
import model.SeasonTotalModel
import model.SeasonTournamentModel

class PlayerSeasonStatsLoader {

    private fun buildStatRows(playerModel: PlayerModel): List<Any> {
        val sorted = playerModel.seasonStats.sortedWith(seasonComparator())
        // groupBy and mapValues keep the sorted order, so seasons stay newest first and teams
        // within a season follow team-name order.
        val grouped = sorted
            .groupBy { it.season.date }
            .mapValues { groupByTeam(it) }
            .mapValues { mapToStatRows(it) }

        // Per season: a header, then per team the team, its tournament rows and their total
        val rows = grouped.entries
            .flatMap { entry ->
                listOf(SeasonDateModel(entry.key)) + entry.value.entries.flatMap { teamEntry ->
                    listOf(teamEntry.key) + teamEntry.value + sumTeamStats(teamEntry)
                }
            }
        // Only the first season header is flagged, and with no season stats the list is empty so
        // nothing is flagged.
        rows.firstOrNull { it is SeasonDateModel }?.let { (it as SeasonDateModel).isFirst = true }
        return rows
    }

    /**
     * Sums one team's tournament rows; for example, rows of (10, 3, 1) and (5, 1, 2) give
     * SeasonTotalModel(15, 4, 3).
     */
    private fun sumTeamStats(entry: Map.Entry<TeamModel, List<SeasonTournamentModel>>): SeasonTotalModel {
        var matches = 0
        var goals = 0
        var assists = 0
        entry.value.forEach {
            matches += it.matchesPlayed
            goals += it.goalsScored
            assists += it.assists
        }
        return SeasonTotalModel(matches, goals, assists)
    }

    private fun groupByTeam(entry: Map.Entry<String, List<PlayerSeasonStatModel>>) =
        entry.value.groupBy { it.team }

    // Newest season first, then by team name
    private fun seasonComparator(): Comparator<PlayerSeasonStatModel> {
        // Stats with equal dates and equal team names keep their input order, because sortedWith
        // is stable.
        return TeamAwareComparator(SeasonDateComparator())
    }

    private fun mapToStatRows(entry: Map.Entry<String, Map<TeamModel, List<PlayerSeasonStatModel>>>) =
        entry.value
            .mapValues {
                // Each tournament row is labelled with the stat's season name.
                it.value.map { stat ->
                    SeasonTournamentModel(
                        stat.season.name,
                        stat.matchesPlayed,
                        stat.goalsScored,
                        stat.assists
                    )
                }
            }

    /**
     * Orders by season.date descending; dates are strings, so this is string order.
     */
    class SeasonDateComparator : Comparator<PlayerSeasonStatModel> {
        /**
         * The arguments are swapped to get descending order, so "2024" comes before "2023".
         */
        override fun compare(a: PlayerSeasonStatModel, b: PlayerSeasonStatModel): Int =
            compareValues(b.season.date, a.season.date)

    }

    class TeamAwareComparator(private val comparator: Comparator<PlayerSeasonStatModel>) :
        Comparator<PlayerSeasonStatModel> {
        override fun compare(a: PlayerSeasonStatModel, b: PlayerSeasonStatModel): Int {
            val result = comparator.compare(a, b)
            return if (result == 0) {
                compareValues(a.team.name, b.team.name)
            } else {
                result
            }
        }
    }

    fun loadStats(playerModel: PlayerModel): Single<List<Any>> {
        return Single.fromCallable {
            buildStatRows(playerModel)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
