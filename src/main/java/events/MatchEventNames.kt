package events

// The line-ups screen's names for the event values the match mappers build (see
// app.mapping4.PlayerEventMapping: a goal is the score change, a red card OwnGoalEventEntity, a
// yellow card PassEventEntity, a second yellow FoulEventEntity).

typealias GoalEventEntity = match.event.EventScoreChangeEntity
typealias RedCardEventEntity = match.event.OwnGoalEventEntity
typealias YellowCardEventEntity = match.event.PassEventEntity
typealias SecondYellowCardEventEntity = match.event.FoulEventEntity
typealias SubstitutionEventEntity = match.event.EventSubstitutionEntity
