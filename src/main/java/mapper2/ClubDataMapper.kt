/*
 * Maps a nullable query team to a TagEntity, returning null for a null team.
 */
package mapper2

import app.tag.TagEntity
import base.BaseDataMapper

class ClubDataMapper : BaseDataMapper<app.comments2.TopTagListQuery.Team, TagEntity>() {
    override fun map(team: app.comments2.TopTagListQuery.Team?): TagEntity? {
        return if (team == null) null else ClubEntityMapper.map(team)
    }
}
