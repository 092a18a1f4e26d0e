/*
 * Contract for fetching a team's top-player rows asynchronously as untyped items.
 */
package team.stats

import io.reactivex.Single

interface TopPlayersSource {
    fun getTopPlayers(teamId: String): Single<List<Any>>
}
