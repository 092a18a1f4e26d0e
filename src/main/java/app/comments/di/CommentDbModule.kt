/*
 * Registers the comment database with Koin: the database and its DAO are singletons created
 * eagerly at Koin start, while the role converter is rebuilt per request.
 */
package app.comments.di

import role.RoleListJsonConverter
import app.comment.db.CommentsApi
import etalon.sports.ru.comment.db.CommentDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

private val commentDbModule = module(createdAtStart = true) {
    fun provideCommentDao(database: CommentDatabase): CommentsApi {
        return database.commentDao()
    }

    factory { RoleListJsonConverter(get()) }
    single {
        CommentDatabase.build(get(), get())
    }
    // The DAO comes from the single database instance, so every injected CommentsApi shares one
    // database.
    single { provideCommentDao(get()) }
}

fun getCommentDbModule(): Module = commentDbModule
