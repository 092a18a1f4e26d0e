/*
 * Wires the player mapping layer into Koin as a graph of singletons, each built lazily on first
 * request and then shared by every consumer. Constructor arguments come from get<T>() against the
 * same container, so each mapper receives the shared instances of its collaborators rather than
 * new copies.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module
import player.mapper.AvatarMapper
import player.mapper.CareerStatMapper
import player.mapper.LastMatchesMapper
import player.mapper.MatchMapper
import player.mapper.NationalityMapper
import player.mapper.PlayerCareerMapper
import player.mapper.PlayerMapper2
import player.mapper.PlayerSeasonStatMapper
import player.mapper.PlayerTotalStatMapper
import player.mapper.SeasonMapper
import player.mapper.SideMapper
import player.mapper.StatByYearTeamMapper
import player.mapper.StatisticBaseMapper
import player.mapper.StatisticCareerMapper
import player.mapper.StatisticMatchMapper
import player.mapper.TeamLoanMapper
import player.mapper.TeamMapper
import player.mapper.TeamPlayerMapper
import player.mapper.TournamentMapper
import player.mapper.YearTeamMapper

val serviceModule: Module = module {
    single { AvatarMapper() }
    // TeamMapper and the other dependencies are declared further down, which works because Koin
    // runs get() only when this singleton is first created, not when the module is declared.
    single { PlayerCareerMapper(get<TeamMapper>(), get<TeamLoanMapper>(), get<StatisticBaseMapper>()) }
    single {
        // Creating PlayerMapper2 pulls in the deepest chain, for example LastMatchesMapper,
        // MatchMapper, SideMapper, TeamMapper, AvatarMapper.
        PlayerMapper2(
            get<PlayerCareerMapper>(),
            get<AvatarMapper>(),
            get<NationalityMapper>(),
            get<LastMatchesMapper>(),
            get<PlayerSeasonStatMapper>(),
            get<PlayerTotalStatMapper>(),
            get<StatByYearTeamMapper>()
        )
    }
    single { CareerStatMapper(get<StatisticCareerMapper>(), get<StatisticBaseMapper>()) }
    single { PlayerTotalStatMapper() }
    single { PlayerSeasonStatMapper(get<TeamMapper>(), get<SeasonMapper>()) }
    single { StatisticBaseMapper() }
    single { StatisticCareerMapper(get<TeamMapper>(), get<TeamPlayerMapper>(), get<TeamLoanMapper>()) }
    single { StatisticMatchMapper() }
    // TeamMapper, TeamPlayerMapper and NationalityMapper all receive the single AvatarMapper
    // instance.
    single { TeamMapper(get<AvatarMapper>()) }
    single { TeamLoanMapper() }
    single { TeamPlayerMapper(get<AvatarMapper>()) }
    single { LastMatchesMapper(get<MatchMapper>(), get<StatisticMatchMapper>(), get<TeamMapper>()) }
    single { MatchMapper(get<SideMapper>(), get<SeasonMapper>()) }
    single { SideMapper(get<TeamMapper>()) }
    single { SeasonMapper(get<TournamentMapper>()) }
    single { TournamentMapper() }
    single { StatByYearTeamMapper(get<YearTeamMapper>()) }
    // YearTeamMapper gets the same PlayerSeasonStatMapper that PlayerMapper2 receives directly.
    single { YearTeamMapper(get<PlayerSeasonStatMapper>()) }
    single { NationalityMapper(get<AvatarMapper>()) }
}
