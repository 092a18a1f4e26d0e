package matchtime

/** Whether viewed matches lie before or after the next match. */
typealias MatchTime = matchstate.MatchTimeState
