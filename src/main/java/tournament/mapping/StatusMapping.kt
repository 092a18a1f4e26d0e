/*
 * Builds a MatchEntity from a match fragment. It keeps the winner result as it is and converts
 * each side's SideFragment through the supplied LogoEntityMapper.
 */
package tournament.mapping

import api.graphql.MatchResult
import app.fragments.SideFragment
import app.fragments.TeamStatFragment
import entity.MatchEntity

object StatusMapping {
    fun map(match: TeamStatFragment.Match, logoMapper: LogoEntityMapper): MatchEntity = mapInternal(match, logoMapper)
    
    private fun mapInternal(match: TeamStatFragment.Match, logoMapper: LogoEntityMapper): MatchEntity {
        val winner: MatchResult? = match.winner
        // Because of the safe calls, a missing home side or missing fragments reach the mapper as
        // null, and the away side is read the same way.
        val homeSideFragment: SideFragment? = match.home?.fragments?.sideFragment
        val homeTeamLogoEntity = logoMapper.map(homeSideFragment)
        val awaySideFragment: SideFragment? = match.away?.fragments?.sideFragment
        val awayTeamLogoEntity = logoMapper.map(awaySideFragment)
        
        return MatchEntity(winner, homeTeamLogoEntity, awayTeamLogoEntity)
    }
}
