package app.connection

/** What moves the connection from one [ConnectionState] to the next in a [StateTransition]. */
interface ConnectionEvent
