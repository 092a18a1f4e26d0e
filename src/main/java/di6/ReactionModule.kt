/*
 * Registers the model and domain mapper classes with Koin as singletons, so each mapper is built
 * once on first request and then shared. Arguments written as bare get() are resolved by the
 * parameter types of each mapper's constructor.
 */
package di6

import mapping.LastMatchToDomainMapper
import mapping.LastMatchToModelMapper
import mapping.LineToDomainMapper
import mapping.KitToDomainMapper
import mapping.LogoToDomainMapper
import mapping.LogoToModelMapper
import mapping.StandingLineToModelMapper
import mapping.TeamLineToDomainMapper
import mapping.TeamStandingLineToModelMapper
import mapping.TeamToDomainMapper
import mapping.TeamToModelMapper
import org.koin.core.module.Module
import org.koin.dsl.module

val reactionModule: Module = module {
    single<LastMatchToModelMapper> { LastMatchToModelMapper() }
    single<LogoToModelMapper> { LogoToModelMapper() }
    // Both arguments are looked up by constructor parameter type, so each of those types needs a
    // definition in a loaded module.
    single<TeamToModelMapper> {
        TeamToModelMapper(
            get(),
            get()
        )
    }
    single<StandingLineToModelMapper> {
        // This asks for a mapper defined further down, which works because Koin resolves
        // definitions only when an instance is requested.
        StandingLineToModelMapper(get<TeamStandingLineToModelMapper>())
    }
    single<TeamStandingLineToModelMapper> {
        TeamStandingLineToModelMapper(get<TeamToModelMapper>())
    }
    single<LastMatchToDomainMapper> { LastMatchToDomainMapper() }
    single<LogoToDomainMapper> { LogoToDomainMapper() }
    single<KitToDomainMapper> { KitToDomainMapper() }
    single<TeamToDomainMapper> {
        TeamToDomainMapper(
            get(),
            get(),
            get()
        )
    }
    single<LineToDomainMapper> {
        LineToDomainMapper(get())
    }
    single<TeamLineToDomainMapper> {
        TeamLineToDomainMapper(get())
    }
}
