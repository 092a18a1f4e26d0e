/*
 * Extension helpers that map a standing line to a zone colour and to a team image URL.
 */
package standings.label

import base.AppColor
import etalon.sports.ru.standing.model.TeamStandingLineModel
import standing.ZoneColors

fun TeamStandingLineModel.getZoneColor(): Int {
    // Zone strings are matched exactly and case-sensitively; any other value falls back to
    // AppColor.DEFAULT.
    return when(zone) {
        "relegation" -> ZoneColors.RELEGATION
        "europa_league_qualification" -> ZoneColors.EUROPA_QUALIFICATION
        "champions_league" -> ZoneColors.CHAMPIONS_LEAGUE
        "europa_league" -> ZoneColors.EUROPA_LEAGUE
        else -> AppColor.DEFAULT
    }
}

fun TeamStandingLineModel.getTeamTitle(isMultiSport: Boolean): String {
    // Multi-sport mode uses the kit image, otherwise the logo.
    return if (isMultiSport) {
        team.kit.url
    } else {
        team.logo.url
    }
}
