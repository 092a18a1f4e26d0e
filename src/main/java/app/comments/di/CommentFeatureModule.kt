/*
 * Wires the comment feature into Koin: data mappers and the CommentsApi service are shared
 * singletons, while the repository and presenters are built anew on each request. Each get() is
 * resolved by type from the graph, so every constructor argument needs exactly one matching
 * definition.
 */
package app.comments.di

import app.comments.CommentPresenter
import app.comments.CommentListPresenter
import app.comments.CommentRepository
import app.comments.CommentServiceImpl
import app.comments.CommentsApi
import app.comments.CommentsView
import comment.data.mapper.CommentChildListEntityDataMapper
import comment.data.mapper.CommentEntityDataMapper
import comment.data.mapper.CommentModelDataMapper
import comment.data.mapper.CommentPageEntityDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.PageInfoDataMapper
import comment.data.mapper.ProfileEntityDataMapper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val commentModule = module {
    // A factory gives each injection site its own repository built from seven resolved
    // dependencies.
    factory { CommentRepository(get(), get(), get(), get(), get(), get(), get()) }

    single { CommentChildListEntityDataMapper(get(), get()) }

    single { CommentWithParentEntityDataMapper(get(), get()) }

    single { CommentPageEntityDataMapper(get(), get()) }

    single { CommentEntityDataMapper(get()) }

    single { ProfileEntityDataMapper(get()) }

    single { PageInfoDataMapper() }

    single { CommentModelDataMapper(get(), get()) }

    single<CommentsApi> { CommentServiceImpl(get(), get(), get(), get(), get()) }

    // Callers must pass parametersOf(view, objectType, newsId, userAuthorized) in this order,
    // since the lambda destructures parameters by position; a missing or mistyped value fails at
    // resolution time.
    factory<CommentListPresenter> { (view: CommentsView,
                  objectType: ObjectType,
                  newsId: String,
                  userAuthorized: UserAuthorizedModel) ->
        CommentPresenter(get(), view, objectType, newsId, userAuthorized)
    }
}

fun getCommentModule(): Module = commentModule
