package di.modules

import dsl.ModuleBuilder
import module.Module

object ViewModules {
	private val module: Module = ModuleBuilder.buildModule(definition = ViewModulesDefinition::define)

	@JvmStatic
	fun getModule(): Module = module
}
