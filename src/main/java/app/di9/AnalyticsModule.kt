package app.di9

import app.mapping6.BettingEntityMapper
import app.mapping6.BookmakerMapper
import betting.ApolloBettingRepository
import betting.BettingListSource
import betting.BettingListSourceImpl
import betting.BettingRepository

object AnalyticsModule {
    private object AnalyticsModuleDefinition : (du.a_2) -> Unit {
        override fun invoke(module: du.a_2) {
            val scopeQualifiers = gu.c_2.e
            // Both definitions here use factoryKind and bu.a_2. Unlike the singleton modules,
            // neither is passed to module.g.
            val factoryKind = au.d_2.Factory

            // Each definition is wrapped in a factory and indexed in the module
            val repositoryDefinition = au.a_2(
                scopeQualifiers.a(),
                BettingRepository::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    ApolloBettingRepository(
                        scope.g(e2.b_2::class, null, null),
                        scope.g(BettingEntityMapper::class, null, null),
                        scope.g(BookmakerMapper::class, null, null)
                    )
                },
                factoryKind,
                emptyList()
            )
            val repositoryFactory = bu.a_2(repositoryDefinition)
            module.f(repositoryFactory)
            Pair(module, repositoryFactory)

            val listSourceDefinition = au.a_2(
                scopeQualifiers.a(),
                BettingListSource::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    BettingListSourceImpl(scope.g(BettingRepository::class, null, null))
                },
                factoryKind,
                emptyList()
            )
            val listSourceFactory = bu.a_2(listSourceDefinition)
            module.f(listSourceFactory)
            Pair(module, listSourceFactory)
        }
    }
    val module: du.a_2 = ju.b_2.a(false, AnalyticsModuleDefinition)
}
