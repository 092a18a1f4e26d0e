/*
 * A team's standing lines; when omitted, this defaults to an immutable empty list.
 */
package app.model

import java.util.Collections

data class StatisticTeamStandingModel(val total: List<TeamStandingLineModel> = Collections.emptyList())
