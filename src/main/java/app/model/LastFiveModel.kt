package app.model

/** One of a team's last five matches. */
data class LastFiveModel(val match: MatchModel2)
