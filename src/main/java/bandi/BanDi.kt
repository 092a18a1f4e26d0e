package bandi

import org.koin.core.module.Module

/** The article screens' name for the module of the ban presenter (BanUserPresenter). */
val banModule: Module get() = injection.module
