/*
 * Maps a nullable YearTeamDto to YearTeamModel, null giving null, passing the season statistic
 * mapper on for the nested stats list.
 */
package player.mapper

import app.player.YearTeamDto
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.YearTeamModel

class YearTeamMapper(
    private val playerSeasonStatModelDataMapper: PlayerSeasonStatMapper
) : BaseDataMapper<YearTeamDto, YearTeamModel>() {
    override fun map(yearTeamDto: YearTeamDto?): YearTeamModel? {
        return yearTeamDto?.map(playerSeasonStatModelDataMapper)
    }
}
