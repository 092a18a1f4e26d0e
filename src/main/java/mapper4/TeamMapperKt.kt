/*
 * Builds a summary team from the fragment's id and type; the name is not taken from the fragment.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import sports.model.SummaryTeamEntity

internal fun mapTeam(team: StatPlayerFullFragment.Team): SummaryTeamEntity =
    team.let {
        SummaryTeamEntity(
            id = it.id,
            name = "",
            type = it.type,
        )
    }
