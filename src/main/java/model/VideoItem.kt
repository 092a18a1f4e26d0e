package model

import etalon.sports.ru.player.domain.model.StatByYearTeamModel

/** The info tab's row of matches played per year. */
data class VideoItem(val stats: List<StatByYearTeamModel>)
