package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import fq.v_2

interface PlayerProvider {
    /**
     * Supplies the PlayerModel for a player id, wrapped in v_2.
     */
    fun loadPlayer(playerId: String): v_2<PlayerModel>
}
