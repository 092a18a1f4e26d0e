package app.di9

import android.content.Context
import app.selvevo.SelveVoDao
import etalon.sports.ru.feed.personalize.PersonalizedFeedDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object SelveVoModule {

    /**
     * The DAO is obtained through the resolved database definition, never by opening a database
     * of its own. Created when the module starts with the app.
     */
    val module: Module = module(createdAtStart = true) {
        single { PersonalizedFeedDatabase.create(get<Context>()) }
        single<SelveVoDao> { get<PersonalizedFeedDatabase>().selveVoDao() }
    }
}
