package di.modules

import app.mapper4.RateModelMapper
import com.apollographql.apollo.ApolloClient
import org.koin.core.module.Module
import reaction.ApolloReactionRepository
import reaction.ReactionInteractor
import reaction.ReactionInteractorImpl
import reaction.ReactionPresenter
import reaction.ReactionPresenterImpl
import reaction.ReactionRepository
import reaction.ReactionView
import app.mapper4.MatchRateMapper

internal object ViewModulesDefinition {
	// Repository and interactor are singletons; the presenter is created per request with its view.
	internal fun define(module: Module) {
		module.run {
			// ApolloClient and MatchRateMapper come from other modules, which must be loaded
			// together with this one.
			single<ReactionRepository> { ApolloReactionRepository(get<ApolloClient>(), get<MatchRateMapper>()) }

			single<ReactionInteractor> { ReactionInteractorImpl(get<ReactionRepository>(), get<RateModelMapper>()) }

			// The caller must pass the ReactionView as the first parameter.
			// A factory, not a singleton, so each request gets a fresh presenter bound to its own
			// view. It is never made eager, since it needs a view.
			factory<ReactionPresenter> { parameters ->
				val view: ReactionView = parameters.elementAt(0, ReactionView::class)
				ReactionPresenterImpl(get<ReactionInteractor>(), view)
			}
		}
	}
}
