package etalon.sports.ru.other.match

/** A match's status as the match screen's intent carries it. */
typealias MatchStatusEnum = matchstatus.MatchStatus
