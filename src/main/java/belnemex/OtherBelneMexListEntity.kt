package belnemex

import sports.model.TournamentRoundEntity
import v8.c_2

/**
 * Both fields are nullable and default to null, so check each before use.
 */
data class OtherBelneMexListEntity(
    @c_2("tournamentRound") val tournamentRound: TournamentRoundEntity? = null,
    @c_2("tourMatches") val belneMexList: List<OtherBelneMexEntity>? = null
)
