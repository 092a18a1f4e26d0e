package app.chat.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The More screen's support items build their intents themselves, so this binds nothing.
 */
object SupportModule {
    fun getModule(): Module = module { }
}
