package settings

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loaded by the sign-in screens beside app.di8.bookmakerModule, which already binds their
 * presenter, gateway and repository; nothing else is needed here yet.
 */
object AuthUiModule {
    fun module(): Module = module { }
}
