package app.comments.di

import comments2.CommentsView
import comments2.ListPresenter
import comments2.UserCommentsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/** A user's comments: its repository and the list presenter, made with the view and the user id. */
private val commentRepositoryModule = module {
    factory { UserCommentsRepository(get(), get(), get(), get()) }
    factory { (view: CommentsView, userId: String?) -> ListPresenter(view, userId, get()) }
}

fun getCommentRepositoryModule(): Module = commentRepositoryModule
