package di.modules

import dsl.ModuleBuilder
import module.Module

object AppModules {
	/**
	 * Built once, when the object is first used; every getModule call returns this same module.
	 */
	private val module: Module = ModuleBuilder.buildModule(definition = AppModulesDefinition::define)

	@JvmStatic
	fun getModule(): Module = module
}
