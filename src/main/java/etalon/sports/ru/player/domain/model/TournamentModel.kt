/*
 * Holds a tournament's name, which a season may reference or leave null.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class TournamentModel(val name: String) : Serializable
