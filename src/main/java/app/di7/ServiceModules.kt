/*
 * Builds one Koin module that registers each mapper listed below as a single shared instance. Each
 * definition lambda runs only when that mapper is first requested. Every get() inside a lambda
 * asks the same container for the type of the matching constructor parameter, so the mappers are
 * wired to one another rather than built by hand. Because resolution is lazy, the order of
 * definitions does not matter. Each type pulled through get() must still be registered in some
 * loaded module, or Koin throws when the mapper that needs it is first resolved.
 */
package app.di7

import org.koin.core.module.Module
import org.koin.dsl.module
import tournament.mapping.AchievementCareerStatMapper
import tournament.mapping.CareerDomainMapper
import tournament.mapping.CareerEntityMapper
import tournament.mapping.CoachMapper
import tournament.mapping.CompetitorMapper
import tournament.mapping.CountryMapper
import tournament.mapping.CurrentSeasonEntityMapper
import tournament.mapping.CurrentSeasonMapper
import tournament.mapping.GroupMapper
import tournament.mapping.LeagueDtoMapper
import tournament.mapping.LeagueMapper
import tournament.mapping.LogoDomainEntityMapper
import tournament.mapping.LogoDomainMapper
import tournament.mapping.LogoEntityMapper
import tournament.mapping.MatchDtoMapper
import tournament.mapping.MatchScheduleMapper
import tournament.mapping.ParticipantMapper
import tournament.mapping.PlayerStatisticsDomainMapper
import tournament.mapping.RoundMapper
import tournament.mapping.ScoreMapper
import tournament.mapping.SeasonDomainMapper
import tournament.mapping.SeasonDtoMapper
import tournament.mapping.SeasonEntityMapper
import tournament.mapping.SeasonMapper
import tournament.mapping.StatisticTopPlayersDomainMapper
import tournament.mapping.StatisticTopPlayersMapper
import tournament.mapping.StatusMapper
import tournament.mapping.TeamDtoMapper
import tournament.mapping.TeamStandingDomainMapper
import tournament.mapping.TeamStandingEntityMapper
import tournament.mapping.TopScorerDomainMapper
import tournament.mapping.TournamentLogoEntityMapper
import tournament.mapping.TournamentSnapshotDtoMapper
import tournament.mapping.TournamentSnapshotMapper
import tournament.mapping.TournamentStatisticsMapper
import tournament.mapping.ToughGuyDomainMapper
import tournament.mapping.ToughGuyEntityMapper
import tournament.mapping.VenueMapper

/**
 * Held in a private top-level val, so the module object is built once and every call to getModule
 * returns that same instance.
 */
private val moduleInstance: Module = module {
    // single keeps one instance per container, and with default settings it is created on first
    // injection rather than when the module is loaded.
    single {
        TournamentSnapshotMapper(
            get(),
            get(),
            get()
        )
    }
    // The three get() calls take their types from the constructor's parameters in order, so
    // reordering those parameters needs no change here as long as each type stays registered.
    single {
        TournamentSnapshotDtoMapper(
            get(),
            get(),
            get()
        )
    }
    single {
        CurrentSeasonMapper(
            get()
        )
    }
    single {
        TeamStandingDomainMapper(
            get()
        )
    }
    single {
        CurrentSeasonEntityMapper(
            get(),
            get()
        )
    }
    single {
        TournamentStatisticsMapper(
            get(),
            get(),
        )
    }
    single {
        TeamStandingEntityMapper(
            get(),
        )
    }
    single {
        SeasonDtoMapper(
            get(),
        )
    }
    // Mappers with no-argument constructors depend on nothing in the container, while other
    // definitions can reach them through get().
    single {
        ParticipantMapper()
    }
    single {
        SeasonMapper()
    }
    single {
        SeasonEntityMapper()
    }
    single {
        SeasonDomainMapper()
    }

    single {
        CompetitorMapper(
            get(),
        )
    }
    single {
        TeamDtoMapper(
            get(),
        )
    }
    single {
        StatusMapper(
            get(),
        )
    }
    single {
        MatchDtoMapper(
            get(),
        )
    }


    // The blank line inside the argument list is layout only, and Kotlin accepts the trailing
    // commas without changing the call.
    single {
        LogoEntityMapper(
            get(),

        )
    }

    single {
        LogoDomainMapper(
            get(),
        )
    }
    single {
        TournamentLogoEntityMapper(
            get(),
        )
    }
    single {
        LogoDomainEntityMapper(
            get(),
        )
    }
    single {
        VenueMapper()
    }

    single {
        ScoreMapper()
    }

    single {
        AchievementCareerStatMapper(
            get(),
            get(),

            get(),
        )
    }
    single {
        PlayerStatisticsDomainMapper(
            get(),
            get(),
            get(),
        )
    }

    single {
        StatisticTopPlayersMapper(
            get(),
            get(),
            get(),
        )
    }

    single {
        StatisticTopPlayersDomainMapper(
            get(),
            get(),
            get(),
        )
    }
    single {
        LeagueMapper()
    }

    single {
        LeagueDtoMapper()
    }

    single {
        CoachMapper()
    }

    single {
        TopScorerDomainMapper()
    }

    single {
        ToughGuyEntityMapper()
    }

    single {
        ToughGuyDomainMapper()
    }

    // Switching single to factory here would give each requester a fresh instance instead of the
    // shared one.
    single {
        CareerEntityMapper(
            get(),
        )
    }

    single {
        CareerDomainMapper(
            get(),
        )
    }

    single {
        MatchScheduleMapper(
            get(),
        )
    }
    single {
        CountryMapper(
            get(),
        )
    }
    single {
        RoundMapper()
    }
    // New mappers belong in this block, before anything asks for them through get().
    single {
        GroupMapper()
    }
}

/**
 * Returns the Koin module that registers the tournament mappers as singletons.
 */
fun getModule(): Module = moduleInstance
