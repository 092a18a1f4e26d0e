/*
 * Builds tag data in both directions: toTag turns a GraphQL TagShortInfoFragment into a TagEntity,
 * and map turns a TagEntity into a UI Tag using the player, team and tournament mappers. The
 * fragment's subject type becomes a TagTypeEnum, and its value fragment becomes a team, player or
 * tournament target, or null when none is present. toTagSource separately converts an EntityKind
 * into the GraphQL ObjectKind.
 */
package app.content.mapper

import api.graphql.ObjectKind
import api.graphql.SubjectType
import app.blog.model.LogoEntity
import app.blog.model.TagEntity
import app.blog.model.TagObjectEntity
import app.blog.model.TagPlayerEntity
import app.blog.model.TagValue
import app.blog.model.TagTeamEntity
import app.blog.model.TagTournamentEntity
import app.fragments.StatPlayerShortInfoFragment
import app.fragments.TagShortInfoFragment
import app.model2.Tag
import base.BaseDataMapper
import content.EntityKind
import etalon.sports.ru.content.enums.TagTypeEnum

class TagMapper(
    private val tagPlayerMapper: PlayerMapper,
    private val tagTeamMapper: TeamMapper,
    private val tagTournamentMapper: TournamentMapper
) : BaseDataMapper<TagEntity?, Tag?>() {
    
    /**
     * Only TEAM, PLAYER and TOURNAMENT have a matching enum value; every other subject type maps
     * to NONE.
     */
    private fun toTagType(type: SubjectType): TagTypeEnum = when (type) {
        SubjectType.TEAM -> TagTypeEnum.TEAM
        SubjectType.PLAYER -> TagTypeEnum.PLAYER
        SubjectType.TOURNAMENT -> TagTypeEnum.TOURNAMENT
        else -> TagTypeEnum.NONE
    }
    
    /**
     * A null fragment holder yields no target, so the tag keeps its type but carries a null value.
     */
    private fun toTagTarget(value: TagShortInfoFragment.Value.Fragments?): TagValue? {
        if (value == null) return null
        val team = value.statTeamShortInfoFragment
        val player = value.statPlayerShortInfoFragment
        val tournament = value.statTournamentShortInfoFragment
        // Checked in the order team, player, tournament, so if several fragments are set the team
        // wins; with none set the result is null.
        return when {
            team != null -> TagTeamEntity(
                team.id,
                LogoEntity(team.logo.main),
                LogoEntity(team.kit.main)
            )
            player != null -> toPlayerTarget(player)
            tournament != null -> TagTournamentEntity(
                tournament.id,
                LogoEntity(tournament.logo.main)
            )
            else -> null
        }
    }
    
    /**
     * Copies id, names and avatar url, and derives showInPlayerScreen from the player's careers.
     */
    private fun toPlayerTarget(player: StatPlayerShortInfoFragment): TagPlayerEntity {
        // true when one of the player's active careers is at a club
        val isActiveAtClub = player.careers?.any { 
            // A career counts only when active equals 1 and its team type is the string club; a
            // null career list gives false, e.g. careers [active 0 club, active 1 national] give
            // false.
            it?.active == 1 && it.team?.type == "club" 
        } ?: false
        return TagPlayerEntity(
            id = player.id,
            avatar = LogoEntity(player.avatar.main),
            name = player.name,
            lastName = player.lastName,
            showInPlayerScreen = isActiveAtClub
        )
    }
    
    /**
     * The tag's object type and value are converted independently, so a PLAYER type can pair with
     * a null value.
     */
    fun toTag(tag: TagShortInfoFragment): TagEntity = TagEntity(
        id = tag.id,
        title = tag.title,
        obj = TagObjectEntity(
            type = toTagType(tag.object_.type),
            value = toTagTarget(tag.object_.value?.fragments)
        )
    )
    
    /**
     * The when has no else, so a new EntityKind constant stops this from compiling until a branch
     * is added.
     */
    fun toTagSource(tagSource: EntityKind): ObjectKind = when (tagSource) {
        EntityKind.TAG -> ObjectKind.TAG
        EntityKind.PLAYER -> ObjectKind.PLAYER
        EntityKind.TOURNAMENT -> ObjectKind.TOURNAMENT
        EntityKind.TEAM -> ObjectKind.TEAM
    }
    
    /**
     * Null tags return null; otherwise toUiTag picks the target mapper by the value's type.
     */
    override fun map(tag: TagEntity?): Tag? = tag?.let { entity ->
        entity.toUiTag(tagPlayerMapper, tagTeamMapper, tagTournamentMapper)
    }

    private companion object
}
