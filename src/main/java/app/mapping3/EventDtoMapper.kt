/*
 * Wraps the toEvent extension as a BaseDataMapper so tour-match fragments can go through map,
 * mapNonNull or mapAll; a null fragment maps to null.
 */
package app.mapping3

import app.fragments.OtherMatchTourMatchesFragment
import app.mapping4.MatchConverter
import base.BaseDataMapper
import belnemex.OtherBelneMexEntity

class EventDtoMapper(
    private val eventMapper: PlayerDtoMapper,
    private val teamMapper: MatchConverter
) :
    BaseDataMapper<OtherMatchTourMatchesFragment, OtherBelneMexEntity>() {

    override fun map(from: OtherMatchTourMatchesFragment?): OtherBelneMexEntity? =
        from?.toEvent(eventMapper, teamMapper)
}
