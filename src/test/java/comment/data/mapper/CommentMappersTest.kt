/*
 * Parses a hand-written GetCommentPrevList response with the generated CommentPrevListQuery and
 * maps it in two stages. toEntity reads the commentListFragment into a page entity holding
 * comments, their child threads and page info. toModel turns each comment entity into a
 * CommentModel with its replies as ChildCommentModels. The assertions cover text, author, type,
 * time, parent object, replies and paging. They also cover a comment whose parentObject and
 * childThread are null.
 */
package comment.data.mapper

import api.graphql.ObjectClass
import app.comments2.CommentPrevListQuery
import app.mapper3.ProfileMapper
import app.mapper3.UserFragmentMapper
import com.apollographql.apollo.api.Input
import etalon.sports.ru.ObjectType
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A comment page from the GetCommentPrevList response, through entity and model, as the comment list shows it. */
class CommentMappersTest {
    /**
     * Nesting mirrors the response: comments with parents use ProfileMapper for users, and their
     * child lists use CommentEntityDataMapper per reply. PageInfoDataMapper serves both the child
     * lists and the outer page.
     */
    private val toEntity = CommentPageEntityDataMapper(
        CommentWithParentEntityDataMapper(
            ProfileMapper(),
            CommentChildListEntityDataMapper(CommentEntityDataMapper(ProfileMapper()), PageInfoDataMapper())
        ),
        PageInfoDataMapper()
    )
    /**
     * Replies and top-level comments each map their users with their own UserFragmentMapper.
     */
    private val toModel = CommentModelDataMapper(ChildCommentModelDataMapper(UserFragmentMapper()), UserFragmentMapper())

    /**
     * Builds one user as JSON, with the avatar URL built from the id.
     */
    private fun user(id: String, name: String) = """{"__typename":"user","id":"$id","name":"$name",
        "avatar":{"__typename":"picture","main":"https://img.example/$id.png"},"roles":[],
        "daysRegistered":5,"banned":null,"bio":null,"rating":{"__typename":"rating","rating":"1","position":"9"},"location":null}"""

    /**
     * One top-level comment on news n1 by Ann. parent and childThread are spliced in as raw JSON
     * text, so a caller passes "null" to leave them empty.
     */
    private fun comment(id: String, text: String, parent: String, childThread: String) = """{"__typename":"Comment","id":"$id",
        "objectId":"n1","objectClass":"NEWS","ctime":"1700000100","text":"$text","likesCount":4,"parentObject":$parent,
        "user":${user("u1", "Ann")},"userReaction":"NONE","isEdited":false,"isDeleted":false,"threadCommentsCount":1,
        "threadId":"t-$id","parentComment":null,"childThread":$childThread}"""

    /**
     * c2 is Ben's edited reply. Its parentComment points at c1 and its threadId matches c1's
     * thread. It carries no parentObject, childThread or threadCommentsCount fields.
     */
    private val reply = """{"__typename":"Comment","id":"c2","objectId":"n1","objectClass":"NEWS","ctime":"1700000200",
        "text":"Agreed","likesCount":0,"user":${user("u2", "Ben")},"userReaction":"NONE","isEdited":true,"isDeleted":false,
        "threadId":"t-c1","parentComment":{"__typename":"Comment","id":"c1"}}"""

    /**
     * c1 has news n1 as parent object and c2 as its only reply; c3 has neither. pageInfo reports
     * no next page.
     */
    private val response = """{"data":{"comments":{"__typename":"CommentList","list":[
        ${comment("c1", "Great goal", """{"__typename":"NewsMin","id":"n1","title":"Derby report","generatedDescription":"d"}""",
            """{"__typename":"CommentList","list":[$reply],"pageInfo":null}""")},
        ${comment("c3", "Plain", "null", "null")}],
        "pageInfo":{"__typename":"PageInfo","endCursor":"c3","hasNextPage":false}}}}"""

    @Test
    fun commentsShowTextAuthorParentAndReplies() {
        // Only parse is used on the query. No request is made, so the canned response alone
        // decides the result.
        val data = CommentPrevListQuery(ObjectClass.NEWS, "n1", Input.absent(), Input.absent(), Input.absent(), Input.absent())
            .parse(response.encodeUtf8()).data!!
        // The entity mapper takes the fragment view of the comments field rather than the field
        // itself.
        val page = toEntity.mapNonNull(data.comments!!.fragments.commentListFragment)
        val comments = toModel.mapAll(page.list)

        assertEquals(listOf("Great goal", "Plain"), comments.map { it.text })
        val first = comments[0]
        assertEquals("c1", first.commentId)
        // The objectClass string NEWS comes out as ObjectType.NEWS.
        assertEquals(ObjectType.NEWS, first.objectType)
        assertEquals(1700000100L, first.time)
        assertEquals("Ann", first.user.name)
        assertEquals("Derby report", first.parentObject!!.title)
        assertEquals(listOf("Agreed"), first.childComments.map { it.text })
        // parentCommentId is taken from the reply's parentComment id, so it reads c1 here.
        assertEquals("c1", first.childComments[0].parentCommentId)
        assertEquals(true, first.childComments[0].isEdited)
        // A comment without a parent object or thread has neither.
        assertNull(comments[1].parentObject)
        // A null childThread yields an empty reply list rather than null.
        assertEquals(emptyList<String>(), comments[1].childComments.map { it.text })
        assertEquals(false, page.pageInfo!!.hasNextPage)
    }
}
