package etalon.sports.ru.match.model

/** One of a team's last five matches: the points it brought. */
data class LastFiveModel(val pointsDiff: Int)
