/*
 * Wraps mapLineup as a BaseDataMapper, so a position-line fragment becomes a line entity and a
 * null fragment becomes null.
 */
package mapper4

import app.fragments.LineupPositionLineFragment
import app.lineup.LineupPositionLineEntity
import base.BaseDataMapper

class LineupMapper(
    private val lineupMapper: PlayerMapper,
) :
    BaseDataMapper<LineupPositionLineFragment, LineupPositionLineEntity>() {

    override fun mapEntity(line: LineupPositionLineFragment?): LineupPositionLineEntity? =
        line?.let { mapLineup(line = it, lineupMapper) }
}
