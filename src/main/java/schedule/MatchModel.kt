package schedule

/** A match of the schedule: the app's MatchModel2. */
typealias MatchModel = app.peltavio.MatchModel2
