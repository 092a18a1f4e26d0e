/*
 * Flattens a query's top tags into a single TagEntity list using the league and club mappers.
 */
package mapper2

import app.tag.TagEntity

object TournamentTeamCombiner {
    fun map(
        topTags: app.comments2.TopTagListQuery.TopTags,
        tournamentEntityDataMapper: LeagueDataMapper,
        teamEntityDataMapper: ClubDataMapper
    ): List<TagEntity> =
        topTags.combine(tournamentEntityDataMapper, teamEntityDataMapper)

    private fun app.comments2.TopTagListQuery.TopTags.combine(
        tournamentEntityDataMapper: LeagueDataMapper,
        teamEntityDataMapper: ClubDataMapper
    ): List<TagEntity> {
        // Order is fixed: all mapped tournaments come first, then all mapped teams, so two
        // tournaments and three teams give leagues at indices 0 and 1 and clubs at 2 to 4.
        val list = mutableListOf<TagEntity>()
        list.addAll(tournamentEntityDataMapper.mapAll(tournaments))
        list.addAll(teamEntityDataMapper.mapAll(teams))
        return list
    }
}
