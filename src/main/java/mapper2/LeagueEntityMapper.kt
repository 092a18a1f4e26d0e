/*
 * Turns a query tournament into an unselected league TagEntity.
 */
package mapper2

import app.tag.TagEntity
import app.tag.TagType

object LeagueEntityMapper {
    fun map(tournament: app.comments2.TopTagListQuery.Tournament): TagEntity =
        tournament.mapLeague()

    private fun app.comments2.TopTagListQuery.Tournament.mapLeague(): TagEntity {
        val shortName = this.title
        val league = this.statObject?.asStatTournament
        // The image comes from the league's country picture, not from the league itself, and is ""
        // if any link is missing.
        return TagEntity(
            id = this.id,
            title = league?.name ?: shortName,
            smallName = shortName,
            image = league?.country?.picture?.main ?: "",
            type = TagType.LEAGUE,
            selected = false
        )
    }
}
