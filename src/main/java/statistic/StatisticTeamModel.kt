/*
 * Logo and kit share the LogoModel type, and both are required.
 */
package statistic

import etalon.sports.ru.match.model.LogoModel

data class StatisticTeamModel(
    val id: String,
    val logo: LogoModel,
    val kit: LogoModel
)
