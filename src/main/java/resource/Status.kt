package resource

/** The article screens' name for a load's state. */
typealias Status = app.comments2.LoadState
