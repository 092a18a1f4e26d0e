package app.connection

/** The extra work a [StateTransition] runs, if any. */
interface SideEffect
