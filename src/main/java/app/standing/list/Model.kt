package app.standing.list

/** The table's header row (StandingHeaderDelegate). */
class Model
