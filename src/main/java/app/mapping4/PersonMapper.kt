/*
 * Null-tolerant referee mapper: null yields null, and otherwise PersonAssembler builds the entity
 * from name and type.
 */
package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import sports.model.RefereeEntity

class PersonMapper : BaseDataMapper<MatchEvents.Referee?, RefereeEntity?>() {

    override fun mapEntity(referee: MatchEvents.Referee?): RefereeEntity? {
        referee ?: return null
        return PersonAssembler.assemble(referee)
    }
}
