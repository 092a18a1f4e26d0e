/*
 * Builds the mapper Koin module once, and every call returns that same instance.
 */
package di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
	private val module: Module = module(moduleDeclaration = AppModulesDefinition::define)

	@JvmStatic
	fun getModule(): Module = module
}
