package app.sports.format

import etalon.sports.ru.player.domain.model.TeamModel

/** The address of the team's picture to show: its kit when [preferKit] is set, else its logo. */
fun TeamModel.getTeamName(preferKit: Boolean): String? =
    if (preferKit) picture?.url ?: avatar?.url else avatar?.url
