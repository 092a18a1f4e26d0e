/*
 * Turns GraphQL query results into player entities, and those entities into domain models.
 * PlayerMapper reads a GetPlayerByIdQuery player through mapProfile, or a SquadByTeamQuery roster
 * through mapEvents. Both send shared pieces through the private helpers mapTeam, mapName,
 * mapStatsSummary and mapPosition, which put empty strings, zeros or UNKNOWN in place of missing
 * values, so the objects these helpers return are never null. PlayerMapper2 then hands a
 * PlayerEntity and seven sub-mappers to a map extension on the entity to build a PlayerModel.
 * Neither class changes any state after construction.
 */
package player.mapper

import api.graphql.MatchResult
import api.graphql.PlayerPosition
import app.comments2.GetPlayerByIdQuery
import app.comments2.SquadByTeamQuery
import app.fragments.PlayerSeasonFragment
import app.fragments.PlayerTeamFragment
import app.fragments.StatCareerFragment
import app.player.AvatarDto
import app.player.LastMatchesEntity
import app.player.LoanRef
import app.player.MatchEntity
import app.player.NationalityDto
import app.player.PlayerCareerEntity
import app.player.PlayerEntity
import app.player.PlayerInfo
import app.player.PlayerSeasonStatEntity
import app.player.PlayerTeamEntity
import app.player.PlayerTotalStatEntity
import app.player.SeasonEntity
import app.player.SideEntity
import app.player.StatByYearTeamEntity
import app.player.StatisticCareerEntity
import app.player.StatisticMatchEntity
import app.player.TeamDto
import app.player.TournamentDto
import app.player.YearTeamDto
import model.Winner
import sports.position.PlayerPosition as FieldPosition
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.PlayerModel

/**
 * Has no fields, and each public method builds a new entity graph from one query result.
 */
class PlayerMapper {

    /**
     * totalStat, avatar and picture are read without null checks, so the query must supply them.
     * nationality and stat fall back to empty lists, and null entries in stat are dropped before
     * the rest is copied into an ArrayList.
     */
    fun mapProfile(data: GetPlayerByIdQuery.Player): PlayerEntity {
        val stats = mapStatsSummary(data.totalStat.fragments.statCareerFragment)

        return PlayerEntity(
            id = data.id,
            name = data.name,
            firstName = data.firstName,
            lastName = data.lastName,
            dateOfBirth = data.dateOfBirth,
            position = mapPosition(data.fieldPosition),
            avatar = AvatarDto(data.avatar.main),
            picture = AvatarDto(data.picture.main),
            nationality = data.nationality?.map {
                NationalityDto(AvatarDto(it.picture.main))
            } ?: emptyList(),
            stat = data.stat?.mapNotNull { status ->
                status?.let {
                    // The season comes from mapName, so it carries a tournament when the fragment
                    // has one; the three counters are copied as they are.
                    PlayerSeasonStatEntity(
                        team = mapTeam(it.team?.fragments?.playerTeamFragment),
                        season = mapName(it.season?.fragments?.playerSeasonFragment),
                        matchesPlayed = it.matchesPlayed,
                        goalsScored = it.goalsScored,
                        assists = it.assists
                    )
                }
            }.orEmpty().let { ArrayList(it) },
            totalStat = stats,
            lastMatches = mapLastMatches(data.lastMatches),
            careers = mapCareerEntries(data.careers),
            statByYearTeam = mapSeasonGroups(data.statByYearTeam)
        )
    }

    /**
     * Keeps input order and skips null entries; a null list gives an empty ArrayList. Loan refs
     * stay null when there is no loan, unlike mapEvents, which always builds them. A missing stat
     * fragment gives all-zero totals.
     */
    private fun mapCareerEntries(careers: List<GetPlayerByIdQuery.Career?>?):
            ArrayList<PlayerCareerEntity> {
        val result = arrayListOf<PlayerCareerEntity>()
        careers?.forEach { career ->
            if (career != null) {
                result.add(
                    PlayerCareerEntity(
                        team = mapTeam(
                            career.team?.fragments?.playerTeamFragment
                        ),
                        jerseyNumber = career.jerseyNumber,
                        teamLoanIn = career.teamLoanIn?.let {
                            LoanRef(id = it.id, name = it.name)
                        },
                        teamLoanOut = career.teamLoanOut?.let {
                            LoanRef(id = it.id, name = it.name)
                        },
                        statistic = mapStatsSummary(career.stat?.fragments?.statCareerFragment),
                        active = career.active
                    )
                )
            }
        }
        return result
    }

    /**
     * Builds one entity per non-null entry, in input order. An entry whose match is null is still
     * kept: it gets winner UNKNOWN, empty teams and season, scores of 0 and a timestamp of 0.
     */
    private fun mapLastMatches(matches: List<GetPlayerByIdQuery.LastMatch?>?):
            ArrayList<LastMatchesEntity> {
        val result = arrayListOf<LastMatchesEntity>()
        matches?.forEach { lastMatch ->
            if (lastMatch != null) {
                val match = lastMatch.match
                // Any other result, including a null match or a null winner, maps to
                // Winner.UNKNOWN.
                val winner = when (match?.winner) {
                    MatchResult.AWAY -> Winner.AWAY
                    MatchResult.DRAW -> Winner.DRAW
                    MatchResult.HOME -> Winner.HOME
                    else -> Winner.UNKNOWN
                }
                // Each side's team and score come from the same playerStatTeamMatchFragment, and a
                // missing score becomes 0, so a match without data reads as 0:0. The
                // StatisticMatchEntity is always built, with every field null when the entry has
                // no stat.
                result.add(
                    LastMatchesEntity(
                        match = MatchEntity(
                            winner = winner,
                            home = SideEntity(
                                team = mapTeam(
                                    lastMatch.match?.home?.fragments?.playerStatTeamMatchFragment
                                        ?.team?.fragments?.playerTeamFragment
                                ),
                                score = lastMatch.match?.home?.fragments?.playerStatTeamMatchFragment
                                    ?.score ?: 0
                            ),
                            away = SideEntity(
                                team = mapTeam(
                                    lastMatch.match?.away?.fragments?.playerStatTeamMatchFragment
                                        ?.team?.fragments?.playerTeamFragment
                                ),
                                score = lastMatch.match?.away?.fragments?.playerStatTeamMatchFragment
                                    ?.score ?: 0
                            ),
                            season = mapName(
                                lastMatch.match?.season?.fragments?.playerSeasonFragment
                            ),
                            scheduledAtStamp = lastMatch.match?.scheduledAtStamp?.toLong() ?: 0L
                        ),
                        stat = StatisticMatchEntity(
                            goalsScored = lastMatch.stat?.goalsScored,
                            assists = lastMatch.stat?.assists,
                            offsides = lastMatch.stat?.offsides,
                            shotsOnGoal = lastMatch.stat?.shotsOnGoal,
                            yellowCards = lastMatch.stat?.yellowCards,
                            yellowRedCards = lastMatch.stat?.yellowRedCards,
                            redCards = lastMatch.stat?.redCards,
                            shotsFacedSaved = lastMatch.stat?.shotsFacedSaved,
                            goalsConceded = lastMatch.stat?.goalsConceded,
                            foulsCommitted = lastMatch.stat?.foulsCommitted
                        ),
                        team = mapTeam(lastMatch.team?.fragments?.playerTeamFragment)
                    )
                )
            }
        }
        return result
    }

    /**
     * Builds three levels: year group, then team within that year, then season rows for that team.
     * Null entries are skipped at every level and null lists count as empty. A year with no teams
     * still appears with an empty teams list, and a team with no items still adds a YearTeamDto
     * with empty stats.
     */
    private fun mapSeasonGroups(groups: List<GetPlayerByIdQuery.StatByYearTeam?>?):
            ArrayList<StatByYearTeamEntity> {
        val result = arrayListOf<StatByYearTeamEntity>()
        groups?.forEach { group ->
            if (group != null) {
                val year = group.year
                val stats = arrayListOf<YearTeamDto>()
                group.teams?.forEach { yearTeam ->
                    if (yearTeam != null) {
                        val seasonStats = arrayListOf<PlayerSeasonStatEntity>()
                        yearTeam.items?.forEach { item ->
                            if (item != null) {
                                // The season is built inline rather than through mapName, so
                                // tournament is always null here and missing names become empty
                                // strings.
                                seasonStats.add(
                                    PlayerSeasonStatEntity(
                                        team = mapTeam(item.team?.fragments?.playerTeamFragment),
                                        season = SeasonEntity(
                                            name = item.season?.name ?: "",
                                            shortName = item.season?.shortName ?: "",
                                            tournament = null
                                        ),
                                        matchesPlayed = item.matchesPlayed,
                                        goalsScored = item.goalsScored,
                                        assists = item.assists
                                    )
                                )
                            }
                        }
                        stats.add(
                            YearTeamDto(
                                stats = seasonStats
                            )
                        )
                    }
                }
                result.add(
                    StatByYearTeamEntity(
                        year = year,
                        teams = stats
                    )
                )
            }
        }
        return result
    }

    /**
     * A null fragment or any null counter becomes 0. For example, a fragment with only
     * matchesPlayed = 12 gives 12, 0, 0, 0, 0.
     */
    private  fun mapStatsSummary(stat: StatCareerFragment?): PlayerTotalStatEntity {
        return PlayerTotalStatEntity(
            matchesPlayed = stat?.matchesPlayed ?: 0,
            goalsScored = stat?.goalsScored ?: 0,
            assists = stat?.assists ?: 0,
            cleanSheet = stat?.cleanSheet ?: 0,
            avgGoalsConceded = stat?.avgGoalsConceded ?: 0
        )
    }

    /**
     * A null fragment still yields a TeamDto with empty id, name and type, and with logo and kit
     * wrapping empty strings, so this helper never returns a null team.
     */
    private fun mapTeam(team: PlayerTeamFragment?): TeamDto {

        return TeamDto(
            id = team?.id ?: "",
            name = team?.name ?: "",
            logo = AvatarDto(team?.logo?.main ?: ""),
            kit = AvatarDto(team?.kit?.main ?: ""),
            type = team?.type ?: ""
        )
    }

    /**
     * Maps the API enum onto the app's position enum; null or any other constant gives UNKNOWN.
     */
    private fun mapPosition(position: PlayerPosition?) = when (position) {
        PlayerPosition.GOALKEEPER -> FieldPosition.GOALKEEPER
        PlayerPosition.DEFENDER -> FieldPosition.DEFENDER
        PlayerPosition.MIDFIELDER -> FieldPosition.MIDFIELDER
        PlayerPosition.FORWARD -> FieldPosition.FORWARD
        else -> FieldPosition.UNKNOWN
    }

    /**
     * Missing names become empty strings, and tournament is set only when the fragment's
     * tournament has a non-null name.
     */
    private fun mapName(badge: PlayerSeasonFragment?): SeasonEntity {
        return SeasonEntity(
            name = badge?.name ?: "",
            shortName = badge?.shortName ?: "",
            tournament = badge?.tournament?.name?.let { TournamentDto(name = it) }
        )
    }

    /**
     * A null roster gives an empty list, and null roster entries are skipped. Loan refs are always
     * built, with empty strings when there is no loan. the team is left null.
     */
    fun mapEvents(data: SquadByTeamQuery.Data): List<PlayerTeamEntity> {
        return data.statTeam?.roster?.mapNotNull { statTeam ->
            statTeam ?: return@mapNotNull null
            // The id is read once and shared by the entity and its PlayerInfo; a missing career or
            // player makes it an empty string.
            val id = statTeam.career?.player?.id ?: ""
            PlayerTeamEntity(
                id = id,
                career = StatisticCareerEntity(
                    teamLoanIn = LoanRef(
                        id = statTeam.career?.teamLoanIn?.id ?: "",
                        name = statTeam.career?.teamLoanIn?.name ?: ""
                    ),
                    teamLoanOut = LoanRef(
                        id = statTeam.career?.teamLoanOut?.id ?: "",
                        name = statTeam.career?.teamLoanOut?.name ?: ""
                    ),
                    team = null,
                    player = PlayerInfo(
                        id = id,
                        name = statTeam.career?.player?.name ?: "",
                        firstName = statTeam.career?.player?.firstName ?: "",
                        lastName = statTeam.career?.player?.lastName ?: "",
                        avatar = AvatarDto(statTeam.career?.player?.avatar?.main ?: ""),
                        position = mapPosition(statTeam.career?.player?.fieldPosition),
                    ),
                    jerseyNumber = statTeam.career?.jerseyNumber ?: ""
                ),
                statistic = mapStatsSummary(
                    stat = statTeam.stat?.fragments?.statCareerFragment
                ),
            )
        } ?: emptyList()
    }
}

/**
 * Converts a stored PlayerEntity into the domain PlayerModel by passing on its seven injected
 * sub-mappers.
 */
class PlayerMapper2(
    private val playerCareerModelDataMapper: PlayerCareerMapper,
    private val avatarMapper: AvatarMapper,
    private val nationalityMapper: NationalityMapper,
    private val lastMatchesMapper: LastMatchesMapper,
    private val playerSeasonMapper: PlayerSeasonStatMapper,
    private val playerTotalStatMapper: PlayerTotalStatMapper,
    private val statByYearMapper: StatByYearTeamMapper,
) : BaseDataMapper<PlayerEntity, PlayerModel>() {
    /**
     * A null entity returns null and no sub-mapper is called; otherwise the work happens in the
     * map extension on PlayerEntity.
     */
    override fun map(playerEntity: PlayerEntity?): PlayerModel? {
        return playerEntity?.map(
            playerCareerMapper = playerCareerModelDataMapper,
            avatarMapper = avatarMapper,
            nationalityMapper = nationalityMapper,
            lastMatchesMapper = lastMatchesMapper,
            playerSeasonMapper = playerSeasonMapper,
            playerTotalStatMapper = playerTotalStatMapper,
            statByYearMapper = statByYearMapper
        )
    }
}
