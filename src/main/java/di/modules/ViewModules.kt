/*
 * Builds the reaction Koin module once, and every call returns that same instance.
 */
package di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModules {
	private val module: Module = module(moduleDeclaration = ViewModulesDefinition::define)

	@JvmStatic
	fun getModule(): Module = module
}
