package profile.di

import app.mapper4.MatchRateMapper
import app.mapper4.UserInfoMapper
import app.mapping2.MatchInfoMapper
import app.mapping2.TagMapper
import app.notification4.ActionMapper
import app.notification4.NotificationMapper
import comment.data.mapper.CommentChildListEntityDataMapper
import comment.data.mapper.CommentEntityDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.PageInfoDataMapper
import org.koin.core.module.Module
import org.koin.dsl.module
import photo.PhotoDataMapper
import repository.UserRepository

/**
 * The own profile's data side: the profile repository (current user, profile update, avatar
 * upload, recent events) and the mappers that turn recent events into action entities. The user
 * mappers and ChatResponseMapper come from the app's chat module.
 */
fun profileDataModule(): Module = module {
    factory { MatchInfoMapper() }
    factory { TagMapper() }
    factory { PhotoDataMapper(get(), get(), get()) }
    factory { UserInfoMapper() }
    factory { MatchRateMapper(get(), get()) }
    factory { PageInfoDataMapper() }
    factory { CommentEntityDataMapper(get()) }
    factory { CommentChildListEntityDataMapper(get(), get()) }
    factory { CommentWithParentEntityDataMapper(get(), get()) }
    factory { ActionMapper(get(), get(), get(), get()) }
    factory { NotificationMapper(get()) }
    factory { UserRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
