/*
 * Turns notification fragments for blog posts, chat messages, comments and reactions into
 * ActionEntity subclasses. The public functions take the fragment first and pass their arguments,
 * reordered, to private builders; overloads that share a name differ only in parameter count and
 * order. Each builder maps the fragment with the mapper it is given. It returns EmptyActionEntity
 * whenever a value it needs maps to null, so callers always get an ActionEntity.
 */
package app.notification4

import app.feed.action.ActionEntity
import app.feed.action.CommentActionEntity
import app.feed.action.EmptyActionEntity
import app.feed.action.LikeBlogPostActionEntity
import app.feed.action.LikeChatActionEntity
import app.feed.action.LikeCommentActionEntity
import app.feed.action.ReplyChatActionEntity
import app.feed.action.ReplyCommentActionEntity
import app.fragments.BlogPostFragment
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
import app.fragments.ReactFragment
import app.mapper4.MatchRateMapper
import chat.mapper.ChatResponseMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import photo.PhotoDataMapper

/**
 * replyType is stored unchanged in the result; ActionMapper passes the post kind's raw value here.
 */
fun mapBlogPostWithReactions(action: BlogPostFragment?, replyType: String? , reaction: ReactFragment?, blogEntityDataMapper: PhotoDataMapper, reactMapper: MatchRateMapper): ActionEntity = mapBlogPost(replyType, action, reaction, blogEntityDataMapper, reactMapper)

fun mapChatMessageWithReactions(action: ChatMessageFragment?, replyType: String? , reaction: ReactFragment?, chatEntityDataMapper: ChatResponseMapper, reactMapper: MatchRateMapper): ActionEntity = mapChatMessage(replyType, action, reaction, chatEntityDataMapper, reactMapper)

/**
 * Resolves to the three-parameter private mapChatMessageBasic, so the result is a
 * ReplyChatActionEntity rather than a like entity.
 */
fun mapChatMessage(action: ChatMessageFragment?, replyType: String? , chatEntityDataMapper: ChatResponseMapper): ActionEntity = mapChatMessageBasic(replyType, action, chatEntityDataMapper)

fun mapCommentWithReactions(action: CommentFragment?, replyType: String? , reaction: ReactFragment?, commentEntityDataMapper: CommentWithParentEntityDataMapper, reactMapper: MatchRateMapper): ActionEntity = mapComment(replyType, action, reaction, commentEntityDataMapper, reactMapper)

/**
 * Yields a ReplyCommentActionEntity through the private three-parameter mapCommentBasic, not a
 * plain CommentActionEntity.
 */
fun mapComment(action: CommentFragment?, replyType: String? , commentEntityDataMapper: CommentWithParentEntityDataMapper): ActionEntity = mapCommentBasic(replyType, action, commentEntityDataMapper)

/**
 * Although a private overload shares this name, this two-argument version builds a
 * CommentActionEntity with no reply type, through mapCommentBase.
 */
fun mapCommentBasic(action: CommentFragment?, commentEntityDataMapper: CommentWithParentEntityDataMapper): ActionEntity = mapCommentBase(action, commentEntityDataMapper)

/**
 * Builds a LikeBlogPostActionEntity only when both the mapped photo and the mapped reaction are
 * non-null; otherwise it returns EmptyActionEntity.
 */
private fun mapBlogPost(replyType: String? , action: BlogPostFragment?, reaction: ReactFragment?, blogEntityDataMapper: PhotoDataMapper, reactMapper: MatchRateMapper): ActionEntity {
    val photo = blogEntityDataMapper.map(action)
    // The reaction is mapped only after the post maps to a non-null value, so a null post skips
    // reactMapper entirely.
    val reactEntity = photo?.run {
        reactMapper.map(reaction)
    }
    return photo?.run { reactEntity?.run {  LikeBlogPostActionEntity(replyType, photo, reactEntity) } } ?: EmptyActionEntity()
}

/**
 * Same pattern as mapBlogPost, producing a LikeChatActionEntity; a chat that maps while its
 * reaction maps to null still yields EmptyActionEntity.
 */
private fun mapChatMessage(replyType: String? , action: ChatMessageFragment?, reaction: ReactFragment?, chatEntityDataMapper: ChatResponseMapper, reactMapper: MatchRateMapper): ActionEntity {
    val chat = chatEntityDataMapper.map(action)
    val reactEntity = chat?.run {
        reactMapper.map(reaction)
    }
    return chat?.run { reactEntity?.run {  LikeChatActionEntity(replyType, chat, reactEntity) } } ?: EmptyActionEntity()
}

private fun mapChatMessageBasic(replyType: String? , action: ChatMessageFragment?, chatEntityDataMapper: ChatResponseMapper): ActionEntity {
    val chat = chatEntityDataMapper.map(action)
    return chat?.run { ReplyChatActionEntity(replyType, chat) } ?: EmptyActionEntity()
}


/**
 * Same two-step null check as mapBlogPost, ending in a LikeCommentActionEntity.
 */
private fun mapComment(replyType: String? , action: CommentFragment?, reaction: ReactFragment?, commentMapper: CommentWithParentEntityDataMapper, reactMapper: MatchRateMapper): ActionEntity {
    val comment = commentMapper.map(action)
    val reactEntity = comment?.run {
        reactMapper.map(reaction)
    }
    return comment?.run { reactEntity?.run {  LikeCommentActionEntity(replyType, comment, reactEntity) } } ?: EmptyActionEntity()
}

/**
 * The only builder that drops replyType; the resulting CommentActionEntity carries just the mapped
 * comment.
 */
private fun mapCommentBase(action: CommentFragment?, commentEntityDataMapper: CommentWithParentEntityDataMapper): ActionEntity {
    val comment = commentEntityDataMapper.map(action)
    return comment?.run { CommentActionEntity(comment) } ?: EmptyActionEntity()
}

private fun mapCommentBasic(replyType: String? , action: CommentFragment?, commentEntityDataMapper: CommentWithParentEntityDataMapper): ActionEntity {
    val comment = commentEntityDataMapper.map(action)
    return comment?.run { ReplyCommentActionEntity(replyType, comment) } ?: EmptyActionEntity()
}
