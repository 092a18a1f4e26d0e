package app.di9

import android.content.Context
import app.selvevo.SelveVoDao
import etalon.sports.ru.feed.personalize.PersonalizedFeedDatabase

internal object SelveVoModule {

    private object SelveVoDefinitions : (du.a_2) -> Unit {

        /**
         * The DAO is obtained through the resolved database definition, never by opening a
         * database of its own.
         */
        private fun daoOf(
            database: PersonalizedFeedDatabase
        ): SelveVoDao = database.selveVoDao()
        override fun invoke(module: du.a_2) {
            val scopeQualifiers = gu.c_2.e
            val singletonKind = au.d_2.Singleton

            // Singletons are also queued for eager creation when the module starts with the app
            val databaseDefinition = au.a_2(
                scopeQualifiers.a(),
                PersonalizedFeedDatabase::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    PersonalizedFeedDatabase.create(scope.g(Context::class, null, null))
                },
                singletonKind,
                emptyList()
            )
            // bu.e_2 is the wrapper used with singletonKind. The factory definitions in the other
            // modules use bu.a_2.
            val databaseFactory = bu.e_2(databaseDefinition)
            module.f(databaseFactory)
            if (module.e()) {
                module.g(databaseFactory)
            }
            Pair(module, databaseFactory)

            val daoDefinition = au.a_2(
                scopeQualifiers.a(),
                SelveVoDao::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    daoOf(scope.g(PersonalizedFeedDatabase::class, null, null))
                },
                singletonKind,
                emptyList()
            )
            val daoFactory = bu.e_2(daoDefinition)
            module.f(daoFactory)
            if (module.e()) {
                module.g(daoFactory)
            }
            Pair(module, daoFactory)
        }
    }

    /**
     * This module passes true to ju.b_2.a, where AnalyticsModule and FeedArticleModule pass false.
     */
    val module: du.a_2 = ju.b_2.a(true, SelveVoDefinitions)
}
