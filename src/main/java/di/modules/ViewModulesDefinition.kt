package di.modules

import app.mapper4.RateModelMapper
import clearLinkIntentData.ApolloClient
import definition.BeanDefinition
import definition.Kind
import instance.FactoryHolder
import instance.SingleFactoryHolder
import module.Module
import parameter.ParametersHolder
import reaction.ApolloReactionRepository
import reaction.ReactionInteractor
import reaction.ReactionInteractorImpl
import reaction.ReactionPresenter
import reaction.ReactionPresenterImpl
import reaction.ReactionRepository
import reaction.ReactionView
import registry.ScopeRegistry
import scope.DefinitionScope
import app.mapper4.MatchRateMapper

internal object ViewModulesDefinition {
	// Repository and interactor are singletons; the presenter is created per request with its view.
	internal fun define(module: Module) {
		module.run {
			// ApolloClient and MatchRateMapper come from other modules, which must be loaded
			// together with this one.
			val repositoryDefinition: DefinitionScope.(ParametersHolder) -> ReactionRepository =
				{ ApolloReactionRepository(get(ApolloClient::class, null, null), get(MatchRateMapper::class, null, null)) }
			val repositoryFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, ReactionRepository::class, null, repositoryDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(repositoryFactory)
			if (isCreatedAtStart()) {
				addEagerInstance(repositoryFactory)
			}
			Pair(this, repositoryFactory)

			val interactorDefinition: DefinitionScope.(ParametersHolder) -> ReactionInteractor =
				{ ReactionInteractorImpl(get(ReactionRepository::class, null, null), get(RateModelMapper::class, null, null)) }
			val interactorFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, ReactionInteractor::class, null, interactorDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(interactorFactory)
			if (isCreatedAtStart()) {
				addEagerInstance(interactorFactory)
			}
			Pair(this, interactorFactory)

			// The caller must pass the ReactionView as the first parameter; elementAt(0,
			// ReactionView::class) reads it.
			val presenterDefinition: DefinitionScope.(ParametersHolder) -> ReactionPresenter = { parameters ->
				val view: ReactionView = parameters.elementAt(0, ReactionView::class)
				ReactionPresenterImpl(get(ReactionInteractor::class, null, null), view)
			}
			// A factory, not a singleton, so each request gets a fresh presenter bound to its own
			// view. It is never made eager, since it needs a view.
			val presenterFactory = FactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, ReactionPresenter::class, null, presenterDefinition, Kind.Factory, emptyList())
			)
			registerFactory(presenterFactory)
			Pair(this, presenterFactory)
		}
	}
}
