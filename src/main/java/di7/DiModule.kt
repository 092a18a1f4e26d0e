package di7

import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module for the match screen: repository, interactor, mappers and presenter.
object DiModule {
  @JvmStatic
  fun getModule(): Module = module

  @JvmField
  val module: Module = module {
    // The lambda body runs when an instance is built, not when this definition is declared, so
    // it may name types declared further down, such as MatchMapper2. Two classes named
    // MatchRepository take part here: match.MatchRepository is the key, and
    // app.match2.MatchRepository (the Room DAO) is its second argument. Keys use the full class, so the two
    // never collide.
    // A single-instance factory runs the lambda at most once and then hands back the cached
    // object. Because the scope is the root scope, that object lives as long as the Koin
    // application.
    single { match.MatchRepository(get<etalon.sports.ru.api.Api>(), get<app.match2.MatchRepository>(), get<com.google.gson.Gson>(), get<com.apollographql.apollo.ApolloClient>(), get<app.mapping.MatchMapper2>(), get<app.mapping.StatSeasonMapper>(), get<app.mapping4.MatchDetailMapper>(), get<app.mapping4.UserConverter>(), get<app.mapping4.TotalMatchConverter>(), get<app.mapping3.BelneMexDtoMapper>(), get<mapper4.SideMatchMapper>(), get<app.mapper2.ModelMapper>(), get<betting.mapper.BettingOddsConverter>(), get<eventmapping.TimelineEntryMapper>(), get<app.mapping.MatchMapper>(), get<preferences.Preferences>()) }

    // Registered under the interface with no secondary types, so only a request for
    // MatchInteractor finds this definition. A request for MatchInteractorImpl itself finds
    // none. The interactor is built once, so the Date it receives at construction stays the same
    // for as long as this instance lives.
    single<app.match.MatchInteractor> { app.match.MatchInteractorImpl(get<match.MatchRepository>(), get<app.mapping5.EventMapper>(), get<app.mapper.MatchMapper>(), get<app.mapper.TournamentMatchMapper>(), get<java.util.Date>()) }

    // mapper.MatchMapper is a separate key from mapping.MatchMapper and from
    // app.mapping.MatchMapper2. The interactor and TournamentDetailMapper both get this one.
    // With a null qualifier, a second definition of the same class in the root scope would take
    // the same key.
    single { app.mapper.MatchMapper(get<app.mapper.SideMapper>(), get<app.mapper.LightTournamentSeasonMapper>(), get<app.mapping6.BettingMapper>()) }

    // EventMapper is used by the interactor, and through it the interactor reaches the
    // statistics package mappers.
    single { app.mapping5.EventMapper(get<app.mapping5.StatisticTeamMapper>()) }

    // MatchMapper2 is one shared instance for the repository and for LeagueMatchMapper, so any
    // change to its behaviour shows up on both paths.
    single { app.mapping.MatchMapper2(get<app.mapping.TeamMatchMapper>(), get<app.mapping.TournamentMapper>(), get<app.mapping.BettingMapper>()) }

    single { app.mapping.TeamMatchMapper(get<app.mapping.TeamFormMapper>()) }

    single { app.mapping.TeamFormMapper(get<app.mapping.AltNameMapper>(), get<app.mapping.NameMapper>(), get<app.mapping.FormResultMapper>()) }

    // TeamFormMapper and ClubMapper share one AltNameMapper. Likewise they share the NameMapper
    // below, so a change to either one affects both team form and club mapping.
    single { app.mapping.AltNameMapper() }

    single { app.mapping.NameMapper() }

    single { app.mapping.FormResultMapper() }

    single { app.mapping.TournamentMapper(get<app.mapping.LeagueMapper>()) }

    single { app.mapping.LeagueMapper() }

    single { app.mapping.BettingMapper(get<app.mapping.TeamEntityMapper>(), get<app.mapping.StatsMapper>()) }

    single { app.mapping.TeamEntityMapper(get<app.mapping.ScoreMapper>()) }

    // mapping.ScoreMapper and app.mapping5.ScoreMapper are separate singletons under separate
    // keys. TeamEntityMapper gets this one, and app.mapping5.StatisticTeamMapper gets the other.
    // The package written in each g call decides which one a mapper receives.
    single { app.mapping.ScoreMapper() }

    single { app.mapping.StatsMapper() }

    // StatSeasonMapper resolves mapping.StatisticTeamMapper, not the statistics one used by
    // EventMapper.
    single { app.mapping.StatSeasonMapper(get<app.mapping.StatisticTeamMapper>()) }

    single { app.mapping.StatisticTeamMapper(get<app.mapping.CompetitionMapper>(), get<app.mapping.ClubMapper>()) }

    single { app.mapping.CompetitionMapper() }

    single { app.mapping.ClubMapper(get<app.mapping.AltNameMapper>(), get<app.mapping.NameMapper>()) }

    // app.mapping5.StatisticTeamMapper feeds EventMapper, while mapping.StatisticTeamMapper feeds
    // StatSeasonMapper. They are distinct keys, so changing the package in either g call hands
    // that mapper the other class.
    single { app.mapping5.StatisticTeamMapper(get<app.mapping5.StatisticMapper>(), get<app.mapping5.ScoreMapper>()) }

    single { app.mapping5.StatisticMapper(get<app.mapper.LogoMapper>()) }

    single { app.mapper.LogoMapper() }

    single { app.mapping5.ScoreMapper() }

    // The interactor reaches TournamentDetailMapper only through this mapper, so both end up
    // sharing mapper.MatchMapper.
    single { app.mapper.TournamentMatchMapper(get<app.mapper.TournamentDetailMapper>()) }

    // TournamentDetailMapper receives the same mapper.MatchMapper instance that the interactor
    // receives.
    single { app.mapper.TournamentDetailMapper(get<app.mapper.TournamentMapper>(), get<app.mapper.MatchMapper>()) }

    // Kind Factory runs the lambda again on every request and returns a new presenter each time.
    // All those presenters still receive the same MatchInteractor instance, because the
    // interactor is a root-scope single.
    // No presenter is built before someone asks for one: its lambda needs the view that arrives
    // with the request.
    factory { parameterList ->
        // the view is the first parameter passed when the presenter is requested
        val view: app.match.ContentView = parameterList.get()
        app.match.MatchPresenter(get<app.match.MatchInteractor>(), get<ads2.AdSource>(), view)
    }

    // TimelineEntryMapper is resolved by the repository, and its chain continues through
    // MatchEventMapper.
    single { eventmapping.TimelineEntryMapper(get<eventmapping.MatchEventMapper>()) }

    single { eventmapping.MatchEventMapper(get<app.mapping4.TeamInfoMapper>()) }

    // This mapping.MatchMapper is resolved here only by the repository in the first definition.
    // Nothing in the chain below it, through LeagueMatchMapper, MatchMapper2 and
    // TeamMatchMapper, depends back on it. Constructor injection can only finish while this
    // graph stays free of cycles.
    single { app.mapping.MatchMapper(get<app.mapping.TournamentDetailMapper>()) }

    // LeagueMatchMapper gets the same MatchMapper2 instance the repository gets, and the same
    // LeagueMapper that TournamentMapper gets.
    single { app.mapping.TournamentDetailMapper(get<app.mapping.LeagueMapper>(), get<app.mapping.MatchMapper2>()) }

    // The mappers the repository and the interactor reach that no other module of the match
    // screens binds: the summary, line-up, status, round, chat teaser and betting chains.
    single { app.mapper.LightTournamentSeasonMapper(get<app.mapper.TournamentMapper>()) }
    single { app.mapper.SideMapper(get<app.mapper.TeamMapper>()) }
    single { app.mapper.TournamentMapper() }
    single { app.mapper2.ModelMapper() }
    single { app.mapping3.BelneMexDtoMapper(get<app.mapping3.EventDtoMapper>()) }
    single { app.mapping4.MatchDetailMapper(get<app.mapping4.SideTeamConverter>(), get<app.mapping4.Repository>(), get<app.mapping4.SideMatchMapper>(), get<app.mapping.BettingMapper>(), get<app.mapping4.PersonMapper>(), get<app.mapping4.StatsConverter>(), get<app.mapping4.CoachMapper>(), get<app.mapping4.EventValueConverter>()) }
    single { app.mapping4.TeamInfoMapper(get<app.mapping4.SimpleRefConverter>(), get<app.mapping4.TeamCareerConverter>()) }
    single { app.mapping4.TotalMatchConverter(get<app.mapping4.TeamConverter>()) }
    single { app.mapping4.UserConverter(get<app.mapper3.ProfileMapper>()) }
    single { app.mapping6.BettingMapper(get<app.mapping6.OddsMapper>(), get<app.mapping6.BookmakerMapper>()) }
    single { betting.mapper.BettingOddsConverter(get<app.mapping.BettingMapper>()) }
    single { mapper4.SideMatchMapper(get<mapper4.MatchLineupMapper>(), get<mapper4.EventMapper>()) }
    single { app.mapper.TeamMapper(get<app.mapper.LogoMapper>(), get<app.mapper.LastFiveMapper>()) }
    single { app.mapping3.EventDtoMapper(get<app.mapping3.PlayerDtoMapper>(), get<app.mapping4.MatchConverter>()) }
    single { app.mapping4.SideTeamConverter(get<app.mapping4.Repository>()) }
    single { app.mapping4.Repository(get<app.mapping4.MatchConverter>()) }
    single { app.mapping4.SideMatchMapper(get<app.mapping4.Repository>()) }
    single { app.mapping4.PersonMapper() }
    single { app.mapping4.StatsConverter() }
    single { app.mapping4.CoachMapper() }
    single { app.mapping4.EventValueConverter(get<app.mapping4.PlayerEventConverter>()) }
    single { app.mapping4.SimpleRefConverter() }
    single { app.mapping4.TeamCareerConverter(get<app.mapping4.TeamInfoConverter>()) }
    single { app.mapping4.TeamConverter(get<app.mapping4.FixtureConverter>()) }
    single { app.mapper3.ProfileMapper() }
    single { app.mapping6.OddsMapper() }
    single { app.mapping6.BookmakerMapper(get<app.mapping6.BookmakerLogoModelMapper>()) }
    single { mapper4.MatchLineupMapper(get<mapper4.PlayerMapper>(), get<mapper4.LineupMapper>()) }
    single { mapper4.EventMapper(get<mapper4.PlayerStatMapper>()) }
    single { app.mapper.LastFiveMapper() }
    single { app.mapping3.PlayerDtoMapper(get<app.mapping4.TeamInfoMapper>()) }
    single { app.mapping4.MatchConverter(get<app.mapping.AltNameMapper>(), get<app.mapping.NameMapper>(), get<app.mapping.FormResultMapper>()) }
    single { app.mapping4.PlayerEventConverter(get<app.mapping4.TeamInfoMapper>()) }
    single { app.mapping4.TeamInfoConverter() }
    single { app.mapping4.FixtureConverter() }
    single { app.mapping6.BookmakerLogoModelMapper() }
    single { mapper4.PlayerMapper(get<mapper4.TeamDetailsMapper>()) }
    single { mapper4.LineupMapper(get<mapper4.PlayerMapper>()) }
    single { mapper4.PlayerStatMapper(get<app.mapping4.TeamInfoMapper>()) }
    single { mapper4.TeamDetailsMapper(get<mapper4.TeamLogoMapper>(), get<mapper4.TeamCareerMapper>()) }
    single { mapper4.TeamLogoMapper() }
    single { mapper4.TeamCareerMapper(get<mapper4.TeamMapper>()) }
    single { mapper4.TeamMapper() }
  }
}
