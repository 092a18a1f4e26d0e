/*
 * Wraps mapPlayer as a BaseDataMapper, turning a lineup entry fragment into a lineup entity and a
 * null fragment into null.
 */
package mapper4

import app.fragments.LineupObjectFragment
import app.lineup.LineupEntity
import base.BaseDataMapper

class PlayerMapper(
    private val playerMapper: TeamDetailsMapper,
) :
    BaseDataMapper<LineupObjectFragment, LineupEntity>() {

    override fun mapEntity(lineupObject: LineupObjectFragment?): LineupEntity? =
        lineupObject?.let { mapPlayer(lineupObject = it, playerMapper) }
}
