package chatteaser

import chatsocket.ChatSocketPresenter
import chatsocket.ChatSocketView
import org.koin.dsl.module

/** The summary's chat teaser opens the match chat through the chat view model. */
typealias ChatView = app.chat.viewmodel.ChatView

/** The chat teaser's view model and the socket presenter that feeds it live messages. */
val chatTeaserModule = module {
    factory { (view: ChatView) -> app.chat.viewmodel.ChatViewModel(view) }
    factory { (view: ChatSocketView) -> ChatSocketPresenter(view, get()) }
}
