package player.mapper

import app.player.PlayerEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.PlayerModel

/**
 * Root mapper for a player; it holds every sub-mapper that PlayerEntity.map needs.
 */
class PlayerMapper(
    private val playerCareerModelDataMapper: PlayerCareerMapper,
    private val avatarMapper: AvatarMapper,
    private val nationalityMapper: NationalityMapper,
    private val lastMatchesMapper: LastMatchesMapper,
    private val playerSeasonMapper: PlayerSeasonStatMapper,
    private val playerTotalStatMapper: PlayerTotalStatMapper,
    private val statByYearMapper: StatByYearTeamMapper,
) : BaseDataMapper<PlayerEntity, PlayerModel>() {
    /**
     * The type arguments are non-null, yet map accepts null and returns null for it. All seven
     * sub-mappers are forwarded by name.
     */
    override fun map(playerEntity: PlayerEntity?): PlayerModel? {
        return playerEntity?.map(
            playerCareerMapper = playerCareerModelDataMapper,
            avatarMapper = avatarMapper,
            nationalityMapper = nationalityMapper,
            lastMatchesMapper = lastMatchesMapper,
            playerSeasonMapper = playerSeasonMapper,
            playerTotalStatMapper = playerTotalStatMapper,
            statByYearMapper = statByYearMapper
        )
    }
}
