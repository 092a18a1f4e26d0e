package newsdi

import org.koin.core.module.Module
import ql.CareerModuleHolder

/** The news screens' name for the module of the news repository and the news view models. */
val newsModule: Module get() = CareerModuleHolder.module
