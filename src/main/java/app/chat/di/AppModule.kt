/*
 * Koin module that wires the chat feature. Stateless mappers are factories, rebuilt on each
 * lookup, while the two repositories and two interactors are singles shared by everyone who asks
 * for them. Presenters are factories that take their view as a runtime parameter, so each screen
 * gets its own presenter on top of the shared repositories and interactors. Koin resolves each
 * get() when its owner is first created, so declaration order here does not matter, but a type
 * that no started module defines makes that creation throw.
 */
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
import chat.ConfigSink
import chat.PrivacyAndTermsPresenter
import chat.PrivacyAndTermsView
import chat.mapper.ChatListDomainMapper
import chat.mapper.ChatListResponseMapper
import chat.mapper.ChatListWrapperMapper
import chat.mapper.ChatMapper
import chat.mapper.ChatResponseMapper
import chat.mapper.ChatsMapper
import chat.mapper.ParentChatEntityMapper
import chat.mapper.ParentChatMapper
import app.mapper3.ProfileMapper
import app.mapper3.UserFragmentMapper
import com.apollographql.apollo.ApolloClient
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyView
import ads2.AdSource
import preferences.Preferences
import org.koin.dsl.module

val module = module {
    // The mappers the chat repositories and interactors are built from.
    factory { ProfileMapper() }
    factory { UserFragmentMapper() }
    factory { ParentChatMapper(get()) }
    factory { ChatResponseMapper(get(), get()) }
    factory { ChatsMapper(get()) }
    factory { ChatListWrapperMapper(get()) }
    factory { ChatListResponseMapper(get(), get()) }
    factory { ParentChatEntityMapper(get()) }
    factory { ChatMapper(get(), get()) }
    factory { ChatListDomainMapper(get()) }
    // Single, so every presenter and interactor below works against one ChatRepository instance
    // and whatever state it holds.
    single {
        ChatRepository(
            dao = get<app.chat3.ChatRepository>(),
            apollo = get<ApolloClient>(),
            chatEntityDataMapper = get<ChatResponseMapper>(),
            chatRoomEntityMapper = get<ChatListResponseMapper>()
        )
    }
    // Callers must supply the view through parametersOf, for example inject { parametersOf(this)
    // }; resolving without it throws.
    factory { (view: app.chat.ChatView) ->
        app.chat.ChatPresenter(chatRepository = get<ChatRepository>(), view = view)
    }

    // Registered only under ChatInteractor, so a lookup by ChatInteractorImpl finds nothing; each
    // lookup builds a new interactor over the shared repository.
    factory<ChatInteractor> {
        ChatInteractorImpl(
            repository = get<ChatRepository>(),
            chatMapper = get<ChatMapper>(),
            chatRoomMapper = get<ChatListDomainMapper>(),
            adsInteractor = get<AdSource>()
        )
    }

    // Bound as ConfigSink, so callers ask for ConfigSink with a PrivacyAndTermsView parameter and
    // receive a ChatMessagePresenter.
    factory<ConfigSink> { (view: PrivacyAndTermsView) ->
        ChatMessagePresenter(interactor = get<ChatInteractor>(), view = view)
    }
    factory { (view: PrivacyView) ->
        PrivacyAndTermsPresenter(privacyAndTermsInteractor = get<PrivacyAcceptanceSource>(), view = view)
    }

    single {
        ChatRoomRepository(
            dao = get<app.chat3.ChatRepository>(),
            apolloClient = get<ApolloClient>(),
            chatRoomListEntityMapper = get<ChatListWrapperMapper>(),
            chatRoomEntityMapper = get<ChatListResponseMapper>()
        )
    }

    // Single, so every ChatRoomListPresenter built by the factory below shares one interactor.
    single {
        ChatRoomInteractor(
            chatRoomRepository = get<ChatRoomRepository>(),
            chatRoomMapper = get<ChatListDomainMapper>(),
            mainPreferences = get<Preferences>()
        )
    }

    factory { (view: ChatRoomListView) ->
        ChatRoomListPresenter(interactor = get<ChatRoomInteractor>(), view = view)
    }

    single<app.chat.interactor.ChatRoomMessageInteractor> {
        app.chat.interactor.ChatRoomMessageInteractor(
            chatRoomRepository = get<ChatRoomRepository>(),
            chatRepository = get<ChatRepository>(),
            chatRoomMapper = get<ChatListDomainMapper>(),
            chatMapper = get<ChatMapper>()
        )
    }

    // Each presenter is new, but all of them drive the one shared ChatRoomMessageInteractor.
    factory { (view: ChatView) ->
        ChatPresenter(
            interactor = get<app.chat.interactor.ChatRoomMessageInteractor>(),
            view = view
        )
    }
}
