/*
 * Koin wiring for one shared SquadDatabase and the two data-access objects taken from it. The
 * database is built from the app context plus five JSON helper objects, and each helper needs a
 * Gson resolved elsewhere.
 */
package app.di2

import app.team.db.MatchInfoDataSource
import app.team.db.TabStorage
import etalon.sports.ru.player.data.db.SquadDatabase
import data.json.EntryArrayListJson
import data.json.ItemArrayListJson
import data.json.RecordArrayListJson
import data.json.RecordListJson
import data.json.TagArrayListJson
import org.koin.dsl.module

/**
 * createdAtStart makes the singles here get built as soon as Koin starts, not on first injection.
 */
val databaseModule = module(createdAtStart = true) {

    fun getSquadDaoA(database: SquadDatabase): MatchInfoDataSource {
        return database.matchInfoDataSource()
    }

    fun getSquadDaoB(database: SquadDatabase): TabStorage {
        return database.tabStorage()
    }

    // A factory gives a new helper on each resolution; only the database construction below
    // consumes them here.
    factory<RecordArrayListJson> { RecordArrayListJson(gson = get()) }
    factory<RecordListJson> { RecordListJson(gson = get()) }
    factory<EntryArrayListJson> { EntryArrayListJson(gson = get()) }
    factory<ItemArrayListJson> { ItemArrayListJson(gson = get()) }
    factory<TagArrayListJson> { TagArrayListJson(gson = get()) }

    single<SquadDatabase> {
        SquadDatabase.create(
            context = get(),
            recordArrayListJson = get(),
            recordListJson = get(),
            entryArrayListJson = get(),
            itemArrayListJson = get(),
            tagArrayListJson = get()
        )
    }
    // Both data-access objects come from the one database single, so they share its instance.
    single<MatchInfoDataSource> { getSquadDaoA(get()) }
    single<TabStorage> { getSquadDaoB(get()) }
}
