/*
 * Maps a nullable query tournament to a league TagEntity, returning null for a null tournament.
 */
package mapper2

import app.tag.TagEntity
import base.BaseDataMapper

class LeagueDataMapper : BaseDataMapper<app.comments2.TopTagListQuery.Tournament, TagEntity>() {
    override fun map(tournament: app.comments2.TopTagListQuery.Tournament?): TagEntity? {
        return if (tournament == null) null else LeagueEntityMapper.map(tournament)
    }
}
