package standings

import v8.c_2

/**
 * Holds three line lists for one idSeason: total, home and away.
 */
data class TeamStandingEntity(
        @c_2("idSeason") val idSeason: String,
        @c_2("total") val totalList: List<TeamStandingLineEntity>,
        @c_2("home") val homeList: List<TeamStandingLineEntity>,
        @c_2("away") val awayList: List<TeamStandingLineEntity>
)
