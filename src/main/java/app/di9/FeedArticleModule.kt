/*
 * Wires the tag-selection feature through Koin. The presenter needs the interactor, the interactor
 * needs the tag feed repository and a club view mapper, and the repository needs the DAO, the
 * Apollo client and a mapper made of league and club data mappers. The DAO and Apollo client are
 * resolved here but not declared in this module.
 */
package app.di9

import app.aldador.SelveVoPresenter
import app.aldador.SelveVoScreen
import app.aldador.SelveVoView
import app.selvevo.SelveVoDao
import app.selvevo.TagFeedRepository
import app.selvevo.TagFeedRepositoryImpl
import app.selvevo.TagSelectionInteractor
import app.selvevo.TagSelectionInteractorImpl
import com.apollographql.apollo.ApolloClient
import mapper2.ClubDataMapper
import mapper2.ClubViewMapper
import mapper2.LeagueDataMapper
import mapper2.TournamentAndTeamMapper
import org.koin.core.module.Module
import org.koin.dsl.module

internal object FeedArticleModule {
    val module: Module = module(createdAtStart = false) {
        // A new presenter for each screen, given as its first parameter; everything below is
        // one instance shared by every presenter.
        factory<SelveVoView> { (view: SelveVoScreen) -> SelveVoPresenter(view, get<TagSelectionInteractor>()) }
        single<TagSelectionInteractor> { TagSelectionInteractorImpl(get<TagFeedRepository>(), get<ClubViewMapper>()) }
        single { ClubViewMapper() }
        single<TagFeedRepository> {
            TagFeedRepositoryImpl(get<SelveVoDao>(), get<ApolloClient>(), get<TournamentAndTeamMapper>())
        }
        // The order of definitions doesn't matter, since singles here are built on first get, so
        // this mapper can be declared after the repository that uses it.
        single { TournamentAndTeamMapper(get<LeagueDataMapper>(), get<ClubDataMapper>()) }
        single { ClubDataMapper() }
        single { LeagueDataMapper() }
    }
}
