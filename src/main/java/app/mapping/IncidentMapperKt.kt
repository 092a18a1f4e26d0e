package app.mapping

import app.comments2.TopTournamentsMatchesByDate
import app.sports.entity.Incident

fun TopTournamentsMatchesByDate.map(
    incidentMapper: IncidentMapper
): Incident {
    return mapIncident(incidentMapper)
}

private fun TopTournamentsMatchesByDate.mapIncident(incidentMapper: IncidentMapper): Incident {
    // The mapper is the receiver here, so its mapAll() applies to tournaments.
    return with(incidentMapper) {
        Incident(tournaments.mapAll())
    }
}
