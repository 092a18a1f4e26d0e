package statisticdi

import org.koin.dsl.module

/** The statistics tab binds nothing of its own: its presenter comes with matchdi.diModule. */
val statisticModule = module { }
