/*
 * Adapts convertEvent to the BaseDataMapper contract, returning null for a null input and
 * otherwise delegating with the player mapper supplied at construction.
 */
package eventmapping

import app.fragments.MatchEventFragment
import app.mapping4.TeamInfoMapper
import base.BaseDataMapper
import match.event.EventValue

class MatchEventMapper(
    private val playerMapper: TeamInfoMapper,
) : BaseDataMapper<MatchEventFragment.Value, EventValue>() {
    override fun mapEntity(value: MatchEventFragment.Value?): EventValue? {
        value ?: return null
        return convertEvent(value, playerMapper)
    }
}
