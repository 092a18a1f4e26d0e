package team.stats

import fq.v_2

/**
 * Items are untyped, and adapters pick a row type by runtime check.
 */
interface TopPlayersSource {
    fun getTopPlayers(teamId: String): v_2<List<Any>>
}
