/*
 * Koin module that wires the chat database: both converters are created fresh on each request and
 * passed into ChatDatabase.create.
 */
package app.chat.di

import app.chat3.ChatMessageListConverter
import app.chat3.ChatRepository
import etalon.sports.ru.chat.data.db.ChatDatabase
import org.koin.dsl.module
import role.RoleListJsonConverter

/**
 * createdAtStart = true builds the singles when Koin starts, so the database and repository exist
 * before first use.
 */
val chatModule = module(createdAtStart = true) {
    factory<RoleListJsonConverter> { RoleListJsonConverter(get()) }
    factory<ChatMessageListConverter> { ChatMessageListConverter(get()) }
    single {
        ChatDatabase.create(
            get(),
            get<ChatMessageListConverter>(),
            get<RoleListJsonConverter>()
        )
    }
    // ChatRepository is taken from the shared ChatDatabase single rather than created separately.
    single<ChatRepository> { get<ChatDatabase>().chatRepository() }
}
