package app.chat.viewmodel

import org.koin.dsl.module

/**
 * factory builds a new view model on each request, bound to the supplied view.
 */
val chatModule = module {
    // The view is passed in as the first definition parameter
    factory { (view: ChatView) ->
        ChatViewModel(view = view)
    }
}
