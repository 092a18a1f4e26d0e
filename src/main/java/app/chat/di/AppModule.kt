package app.chat.di

import app.chat.interactor.ChatInteractor
import app.chat.interactor.ChatInteractorImpl
import app.chat.interactor.ChatRoomInteractor
import app.chat.list.ChatRoomListPresenter
import app.chat.list.ChatRoomListView
import app.chat2.ChatRepository
import app.chat2.ChatRoomRepository
import chat2.ChatPresenter
import chat2.ChatView
import chat.ChatMessagePresenter
import chat.ChatMessagePresenterContract
import chat.PrivacyAndTermsPresenter
import chat.PrivacyAndTermsView
import chat.mapper.ChatListDomainMapper
import chat.mapper.ChatListResponseMapper
import chat.mapper.ChatListWrapperMapper
import chat.mapper.ChatMapper
import chat.mapper.ChatResponseMapper
import e2.b_2
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyView
import ads2.AdSource
import preferences.Preferences
import org.koin.dsl.module

val module = module {
    single {
        // This is app.chat2.ChatRepository. It wraps the app.chat3 type of the same name, so the
        // inner get needs the full name.
        ChatRepository(
            chatRepository = get<app.chat3.ChatRepository>(),
            apolloClient = get<b_2>(),
            chatResponseMapper = get<ChatResponseMapper>(),
            chatListResponseMapper = get<ChatListResponseMapper>()
        )
    }
    // Resolves app.chat.ChatPresenter with app.chat.ChatView; the short names ChatPresenter and
    // ChatView here mean the chat2 types. The caller must pass the view as a parameter, or
    // resolution fails.
    factory { (view: app.chat.ChatView) ->
        app.chat.ChatPresenter(chatRepository = get<ChatRepository>(), view = view)
    }

    // Factory, so each ChatMessagePresenter gets its own interactor.
    factory<ChatInteractor> {
        ChatInteractorImpl(
            chatRepository = get<ChatRepository>(),
            chatMapper = get<ChatMapper>(),
            chatListDomainMapper = get<ChatListDomainMapper>(),
            adSource = get<AdSource>()
        )
    }

    // The caller must pass a PrivacyAndTermsView as the first parameter. A value of another type
    // fails resolution.
    factory<ChatMessagePresenterContract> { (view: PrivacyAndTermsView) ->
        ChatMessagePresenter(chatInteractor = get<ChatInteractor>(), view = view)
    }
    factory { (view: PrivacyView) ->
        PrivacyAndTermsPresenter(privacyAcceptanceSource = get<PrivacyAcceptanceSource>(), view = view)
    }

    single {
        ChatRoomRepository(
            chatRepository = get<app.chat3.ChatRepository>(),
            apolloClient = get<b_2>(),
            chatListWrapperMapper = get<ChatListWrapperMapper>(),
            chatListResponseMapper = get<ChatListResponseMapper>()
        )
    }

    // Single, so every ChatRoomListPresenter shares one ChatRoomInteractor and its state.
    single {
        ChatRoomInteractor(
            chatRepository = get<ChatRoomRepository>(),
            chatListDomainMapper = get<ChatListDomainMapper>(),
            preferences = get<Preferences>()
        )
    }

    factory { (view: ChatRoomListView) ->
        ChatRoomListPresenter(chatInteractor = get<ChatRoomInteractor>(), view = view)
    }

    single<app.chat.interactor.ChatRoomMessageInteractor> {
        app.chat.interactor.ChatRoomMessageInteractor(
            chatRoomRepository = get<ChatRoomRepository>(),
            chatRepository = get<ChatRepository>(),
            chatListDomainMapper = get<ChatListDomainMapper>(),
            chatMapper = get<ChatMapper>()
        )
    }

    factory { (view: ChatView) ->
        ChatPresenter(
            chatMessageInteractor = get<app.chat.interactor.ChatRoomMessageInteractor>(),
            view = view
        )
    }
}
