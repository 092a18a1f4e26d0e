package matchstatus

/**
 * Описывает статус матча.
 */
enum class MatchStatus {
    POSTPONED, // отложен
    CANCELLED, // отменен
    NEXT, // анонс
    /**
     * Not started yet; kept as a separate status from NEXT.
     */
    NOT_STARTED,
    RESULT, // результат
    LIVE, // лайв
    UNKNOWN
}
