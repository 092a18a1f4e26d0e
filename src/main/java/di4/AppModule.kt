/*
 * Registers the content and comment mappers as Koin singletons, so each is built once, on first
 * request, and shared by every class that needs it. Each get() finds a definition by the parameter
 * type the compiler infers, so no names are used in the wiring.
 */
package di4

import app.content.mapper.ArticleBodyMapper
import app.content.mapper.AttachmentMapper
import app.content.mapper.BadgeMapper
import app.content.mapper.BlockMapper
import app.content.mapper.BlockMapper2
import app.content.mapper.ContentBlockMapper
import app.content.mapper.UnknownMapper
import app.content.mapper.DugoutMapper
import app.content.mapper.IdMapper
import app.content.mapper.DimensionMapper
import app.content.mapper.InfoMapper
import app.content.mapper.ItemMapper
import app.content.mapper.LinkMapper
import app.content.mapper.LogoMapper
import app.content.mapper.MediaMapper
import app.content.mapper.PhotoDtoMapper
import app.content.mapper.PhotoMapper
import app.content.mapper.PhotoMapper2
import app.content.mapper.PlayerMapper
import app.content.mapper.PollMapper
import app.content.mapper.PostMapper
import app.content.mapper.RefMapper
import app.content.mapper.ResultMapper
import app.content.mapper.StatMapper
import app.content.mapper.SubtitleMapper
import app.content.mapper.TagMapper
import app.content.mapper.TeamMapper
import app.content.mapper.TopicMapper
import app.content.mapper.TournamentMapper
import app.content.mapper.VoteInfoMapper
import app.mapper3.UserFragmentMapper
import comment.data.mapper.CommentModelDataMapper
import org.koin.dsl.module

/**
 * Definitions are created lazily, so the order of the single blocks does not matter. PhotoMapper,
 * declared last, is still found for TopicMapper because lookup only happens when TopicMapper is
 * first created.
 */
val appModule = module {
    single {
        PostMapper(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single { PhotoDtoMapper() }
    single {
        TagMapper(
            get(),
            get(),
            get(),
        )
    }
    single { PlayerMapper(get()) }
    single { TeamMapper(get()) }
    single { TournamentMapper(get()) }
    single { LogoMapper() }
    single { DugoutMapper() }
    single {
        // Each of the thirteen get() calls resolves by its own parameter type. Reordering
        // ArticleBodyMapper's parameters needs no change here, but adding one with an undeclared
        // type makes creation fail at first use.
        ArticleBodyMapper(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single { PhotoMapper2(get()) }
    single { DimensionMapper() }
    single { BlockMapper(get()) }
    single { BlockMapper2(get()) }
    single {
        ContentBlockMapper(
            get(),
            get(),
            get(),
        )
    }
    single { LinkMapper(get()) }
    single { StatMapper() }
    single { MediaMapper(get()) }
    single { BadgeMapper() }
    single { UnknownMapper() }
    single { SubtitleMapper() }
    single { InfoMapper() }
    single { ResultMapper() }
    single { RefMapper() }
    single { IdMapper() }
    single {
        PollMapper(
            get(),
            get(),
        )
    }
    single { ItemMapper() }
    single { VoteInfoMapper(get()) }
    single { AttachmentMapper() }
    single {
        // Dependencies are resolved in this order, the second TagMapper last.
        val photoMapper: PhotoMapper = get()
        // Typed locals let the resolution order differ from the argument order TopicMapper takes.
        val tagMapper: TagMapper = get()
        val articleBodyMapper: ArticleBodyMapper = get()
        val commentMapper: CommentModelDataMapper = get()
        val userMapper: UserFragmentMapper = get()
        // TagMapper is a single, so this returns the same instance as tagMapper above, and both
        // TopicMapper parameters share one object.
        val relatedTagMapper: TagMapper = get()
        TopicMapper(
            photoMapper,
            tagMapper,
            articleBodyMapper,
            relatedTagMapper,
            commentMapper,
            userMapper,
        )
    }
    // PhotoMapper is a distinct type from PhotoMapper2 and PhotoDtoMapper, so only a get() typed
    // as PhotoMapper receives this instance.
    single { PhotoMapper() }
}
