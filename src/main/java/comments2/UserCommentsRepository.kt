/*
 * Loads a page of a user's comments through Apollo as an Rx Single. Each message, whether a
 * comment or a chat message, is turned into a CommentEntity by one of two mappers and then into a
 * CommentModel. getUserComments runs the query and validates the response, and toEntity chooses
 * the mapper for each message.
 */
package comments2

import app.comments2.UserCommentsQuery
import app.fragments.ChatMessageFragment
import app.fragments.CommentFragment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import comment.data.mapper.CommentModelDataMapper
import comment.data.mapper.CommentWithParentEntityDataMapper
import comment.data.mapper.ProfileEntityDataMapper
import comments.entity.CommentEntity
import comments.entity.toCommentEntity
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.validate
import io.reactivex.Single

/**
 * One page of a user's comments and chat messages (UserCommentsQuery), newest first as the
 * server sends them; chat messages come as comments on their chat room.
 */
class UserCommentsRepository(
    private val apollo: ApolloClient,
    private val commentEntityMapper: CommentWithParentEntityDataMapper,
    private val chatMessageMapper: ProfileEntityDataMapper,
    private val commentModelMapper: CommentModelDataMapper
) {

    /**
     * singleOrError turns the query's stream into a Single, which fails unless exactly one
     * response is emitted. The page and pageSize values are passed into the query unchanged.
     */
    fun getUserComments(userId: String, page: Int, pageSize: Int): Single<List<CommentModel>> =
        apollo.rxQuery(UserCommentsQuery(userId, page, pageSize)).singleOrError()
            .map { response ->
                response.validate()
                // Null data, null query parts or a null list give an empty page. mapNotNull drops
                // any message whose entity comes back null.
                response.data?.commentQueries?.userComments?.messages.orEmpty().mapNotNull { message ->
                    toEntity(
                        message?.asComment?.fragments?.commentFragment,
                        message?.asChatMessage?.fragments?.chatMessageFragment
                    )?.let(commentModelMapper::map)
                }
            }

    private fun toEntity(comment: CommentFragment?, chatMessage: ChatMessageFragment?): CommentEntity? {
        // A comment fragment takes precedence over a chat message fragment.
        if (comment != null) return commentEntityMapper.map(comment)
        return chatMessageMapper.map(chatMessage)?.toCommentEntity()
    }
}
