/*
 * Eagerly creates the singletons when Koin starts; the team data source is taken from the single
 * season database, while each request gets a new remote source.
 */
package di2

import etalon.sports.ru.season.db.SeasonDatabase
import org.koin.dsl.module
import remote.SeasonRemoteSource
import team.data.TeamDataSource

val seasonModule = module(createdAtStart = true) {

    fun provideDao(appDatabase: SeasonDatabase): TeamDataSource {
        return appDatabase.teamDataSource()
    }

    factory { SeasonRemoteSource(get()) }

    single { SeasonDatabase.create(get(), get()) }

    single<TeamDataSource> { provideDao(get()) }
}
