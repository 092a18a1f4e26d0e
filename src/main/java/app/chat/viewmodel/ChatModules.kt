package app.chat.viewmodel

import org.koin.core.module.Module

/** The chat router's module under the name the screens load it by. */
fun getChatModule(): Module = chatModule
