package app.comments.di

import app.mapper3.UserFragmentMapper
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import comments2.CommentsView
import comments2.ListPresenter
import comments2.UserCommentsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A user's comments: its repository and the list presenter, made with the view and the user id.
 * The comment model mapper is built here with its reply and author mappers, which the comment
 * module leaves to the screen.
 */
private val commentRepositoryModule = module {
    factory {
        val users = UserFragmentMapper()
        UserCommentsRepository(get(), get(), get(), CommentModelDataMapper(ChildCommentModelDataMapper(users), users))
    }
    factory { (view: CommentsView, userId: String?) -> ListPresenter(view, userId, get()) }
}

fun getCommentRepositoryModule(): Module = commentRepositoryModule
