/*
 * Wraps the player of a career entry; the player may be absent.
 */
package app.model

data class CareerModel(val player: PlayerModel?)
