/*
 * Builds an Incident from a TopTournamentsMatchesByDate by mapping its tournaments with a
 * TournamentDetailMapper.
 */
package app.mapping

import app.comments2.TopTournamentsMatchesByDate
import app.sports.entity.Incident

fun TopTournamentsMatchesByDate.map(
    incidentMapper: TournamentDetailMapper
): Incident {
    return mapIncident(incidentMapper)
}

private fun TopTournamentsMatchesByDate.mapIncident(incidentMapper: TournamentDetailMapper): Incident {
    return with(incidentMapper) {
        // Null tournaments are passed as an empty list.
        Incident(mapAll(getTournaments().orEmpty()))
    }
}
