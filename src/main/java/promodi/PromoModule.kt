package promodi

import org.koin.dsl.module

/** The summary's promotions bind nothing of their own: the ad source comes with matchdi.diModule. */
val promoModule = module { }
