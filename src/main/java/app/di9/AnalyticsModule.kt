/*
 * Registers Koin definitions for the betting data path: a list source wraps a repository, and the
 * repository is built on the Apollo client and two mappers. Every definition is a factory, so each
 * get builds a fresh chain, including new mapper instances.
 */
package app.di9

import app.mapping6.BettingEntityMapper
import app.mapping6.BookmakerEntityMapper
import app.mapping6.BookmakerLogoMapper
import app.mapping6.BookmakerLogoModelMapper
import app.mapping6.BookmakerMapper
import betting.ApolloBettingRepository
import betting.BettingListSource
import betting.BettingListSourceImpl
import betting.BettingRepository
import com.apollographql.apollo.ApolloClient
import org.koin.core.module.Module
import org.koin.dsl.module

object AnalyticsModule {
    // Both definitions here are factories; unlike the singleton modules, none is created at start.
    val module: Module = module(createdAtStart = false) {
        factory<BettingRepository> {
            ApolloBettingRepository(get<ApolloClient>(), get<BettingEntityMapper>(), get<BookmakerMapper>())
        }
        factory<BettingListSource> { BettingListSourceImpl(get<BettingRepository>()) }
        // The mappers the repository resolves.
        factory { BettingEntityMapper(BookmakerEntityMapper(BookmakerLogoMapper())) }
        factory { BookmakerMapper(BookmakerLogoModelMapper()) }
    }
}
