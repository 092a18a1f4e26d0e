package etalon.sports.ru.standing.model

/** One of a team's last matches in a standing: the points it brought (the form strip's result). */
data class LastModel(val pointsDiff: Int) {
    val result: Int get() = pointsDiff
}
