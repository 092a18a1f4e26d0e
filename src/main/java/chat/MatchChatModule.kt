package chat

import org.koin.core.module.Module

/** The match screen's chat teaser: its view model and the socket presenter. */
val matchChatModule: Module get() = chatteaser.chatTeaserModule
