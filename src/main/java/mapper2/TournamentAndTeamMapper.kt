/*
 * Maps nullable top tags to one TagEntity list, returning null for null input and otherwise
 * delegating to TournamentTeamCombiner with both injected mappers.
 */
package mapper2

import app.tag.TagEntity
import base.BaseDataMapper

class TournamentAndTeamMapper(
    private val tournamentEntityDataMapper: LeagueDataMapper,
    private val teamEntityDataMapper: ClubDataMapper
) : BaseDataMapper<app.comments2.TopTagListQuery.TopTags, List<TagEntity>>() {
    override fun map(topTags: app.comments2.TopTagListQuery.TopTags?): List<TagEntity>? {
        return if (topTags == null) null else TournamentTeamCombiner.map(
            topTags,
            tournamentEntityDataMapper,
            teamEntityDataMapper
        )
    }
}
