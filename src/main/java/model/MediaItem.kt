package model

import etalon.sports.ru.player.domain.model.StatByYearTeamModel

/** The info tab's row of goals and assists per year. */
data class MediaItem(val stats: List<StatByYearTeamModel>)
