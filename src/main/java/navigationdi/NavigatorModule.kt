/*
 * Registers with Koin a Navigator factory that builds a new delegate on each get. That delegate
 * reuses the injected IntentFactory.
 */
package navigationdi

import app.navigation.IntentFactory
import base.Navigator
import org.koin.dsl.module

/** A match opens through the app's IntentFactory. */
val navigatorModule = module {
    factory<Navigator> {
        val intentFactory: IntentFactory = get()
        object : Navigator {
            // Only matchId reaches the intent. The season, home and away ids are ignored.
            override fun matchIntent(matchId: String, seasonId: String?, homeId: String?, awayId: String?) =
                intentFactory.getMatchIntent(matchId)
        }
    }
}
