package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import match.event.EventValue

/**
 * Player event converter
 *
 * @property playerMapper Player mapper
 * @see BaseDataMapper
 * @constructor Creates player mapper
 */
class PlayerEventConverter(
    private val playerMapper: TeamInfoMapper,
) : BaseDataMapper<MatchEvents.Value, EventValue>() {
    /**
     * A null stat value yields null. Player references inside it are resolved through
     * playerMapper.
     */
    override fun mapEntity(from: MatchEvents.Value?) =
        from?.let { PlayerEventMapping.map(it, playerMapper) }
}
