/*
 * Registers the tournament mappers as Koin singletons, so each one has a single instance shared by
 * everything that asks for it. Every get() argument is resolved by type when the mapper is first
 * created, from definitions loaded in this or other modules.
 */
package di2

import mapper3.GroupMapper
import mapper3.MatchMapper
import mapper3.MatchViewMapper
import mapper3.ParticipantMapper
import mapper3.ParticipantViewMapper
import mapper3.RoundMapper
import mapper3.RoundViewMapper
import mapper3.StandingMapper
import mapper3.TournamentViewMapper
import mapper3.TournamentWithStandingsMapper
import mapper3.VenueMapper
import mapper3.VenueViewMapper
import org.koin.dsl.module

val coreModule = module {

    single { TournamentViewMapper(get(), get()) }
    single { RoundViewMapper(get()) }
    single { MatchViewMapper(get()) }
    single { VenueViewMapper() }
    single { StandingMapper(get()) }
    single { ParticipantViewMapper() }


    single { TournamentWithStandingsMapper(get(), get()) }
    single { RoundMapper(get()) }
    single { MatchMapper(get()) }
    single { VenueMapper() }
    single { GroupMapper(get()) }
    single { ParticipantMapper() }
}
