package etalon.sports.ru.match.entity.event

// The summary's names for the event values the match mappers build.

typealias EventCommonValueEntity = match.event.PlayerEventEntity
typealias EventPenaltyShootoutEntity = match.event.EventPenaltyShootoutEntity
typealias EventScoreChangeEntity = match.event.EventScoreChangeEntity
/** The final whistle with its score. */
typealias EventScoreEntity = match.event.ScorePairEntity
/** A period start, whose type tells a shoot-out is awaited. */
typealias PeriodStatusEntity = match.event.PeriodEntity
