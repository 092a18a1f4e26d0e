/*
 * Copies a referee fragment's name and type into a RefereeEntity; the caller must supply a
 * non-null referee.
 */
package app.mapping4

import app.fragments.MatchEvents
import sports.model.RefereeEntity

internal object PersonAssembler {

    fun assemble(referee: MatchEvents.Referee): RefereeEntity {
        return build(referee)
    }

    private fun build(referee: MatchEvents.Referee): RefereeEntity {
        return RefereeEntity(referee.name, referee.type)
    }
}
