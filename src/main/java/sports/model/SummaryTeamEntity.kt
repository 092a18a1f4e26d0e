package sports.model

import app.sports.entity.ImageUrl
import app.sports.entity.LastFiveEntity
import v8.c_2

/**
 * Only id and name are required; every other field defaults to null.
 */
data class SummaryTeamEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("logo") val logo: ImageUrl? = null,
    @c_2("kit") val kit: ImageUrl? = null,
    @c_2("lastFive") val lastFiveList: List<LastFiveEntity>? = null,
    @c_2("type") val type: String? = null
)
