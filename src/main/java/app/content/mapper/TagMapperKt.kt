/*
 * Converts a TagEntity into a Tag, keeping id, title and type and mapping the target value with
 * the player, team or tournament mapper chosen by runtime type; a null or other value becomes a
 * NoContentModel.
 */
package app.content.mapper

import app.blog.model.TagEntity
import app.blog.model.TagPlayerEntity
import app.blog.model.TagTeamEntity
import app.blog.model.TagTournamentEntity
import app.model2.NoContentModel
import app.model2.Tag

internal fun TagEntity.toUiTag(
    tagPlayerMapper: PlayerMapper,
    tagTeamMapper: TeamMapper,
    tagTournamentMapper: TournamentMapper
): Tag = Tag(id, title, obj.type, obj.value.let {
    when (it) {
        is TagPlayerEntity -> tagPlayerMapper.mapNonNull(it)
        is TagTeamEntity -> tagTeamMapper.mapNonNull(it)
        is TagTournamentEntity -> tagTournamentMapper.mapNonNull(it)
        else -> NoContentModel()
    }
})
