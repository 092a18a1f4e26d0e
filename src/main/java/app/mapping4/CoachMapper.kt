/*
 * Null-tolerant season mapper: null input yields null, and anything else goes to CoachAssembler.
 */
package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import sports.model.Season

class CoachMapper : BaseDataMapper<MatchEvents.Season?, Season?>() {

    override fun mapEntity(season: MatchEvents.Season?): Season? {
        season ?: return null
        return CoachAssembler.assemble(season)
    }
}
