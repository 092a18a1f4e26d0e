/*
 * Records one state-machine step: from state, triggering event, target state, and an optional side
 * effect.
 */
package app.connection

data class StateTransition(
        val fromState: ConnectionState,
        val event: ConnectionEvent,
        val toState: ConnectionState,
        val sideEffect: SideEffect?
)
