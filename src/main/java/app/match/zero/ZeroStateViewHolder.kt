package app.match.zero

/** The match screen's error state. */
typealias ZeroStateViewHolder = zerostate.ZeroStateViewHolder
