package comments.entity

import etalon.sports.ru.ObjectType

/** A chat message as a comment on its chat room: no thread and no replies of its own. */
fun EditedCommentChatEntity.toCommentEntity() = CommentEntity(
    id = id,
    newsId = chatId,
    objectType = ObjectType.CHAT,
    time = time,
    text = text,
    likesCount = likesCount,
    user = user,
    inputChildCommentList = null,
    threadId = null,
    threadCommentsCount = 0,
    userReaction = userReaction,
    isEdited = isEdited,
    isDeleted = isDeleted
)
