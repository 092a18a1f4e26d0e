/*
 * Builds a tour-round list entity from a match-stat fragment, with a missing round number
 * defaulting to 0 and each non-null tour match mapped through eventMapper.
 */
package app.mapping3

import app.fragments.OtherMatchStatMatchFragment
import sports.model.TournamentRoundEntity
import belnemex.OtherBelneMexListEntity

fun OtherMatchStatMatchFragment.toBelneMex(eventMapper: EventDtoMapper): OtherBelneMexListEntity =
    with(this) {
        OtherBelneMexListEntity(
            tournamentRound = TournamentRoundEntity(tournamentRound?.number ?: 0),
            belneMexList = tourMatches?.filterNotNull()?.map {
                eventMapper.mapNonNull(
                    it.fragments.otherMatchTourMatchesFragment
                )
            }
        )
    }
