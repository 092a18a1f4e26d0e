package app.di9

import mapper2.ClubDataMapper
import mapper2.ClubViewMapper
import mapper2.LeagueDataMapper
import mapper2.TournamentAndTeamMapper
import app.selvevo.SelveVoDao
import app.selvevo.TagFeedRepository
import app.selvevo.TagFeedRepositoryImpl
import app.selvevo.TagSelectionInteractor
import app.selvevo.TagSelectionInteractorImpl
import app.aldador.SelveVoPresenter
import app.aldador.SelveVoPresenterContract
import app.aldador.SelveVoView

internal object FeedArticleModule {
    private object FeedArticleDefinitions : (du.a_2) -> Unit {
        override fun invoke(module: du.a_2) {
            val scopeQualifiers = gu.c_2.e
            val factoryKind = au.d_2.Factory

            // The presenter takes its view as the first definition parameter
            val presenterDefinition = au.a_2(
                scopeQualifiers.a(),
                SelveVoPresenterContract::class,
                null,
                { scope: hu.a_2, parameters: eu.a_2 ->
                    val view: SelveVoView = parameters.b(0, SelveVoView::class)
                    // Each resolution builds a new presenter for its own view. The interactor it
                    // receives is declared with singletonKind.
                    SelveVoPresenter(view, scope.g(TagSelectionInteractor::class, null, null))
                },
                factoryKind,
                emptyList()
            )
            val presenterFactory = bu.a_2(presenterDefinition)
            module.f(presenterFactory)
            Pair(module, presenterFactory)

            // From here on every definition uses singletonKind, bu.e_2 and the e()/g pair. Only
            // the presenter above is a factory.
            val singletonKind = au.d_2.Singleton

            val interactorDefinition = au.a_2(
                scopeQualifiers.a(),
                TagSelectionInteractor::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    TagSelectionInteractorImpl(
                        scope.g(TagFeedRepository::class, null, null),
                        scope.g(ClubViewMapper::class, null, null)
                    )
                },
                singletonKind,
                emptyList()
            )
            val interactorFactory = bu.e_2(interactorDefinition)
            module.f(interactorFactory)
            if (module.e()) {
                module.g(interactorFactory)
            }
            Pair(module, interactorFactory)

            val clubViewMapperDefinition = au.a_2(
                scopeQualifiers.a(),
                ClubViewMapper::class,
                null,
                { _: hu.a_2, _: eu.a_2 -> ClubViewMapper() },
                singletonKind,
                emptyList()
            )
            val clubViewMapperFactory = bu.e_2(clubViewMapperDefinition)
            module.f(clubViewMapperFactory)
            if (module.e()) {
                module.g(clubViewMapperFactory)
            }
            Pair(module, clubViewMapperFactory)

            val repositoryDefinition = au.a_2(
                scopeQualifiers.a(),
                TagFeedRepository::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    TagFeedRepositoryImpl(
                        scope.g(SelveVoDao::class, null, null),
                        scope.g(e2.b_2::class, null, null),
                        scope.g(TournamentAndTeamMapper::class, null, null)
                    )
                },
                singletonKind,
                emptyList()
            )
            val repositoryFactory = bu.e_2(repositoryDefinition)
            module.f(repositoryFactory)
            if (module.e()) {
                module.g(repositoryFactory)
            }
            Pair(module, repositoryFactory)

            val tournamentMapperDefinition = au.a_2(
                scopeQualifiers.a(),
                TournamentAndTeamMapper::class,
                null,
                { scope: hu.a_2, _: eu.a_2 ->
                    TournamentAndTeamMapper(
                        scope.g(LeagueDataMapper::class, null, null),
                        scope.g(ClubDataMapper::class, null, null)
                    )
                },
                singletonKind,
                emptyList()
            )
            val tournamentMapperFactory = bu.e_2(tournamentMapperDefinition)
            module.f(tournamentMapperFactory)
            if (module.e()) {
                module.g(tournamentMapperFactory)
            }
            Pair(module, tournamentMapperFactory)

            val clubDataMapperDefinition = au.a_2(
                scopeQualifiers.a(),
                ClubDataMapper::class,
                null,
                { _: hu.a_2, _: eu.a_2 -> ClubDataMapper() },
                singletonKind,
                emptyList()
            )
            val clubDataMapperFactory = bu.e_2(clubDataMapperDefinition)
            module.f(clubDataMapperFactory)
            if (module.e()) {
                module.g(clubDataMapperFactory)
            }
            Pair(module, clubDataMapperFactory)

            val leagueDataMapperDefinition = au.a_2(
                scopeQualifiers.a(),
                LeagueDataMapper::class,
                null,
                { _: hu.a_2, _: eu.a_2 -> LeagueDataMapper() },
                singletonKind,
                emptyList()
            )
            val leagueDataMapperFactory = bu.e_2(leagueDataMapperDefinition)
            module.f(leagueDataMapperFactory)
            if (module.e()) {
                module.g(leagueDataMapperFactory)
            }
            Pair(module, leagueDataMapperFactory)

        }
    }

    /**
     * Removing any singleton definition here breaks only the definitions that resolve it, and only
     * when they are first created, not when the module is built.
     */
    val module: du.a_2 = ju.b_2.a(false, FeedArticleDefinitions)
}
