package tournament.mapping

import app.fragments.TeamStatFragment
import entity.CareerEntity

object CareerMapperUtil {
    internal fun toDomain(
        career: TeamStatFragment.Career,
        mapper: MatchScheduleMapper
    ) = buildDomain(career, mapper)

    private fun buildDomain(
        career: TeamStatFragment.Career,
        mapper: MatchScheduleMapper
    ) = CareerEntity(
        player = mapper.map(career.player)
    )
}
