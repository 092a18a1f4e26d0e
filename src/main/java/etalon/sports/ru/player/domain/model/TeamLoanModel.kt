/*
 * Names a club in a loan; both its id and its name may be null.
 */
package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class TeamLoanModel(val id: String?, val name: String?) : Serializable
