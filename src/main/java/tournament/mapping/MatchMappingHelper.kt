/*
 * Converts a MatchEntity into a MatchModel2. The winner's result name is resolved to a
 * MatchOutcome constant, and the home and away sides each pass through the supplied
 * LogoDomainMapper.
 */
package tournament.mapping

import api.graphql.MatchResult
import app.model.MatchModel2
import entity.MatchEntity
import team.stats.MatchOutcome

object MatchMappingHelper {
    fun map(match: MatchEntity, mapper: LogoDomainMapper): MatchModel2 =
        mapInternal(match, mapper)
    
    private fun mapInternal(match: MatchEntity, mapper: LogoDomainMapper): MatchModel2 {
        val result: MatchResult? = match.winner
        val winnerName: String? = result?.name
        var winnerEnum: MatchOutcome = MatchOutcome.UNKNOWN
        // Stays UNKNOWN when the result name has no matching outcome
        try {
            // valueOf needs an exact, case-sensitive constant name, so a name that differs only in
            // letter case also ends in the catch and keeps UNKNOWN.
            winnerEnum = MatchOutcome.valueOf(winnerName ?: "")
        } catch (e: Throwable) {
        }
        
        val logoWrapperHome = mapper.map(match.home)
        val logoWrapperAway = mapper.map(match.away)
        return MatchModel2(winnerEnum, logoWrapperHome, logoWrapperAway)
    }
}
