package di.modules

import app.mapper3.ProfileMapper
import app.mapper4.MatchRateMapper
import app.mapper4.RateModelMapper
import app.mapper4.UserEntityMapper
import app.mapper4.UserInfoMapper
import org.koin.core.module.Module

internal object AppModulesDefinition {
	// Registers each singleton; Koin creates it eagerly only when the module is flagged to create at start.
	internal fun define(module: Module) {
		module.run {
			// The lambda runs only when the instance is created, so UserEntityMapper may be
			// registered after this.
			single<RateModelMapper> { RateModelMapper(get<UserEntityMapper>()) }

			single<UserEntityMapper> { UserEntityMapper() }

			single<MatchRateMapper> { MatchRateMapper(get<UserInfoMapper>(), get<ProfileMapper>()) }

			// UserInfoMapper is registered after MatchRateMapper, which is fine because the
			// dependency is resolved lazily.
			single<UserInfoMapper> { UserInfoMapper() }

			// MatchRateMapper's ProfileMapper is bound nowhere else.
			single { ProfileMapper() }
		}
	}
}
