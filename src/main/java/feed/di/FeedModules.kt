package feed.di

import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import di4.appModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** The feed's content mappers (blog posts, comments) that the profile's events and posts are read with. */
fun feedModule(): Module = module {
    includes(appModule)
    single { ChildCommentModelDataMapper(get()) }
    single { CommentModelDataMapper(get(), get()) }
}
