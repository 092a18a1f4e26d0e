/*
 * Builds a summary of another match in the tour from a BelneMex fragment, filling only id, status,
 * schedule and the two sides. Both sides go through the shared Repository mapper, the same one the
 * main match uses.
 */
package app.mapping4

import converter.SportConverter
import app.fragments.MatchEvents
import belnemex.OtherBelneMexEntity

internal object SideMatchAssembler {

    fun assemble(belneMex: MatchEvents.BelneMex, sideTeamMapper: Repository): OtherBelneMexEntity {
        return build(belneMex, sideTeamMapper)
    }

    private fun build(belneMex: MatchEvents.BelneMex, sideTeamMapper: Repository): OtherBelneMexEntity {
        val id = belneMex.id
		  val status = SportConverter.toMatchStatus(belneMex.status)
		  val scheduledAtStamp = belneMex.scheduledAtStamp
		  // A side with no summary fragment reaches the mapper as null, which Repository maps to
		  // null.
		  val homeSide = sideTeamMapper.map(belneMex.home?.fragments?.statTeamMatchSummaryFragment)
		  val awaySide = sideTeamMapper.map(belneMex.away?.fragments?.statTeamMatchSummaryFragment)
		  // The remaining constructor parameters keep their default values
		  return OtherBelneMexEntity(
		    id = id,
		    status = status,
		    scheduledAt = scheduledAtStamp.toLong(),
		    home = homeSide,
		    away = awaySide
		  )
    }
}
