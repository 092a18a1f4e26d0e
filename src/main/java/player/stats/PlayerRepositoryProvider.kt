/*
 * Adapts PlayerRepository to PlayerProvider: loadPlayer fetches the player by id as a Single and
 * maps the emitted value to a PlayerModel through the mapper.
 */
package player.stats

import etalon.sports.ru.player.domain.model.PlayerModel

import io.reactivex.Single

import player.data.PlayerRepository

import player.mapper.PlayerMapper2

class PlayerRepositoryProvider(
    private val repository: PlayerRepository,
    private val mapper: PlayerMapper2
) : PlayerProvider {

    override fun loadPlayer(playerId: String): Single<PlayerModel> {
        return repository.getPlayerByIdRx(playerId).map { player ->
            mapper.mapNonNull(player)
        }
    }
}
