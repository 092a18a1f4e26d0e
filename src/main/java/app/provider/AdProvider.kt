/*
 * Exposes the global default Koin instance, fetched anew on every read of config.
 */
package app.provider

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

interface AdProvider {
    val config: Koin
        get() = KoinPlatformTools.defaultContext().get()
}
