/*
 * Builds a position-line entity that holds the line's name and the players mapped through the
 * player mapper.
 */
package mapper4

import app.fragments.LineupPositionLineFragment
import app.lineup.LineupPositionLineEntity

internal fun mapLineup(
    line: LineupPositionLineFragment,
    lineupMapper: PlayerMapper,
): LineupPositionLineEntity {
    return line.let { it1 ->
        LineupPositionLineEntity(
            lineName = it1.lineName,
            items = it1.items?.mapNotNull {
                // mapNotNull drops every entry the player mapper returns null for, and a null
                // items list stays null instead of becoming empty.
                lineupMapper.map(it?.fragments?.lineupObjectFragment)
            },
        )
    }
}
