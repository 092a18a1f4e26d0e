package app.chat.domain.di

import app.chat.di.chatModule
import org.koin.core.module.Module

/**
 * The chat storage module, under the name the More screen loads it by.
 */
object ChatModule {
    fun getModule(): Module = chatModule
}
