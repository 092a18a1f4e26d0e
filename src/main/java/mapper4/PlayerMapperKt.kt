/*
 * Builds a lineup entry from its jersey number, its starting flag and the player. The player's
 * full-profile fragment goes through the details mapper, and a missing player is passed on as
 * null.
 */
package mapper4

import app.fragments.LineupObjectFragment
import app.lineup.LineupEntity

internal fun mapPlayer(lineupObject: LineupObjectFragment, playerMapper: TeamDetailsMapper): LineupEntity {
    return lineupObject.let {
        LineupEntity(
            jerseyNumber = it.jersey_number,
            player = playerMapper.map(it.player?.fragments?.statPlayerFullFragment),
            lineupStarting = it.lineupStarting,
        )
    }
}
