/*
 * Builds a SeasonEntity holding just the tournament's id; no other tournament field is carried
 * over.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.SeasonEntity

object SeasonMapperUtil {
    internal fun toDomain(tournament: TeamStatFragment.Tournament) = buildDomain(tournament)

    private fun buildDomain(
        tournament: TeamStatFragment.Tournament
    ) = SeasonEntity(
        id = tournament.id
    )
}
