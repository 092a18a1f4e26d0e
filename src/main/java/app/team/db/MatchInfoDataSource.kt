package app.team.db

import app.player.PlayerEntity
import fq.v_2

interface MatchInfoDataSource {
    /**
     * This suspends, whereas observeMatch returns a v_2 without suspending.
     */
    suspend fun fetchMatch(id: String): PlayerEntity

    fun saveMatch(player: PlayerEntity)

    fun observeMatch(id: String): v_2<PlayerEntity>
}
