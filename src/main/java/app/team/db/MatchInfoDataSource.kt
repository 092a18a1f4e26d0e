package app.team.db

import app.player.PlayerEntity
import io.reactivex.Single

interface MatchInfoDataSource {
    /**
     * This suspends, whereas observeMatch returns a Single without suspending.
     */
    suspend fun fetchMatch(id: String): PlayerEntity

    fun saveMatch(player: PlayerEntity)

    fun observeMatch(id: String): Single<PlayerEntity>
}
