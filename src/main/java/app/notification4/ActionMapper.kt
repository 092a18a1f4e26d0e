/*
 * Chooses which ActionEntity a notification action becomes by testing its variants in a fixed
 * order: comment action, then reaction action, then reply action. Each variant hands off to the
 * top-level functions in ActionEntityMapper, together with the matching injected data mapper. An
 * action that matches no variant, or a reply whose message cannot be mapped, ends as
 * EmptyActionEntity.
 */
package app.notification4

import api.graphql.PostKind
import app.comments2.UserNotificationQuery
import app.feed.action.ActionEntity
import app.feed.action.EmptyActionEntity
import base.BaseDataMapper
import chat.mapper.ChatResponseMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import app.mapper4.MatchRateMapper
import photo.PhotoDataMapper

/**
 * Keeps the injected mappers as fields so that mapEntity can pass them to the mapping functions.
 */
class ActionMapper (commentEntityDataMapper: CommentWithParentEntityDataMapper, chatEntityDataMapper: ChatResponseMapper, blogEntityDataMapper: PhotoDataMapper, reactMapper: MatchRateMapper):BaseDataMapper<UserNotificationQuery.Action, ActionEntity>(){

    private val commentMapper = commentEntityDataMapper
    private val chatMapper = chatEntityDataMapper
    private val blogMapper = blogEntityDataMapper
    private val reactMapper = reactMapper

    override fun mapEntity(action: UserNotificationQuery.Action?): ActionEntity {
        // Each branch gives a non-null result once its variant matches, so a later branch runs
        // only when the earlier variant casts are null.
        return action?.asCommentAction?.run {
            mapCommentBasic(comment?.fragments?.commentFragment, commentMapper)
        } ?: action?.asReactionAction?.run {
            // The post kind selects which object variant is read and is also passed on as
            // replyType; any kind other than the three listed gives EmptyActionEntity.
            val postKind = objectType?.rawValue ?: ""
            val reactFrag = reaction?.fragments?.reactFragment
            when(postKind){
                PostKind.BLOGPOST.rawValue -> mapBlogPostWithReactions(object_?.asBlogPost?.fragments?.blogPostFragment, postKind, reactFrag, blogMapper, reactMapper)
                PostKind.CHAT.rawValue ->  mapChatMessageWithReactions(object_?.asChatMessage1?.fragments?.chatMessageFragment, postKind, reactFrag, chatMapper, reactMapper)
                PostKind.COMMENT.rawValue -> mapCommentWithReactions(object_?.asComment1?.fragments?.commentFragment, postKind, reactFrag, commentMapper, reactMapper)
                else -> EmptyActionEntity()
            }
        } ?: action?.asReplyAction?.run {
           val msg = message
            msg?.let {
                val replyType = messageType?.rawValue ?: ""
                // A message is mapped as a chat when asChatMessage is set, even if asComment is
                // set too. When neither is set, the block yields null and the final fallback
                // returns EmptyActionEntity.
                it.asChatMessage?.let { chat ->
                    mapChatMessage(chat.fragments?.chatMessageFragment, replyType, chatMapper)
                } ?: run {
                    it.asComment?.let { comment ->
                        mapComment(comment.fragments?.commentFragment, replyType, commentMapper)
                    }
                }
            }
        } ?: EmptyActionEntity()
    }

}
