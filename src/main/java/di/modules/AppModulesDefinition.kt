package di.modules

import app.mapper3.ProfileMapper
import app.mapper4.MatchRateMapper
import app.mapper4.RateModelMapper
import app.mapper4.UserEntityMapper
import app.mapper4.UserInfoMapper
import definition.BeanDefinition
import definition.Kind
import instance.SingleFactoryHolder
import module.Module
import parameter.ParametersHolder
import registry.ScopeRegistry
import scope.DefinitionScope

internal object AppModulesDefinition {
	// Registers each singleton and marks it for eager creation when the module asks for it.
	internal fun define(module: Module) {
		module.run {
			// The lambda runs only when the instance is created, so UserEntityMapper may be
			// registered after this.
			val rateModelDefinition: DefinitionScope.(ParametersHolder) -> RateModelMapper =
				{ RateModelMapper(get(UserEntityMapper::class, null, null)) }
			val rateModelFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, RateModelMapper::class, null, rateModelDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(rateModelFactory)
			// Eager creation applies only when the module itself is flagged to create at start.
			if (isCreatedAtStart()) {
				addEagerInstance(rateModelFactory)
			}
			Pair(this, rateModelFactory)

			val userEntityDefinition: DefinitionScope.(ParametersHolder) -> UserEntityMapper =
				{ UserEntityMapper() }
			val userEntityFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, UserEntityMapper::class, null, userEntityDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(userEntityFactory)
			if (isCreatedAtStart()) {
				addEagerInstance(userEntityFactory)
			}
			Pair(this, userEntityFactory)

			val matchRateDefinition: DefinitionScope.(ParametersHolder) -> MatchRateMapper =
				{ MatchRateMapper(get(UserInfoMapper::class, null, null), get(ProfileMapper::class, null, null)) }
			val matchRateFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, MatchRateMapper::class, null, matchRateDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(matchRateFactory)
			if (isCreatedAtStart()) {
				addEagerInstance(matchRateFactory)
			}
			Pair(this, matchRateFactory)

			// UserInfoMapper is registered after MatchRateMapper, which is fine because the
			// dependency is resolved lazily.
			val userInfoDefinition: DefinitionScope.(ParametersHolder) -> UserInfoMapper =
				{ UserInfoMapper() }
			val userInfoFactory = SingleFactoryHolder(
				BeanDefinition(ScopeRegistry.rootScopeQualifier, UserInfoMapper::class, null, userInfoDefinition, Kind.Singleton, emptyList())
			)
			registerFactory(userInfoFactory)
			if (isCreatedAtStart()) {
				addEagerInstance(userInfoFactory)
			}
			Pair(this, userInfoFactory)
		}
	}
}
