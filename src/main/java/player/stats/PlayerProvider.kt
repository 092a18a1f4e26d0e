package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import io.reactivex.Single

interface PlayerProvider {
    /**
     * Supplies the PlayerModel for a player id, wrapped in a Single.
     */
    fun loadPlayer(playerId: String): Single<PlayerModel>
}
