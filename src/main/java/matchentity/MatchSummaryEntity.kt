package matchentity

/** The match centre's summary: the match, its chat teaser and its season standings. */
typealias MatchSummaryEntity = sports.model.SummaryMatchDataEntity
