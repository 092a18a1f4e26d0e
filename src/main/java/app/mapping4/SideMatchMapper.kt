/*
 * Null-tolerant mapper for other tour matches. It keeps the Repository given at construction and
 * passes it, with each non-null fragment, to SideMatchAssembler.
 */
package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import belnemex.OtherBelneMexEntity

class SideMatchMapper(private val sideTeamMapper: Repository) : BaseDataMapper<MatchEvents.BelneMex?, OtherBelneMexEntity?>() {

    override fun mapEntity(belneMex: MatchEvents.BelneMex?): OtherBelneMexEntity? {
        belneMex ?: return null
        return SideMatchAssembler.assemble(belneMex, sideTeamMapper)
    }
}
