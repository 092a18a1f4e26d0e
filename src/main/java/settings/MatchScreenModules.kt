package settings

import org.koin.dsl.module

/** The match screen's own beans: none beyond the match modules it loads with this one. */
val diModules = module { }
