package teams

/** The season and the two teams of a match, as the prediction is sent for them. */
typealias MatchTeams = app.peltavio.StandingValue
