/*
 * Turns a query team into a club TagEntity that is unselected.
 */
package mapper2

import app.tag.TagEntity
import app.tag.TagType

object ClubEntityMapper {
    fun map(team: app.comments2.TopTagListQuery.Team): TagEntity = team.mapClub()
    private fun app.comments2.TopTagListQuery.Team.mapClub(): TagEntity {
        val shortName = this.title
        val team = this.statObject?.asStatTeam
        // Name, picture and country come from the nested stat team; without it, title falls back
        // to the short title and image becomes "".
        return TagEntity(
            id = this.id,
            title = team?.name ?: shortName,
            smallName = shortName,
            image = team?.picture?.main ?: "",
            type = TagType.CLUB,
            selected = false,
            countryName = team?.country?.name
        )
    }
}
