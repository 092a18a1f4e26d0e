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
            lineups = it1.items?.map {
                lineupMapper.map(it?.fragments?.lineupObjectFragment)
            },
        )
    }
}
