/*
 * Supplies the standing database and its item store to Koin, building the database with a JSON
 * list converter.
 */
package di6

import app.json3.ListJsonConverter
import etalon.sports.ru.standing.db.StandingDatabase
import org.koin.core.module.Module
import org.koin.dsl.module
import store.ItemStore

/**
 * Singletons here are created eagerly when Koin starts, not on first use.
 */
val standingModule: Module = module(createdAtStart = true) {
    factory<ListJsonConverter> {
        ListJsonConverter(get())
    }
    single<StandingDatabase> {
        StandingDatabase.create(get(), get<ListJsonConverter>())
    }
    single<ItemStore> {
        provideDao(get())
    }
}

private fun provideDao(database: StandingDatabase): ItemStore = database.itemStore()
