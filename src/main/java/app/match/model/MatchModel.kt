package app.match.model

/** The match screen's names for the match status model the mappers build (match.domain). */
typealias MatchModel = match.domain.Match

typealias TeamRef = match.domain.Model

typealias TeamId = match.domain.TextElement

typealias SeasonRef = match.domain.Season

val MatchModel.matchId: String get() = id
