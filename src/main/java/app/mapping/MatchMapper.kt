/*
 * Maps top tournaments' matches for a date into an Incident through the fragment's map call with
 * the tournament detail mapper; null input gives null.
 */
package app.mapping

import app.comments2.TopTournamentsMatchesByDate
import app.sports.entity.Incident
import base.BaseDataMapper

class MatchMapper(private val tournamentMatchEntityDataMapper: TournamentDetailMapper): BaseDataMapper<TopTournamentsMatchesByDate, Incident>() {
    override fun mapEntity(matches: TopTournamentsMatchesByDate?): Incident? {
       return  matches?.map(tournamentMatchEntityDataMapper)
    }
}
