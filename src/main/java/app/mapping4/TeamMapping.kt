/*
 * Builds one standing table line, copying the numeric figures and converting the team through
 * FixtureConverter.
 */
package app.mapping4

import app.fragments.StatTeamStandingLine
import sports.model.SummaryStatisticStandingLineEntity

/**
 * Team mapping
 *
 */
object TeamMapping {

    /**
     * Map
     */
    fun map(from: StatTeamStandingLine, teamMapper: FixtureConverter) =
        from.build(teamMapper)

    /**
     * The team fragment is read without safe calls, so the line's team and fragment must be
     * present; mapNonNull then turns it into the standing team entity.
     */
    private fun StatTeamStandingLine.build(
        teamMapper: FixtureConverter
    ): SummaryStatisticStandingLineEntity = SummaryStatisticStandingLineEntity(
        rank = rank,
        goalsAgainst = goalsAgainst,
        goalsFor = goalsFor,
        played = played,
        points = points,
        team = teamMapper.mapNonNull(team.fragments.statTeamStandingFragment),
    )
}
