/*
 * Builds GraphQL request strings for blog posts with the Query DSL: a paginated list query sorted
 * newest-first, and a delete mutation. Each public builder renders a Query tree whose innermost
 * field takes a selection lambda. The list's lambda adds the full post field set through
 * applyBlogPostFields. That method calls private add helpers, which nest further selection lambdas
 * for author, photo, tags, description, body and comments. Union-typed values are picked with
 * inline fragments, and comment fields come from CommentFragments. The object keeps no mutable
 * state, so the builders can be called in any order.
 */
package app.blogposts

import app.comments.CommentSort
import graphql.CommentFragments
import query.Query
import query.Query.Builder as FieldBuilder

object BlogPostQuery {

    /**
     * NEWEST is the value buildBlogPostListQuery sends as the list's sort entry.
     */
    enum class SortOrder { NEWEST, TOP_N }

    /**
     * The delete mutation's result selects only the id.
     */
    private val DeleteBlogPostIdSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("id")
    }

    /**
     * Puts the post fields under the list field of blogPostList. BlogPostFieldsSelection is
     * declared below, but the lambda reads it only when it runs, after the object is initialised,
     * so declaration order does not matter.
     */
    private val BlogPostListItemsSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field(
            "list",
            selections = BlogPostFieldsSelection,
        )
    }

    /**
     * Adapts applyBlogPostFields to the (FieldBuilder) -> Unit shape that the selections parameter
     * expects.
     */
    private val BlogPostFieldsSelection: (FieldBuilder) -> Unit = { builder ->
        applyBlogPostFields(builder)
    }

    /** Adds every field of a blog post to the selection. */
    fun applyBlogPostFields(builder: FieldBuilder) {
        // Fields are emitted in the order of these calls. Each add helper contributes one field
        // that carries its own nested selection.
        builder.field("id")
        builder.field("title")
        addStructuredDescription(builder)
        builder.field("publicationTime")
        addAuthor(builder)
        addPhoto(builder)
        addTags(builder)
        addStructuredBody(builder)
        // This embeds comment threads in every post of a list result, so the limits set below
        // bound how much each post carries.
        addTopLevelComments(builder)
        builder.field("commentsCount")
        builder.field("likesCount")
        builder.field("userReaction")
        builder.field("url")
        builder.field("status")
    }

    private fun addAuthor(builder: FieldBuilder) {
        builder.field("author", selections = AuthorSelection)
    }

    /**
     * Author fields. Roles, avatar and banned each nest their own selection.
     */
    private val AuthorSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("id")
        builder.field("name")
        builder.field("roles", selections = AuthorRolesSelection)
        builder.field("avatar", selections = AuthorAvatarSelection)
        builder.field("banned", selections = AuthorBannedSelection)
    }

    private val AuthorRolesSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("ID")
    }

    private val AuthorAvatarSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("main")
    }

    /**
     * The ban entry is a type plus a value whose shape depends on the kind of ban.
     */
    private val AuthorBannedSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("type")
        builder.field("value", selections = BanValueSelection)
    }

    /**
     * These names are GraphQL inline fragments. until is read only when the value is a
     * TemporaryUserBan, and type only when it is a PermanentUserBan.
     */
    private val BanValueSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("... on TemporaryUserBan", selections = TemporaryBanSelection)
        builder.field("... on PermanentUserBan", selections = PermanentBanSelection)
    }

    private val TemporaryBanSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("until")
    }

    private val PermanentBanSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("type")
    }

    private fun addPhoto(builder: FieldBuilder) {
        builder.field("photo", selections = PhotoSelection)
    }

    private val PhotoSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("main")
        builder.field("metaInfo", selections = PhotoMetaInfoSelection)
    }

    private val PhotoMetaInfoSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("width")
        builder.field("height")
    }

    private fun addStructuredBody(builder: FieldBuilder) {
        builder.field("structuredBody", selections = StructuredBodySelection)
    }

    /**
     * The body is selected three ways: its type, its raw form and a structured value of blocks.
     */
    private val StructuredBodySelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("type")
        builder.field("raw")
        builder.field("value", selections = StructuredBodyBlocksSelection)
    }

    /**
     * There is one inline fragment per body block type, each taking its fields from a FieldSets
     * entry. A block of a type not listed here comes back with none of these fields.
     */
    private val StructuredBodyBlocksSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("... on Poll", selections = FieldSets.poll)
        builder.field("... on BodyAd", selections = FieldSets.imageSize)
        builder.field("... on BodyList", selections = FieldSets.listBlock)
        builder.field("... on BodyParagraph", selections = FieldSets.contentBlocks)
        builder.field("... on BodySubtitle", selections = FieldSets.heading)
        builder.field("... on BodyImage", selections = FieldSets.imageWithText)
        builder.field("... on BodyTwitter", selections = FieldSets.link)
        builder.field("... on BodyInstagram", selections = FieldSets.url)
        builder.field("... on BodyIframe", selections = FieldSets.image)
        builder.field("... on BodyYoutube", selections = FieldSets.sizedImage)
        builder.field("... on BodyLinkedImage", selections = FieldSets.linkImage)
    }

    private fun addStructuredDescription(builder: FieldBuilder) {
        builder.field("structuredDescription", selections = StructuredDescriptionSelection)
    }

    private val StructuredDescriptionSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("type")
        builder.field("raw")
        builder.field("value", selections = StructuredDescriptionBlocksSelection)
    }

    /**
     * The description accepts fewer block kinds than the body: only Poll, BodyList and
     * BodyParagraph are selected.
     */
    private val StructuredDescriptionBlocksSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("... on Poll", selections = FieldSets.poll)
        builder.field("... on BodyList", selections = FieldSets.listBlock)
        builder.field("... on BodyParagraph", selections = FieldSets.contentBlocks)
    }

    private fun addTags(builder: FieldBuilder) {
        builder.field("tags", selections = TagsSelection)
    }

    private val TagsSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("id")
        builder.field("title")
        builder.field("object", selections = TagObjectSelection)
    }

    private val TagObjectSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("type")
        builder.field("value", selections = TagObjectStatSelection)
    }

    /**
     * A tag's linked object is selected per stat type through inline fragments.
     */
    private val TagObjectStatSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("... on statPlayer", selections = FieldSets.author)
        builder.field("... on statTeam", selections = FieldSets.brand)
        builder.field("... on statTournament", selections = FieldSets.organization)
    }

    private fun addTopLevelComments(builder: FieldBuilder) {
        // Asks for topLevelComments with limit 5 and sort CommentSort.BEST. Raising the limit
        // enlarges every post in a list response.
        builder.field(
            fieldName = "topLevelComments",
            headers = mapOf(
                "limit" to 5,
                "sort" to CommentSort.BEST,
            ),
            selections = TopLevelCommentsSelection,
        )
    }

    private val TopLevelCommentsSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("list", selections = CommentNodeSelection)
    }

    // Each top-level comment also carries the first reply of its thread.
    private val CommentNodeSelection: (FieldBuilder) -> Unit = { builder ->
        CommentFragments.addCommentFields(builder)
        builder.field("threadCommentsCount")
        builder.field(
            fieldName = "childThread",
            headers = mapOf(
                "limit" to 1,
                "sort" to CommentSort.BEST,
            ),
            selections = ChildThreadSelection,
        )
    }

    /**
     * Replies sit under list, mirroring the list wrapper of topLevelComments.
     */
    private val ChildThreadSelection: (FieldBuilder) -> Unit = { builder ->
        builder.field("list", selections = ChildThreadNodeSelection)
    }

    /**
     * Unlike top-level nodes, replies add threadId and the parent-comment field but request no
     * childThread, so nesting stops after one level of replies.
     */
    private val ChildThreadNodeSelection: (FieldBuilder) -> Unit = { builder ->
        CommentFragments.addCommentFields(builder)
        builder.field("threadId")
        CommentFragments.addParentCommentField(builder)
    }

    /**
     * Renders blogpostMutations.delete with the id in its headers map; the response selects only
     * the deleted post's id.
     */
    fun buildDeleteMutation(blogPostId: String): String {
        return Query {
            mutation {
                field("blogpostMutations") {
                    field(
                        "delete",
                        headers = mapOf("id" to blogPostId),
                        selections = DeleteBlogPostIdSelection,
                    )
                }
            }
        }.render()
    }

    /**
     * Renders blogpostQueries.blogPostList with a nested pagination map and sort NEWEST.
     * currentPage and pageSize pass through unchanged, so (2, 20) sends currentPage 2 and pageSize
     * 20.
     */
    fun buildBlogPostListQuery(currentPage: Int, pageSize: Int): String {
        return Query {
            query {
                field("blogpostQueries") {
                    field(
                        "blogPostList",
                        headers = mapOf(
                            "pagination" to mapOf(
                                "currentPage" to currentPage,
                                "pageSize" to pageSize,
                            ),
                            "sort" to SortOrder.NEWEST,
                        ),
                        selections = BlogPostListItemsSelection,
                    )
                }
            }
        }.render()
    }
}
