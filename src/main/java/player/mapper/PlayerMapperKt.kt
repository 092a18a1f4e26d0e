/*
 * Assembles a full PlayerModel from a PlayerEntity, copying scalar fields and handing each nested
 * part to its own mapper: lists go through mapAll, total statistics through mapNonNull, and images
 * through AvatarMapper.map.
 */
package player.mapper

import app.player.PlayerEntity
import etalon.sports.ru.player.domain.model.PlayerModel

/**
 * Маппим объект из [PlayerEntity] в [PlayerModel].
 *
 * @return преобразованный объект с типом [PlayerModel]
 */
internal fun PlayerEntity.map(
    playerCareerMapper: PlayerCareerMapper,
    avatarMapper: AvatarMapper,
    nationalityMapper: NationalityMapper,
    lastMatchesMapper: LastMatchesMapper,
    playerSeasonMapper: PlayerSeasonStatMapper,
    playerTotalStatMapper: PlayerTotalStatMapper,
    statByYearMapper: StatByYearTeamMapper,
): PlayerModel {
    // One AvatarMapper serves both avatar and picture; nationality is the only list null-checked
    // here, a null list becoming emptyList() before mapAll.
    val model =  PlayerModel(
        id = id,
        name = name,
        firstName = firstName,
        lastName = lastName,
        avatar = avatarMapper.map(avatar),
        position = position,
        dateOfBirth = dateOfBirth,
        picture = avatarMapper.map(picture),
        nationality = nationalityMapper.mapAll(nationality ?: emptyList()),
        careerStat = playerSeasonMapper.mapAll(stat),
        stat = playerTotalStatMapper.mapNonNull(totalStat),
        lastMatches = lastMatchesMapper.mapAll(lastMatches),
        careers = playerCareerMapper.mapAll(careers),
        statByYearTeam = statByYearMapper.mapAll(statByYearTeam)
    )
    return model
}
