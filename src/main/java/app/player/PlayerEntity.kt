/*
 * Gson binds a full player profile: identity and names, avatar and picture images, position,
 * nationality, per-season and total statistics, recent matches, careers and per-year team stats.
 * Only nationality is declared nullable, and every other list is a non-null ArrayList. dateOfBirth
 * stays a raw string with no parsing here.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model
import sports.position.PlayerPosition

data class PlayerEntity(
    @Model("id") val id: String,
    @Model("name") val name: String,
    @Model("firstName") val firstName: String,
    @Model("lastName") val lastName: String,
    @Model("avatar") val avatar: AvatarDto,
    @Model("position") val position: PlayerPosition,
    @Model("dateOfBirth") val dateOfBirth: String,
    @Model("picture") val picture: AvatarDto,
    @Model("nationality") val nationality: List<NationalityDto>?,
    @Model("stat") val stat: ArrayList<PlayerSeasonStatEntity>,
    @Model("totalStat") val totalStat: PlayerTotalStatEntity,
    @Model("lastMatches") val lastMatches: ArrayList<LastMatchesEntity>,
    @Model("careers") val careers: ArrayList<PlayerCareerEntity>,
    @Model("statByYearTeam") val statByYearTeam: ArrayList<StatByYearTeamEntity>
)
