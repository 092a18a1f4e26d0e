/*
 * Pairs one team of a match, home or away, with its integer score.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class SideModel(val team: TeamModel, val score: Int) : Serializable
