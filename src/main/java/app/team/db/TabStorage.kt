/*
 * Persists player team tab lists with a suspending load, a plain save and a clear.
 */
package app.team.db

import app.player.PlayerTeamEntity

interface TabStorage {
    suspend fun loadTabs(): List<PlayerTeamEntity>

    fun saveTabs(tabs: List<PlayerTeamEntity>)

    fun clear()
}
