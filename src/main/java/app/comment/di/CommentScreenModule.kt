package app.comment.di

import app.mapper3.UserFragmentMapper
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import comment.data.mapper.ChildCommentModelDataMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the comment screens need beside the comment module and no module they load binds: the
 * reply and author mappers the comment models are built with, and the ban presenter with its
 * screen.
 */
val commentScreenModule: Module = module {
    factory { UserFragmentMapper() }
    factory { ChildCommentModelDataMapper(get()) }
    factory { (view: BanUserView) -> BanUserPresenter(view, get()) }
}
