package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import fq.v_2

import player.data.PlayerRepository

import player.mapper.PlayerMapper

class PlayerRepositoryProvider(
    private val repository: PlayerRepository,
    private val mapper: PlayerMapper
) : PlayerProvider {

    override fun loadPlayer(playerId: String): v_2<PlayerModel> {
        // Each player from the repository goes through mapper.mapNotNull to become a PlayerModel.
        return repository.getPlayerByIdRx(playerId).t { player ->
            mapper.mapNotNull(player)
        }
    }
}
