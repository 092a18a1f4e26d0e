/*
 * Builds an Apollo GraphQL query that fetches one page of blog posts for a list of user IDs,
 * sorted newest first, and turns the reply into typed Kotlin objects. The constructor values
 * become request variables through the variables object, and the request body composer combines
 * them with the minified query document and the operation name. Replies go through
 * SimpleOperationResponseParser, which calls responseFieldMapper, and reading then descends from
 * Data to BlogpostQueries, BlogPostList, ListItem and Fragments. Each nested type keeps a
 * companion selections array whose positions are shared by its fromResponse reader and its
 * marshaller writer, so both must index it the same way.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.BlogPostFullFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The nested reader lambdas reuse the parameter name reader and hide the outer one; this
 * suppression keeps those redefinitions from raising warnings.
 */
@Suppress("NAME_SHADOWING")
data class GetBlogPostListByUserIdQuery(
        val userId: Input<List<String>>,
        val page: Int,
        val pageSize: Int
) : Query<GetBlogPostListByUserIdQuery.Data, GetBlogPostListByUserIdQuery.Data, Operation.Variables> {
    /**
     * The field is left out of Java serialization. The object reads userId, page and pageSize from
     * the enclosing query each time it is called, so it holds no copy of them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
                override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // An Input that is not defined leaves the userId key out of the request
                        // entirely. A defined Input with a null value still writes the key,
                        // because the let yields null and writeList receives null.
                        if (userId.defined) {
                            // Each ID goes through the CustomScalar.ID adapter in the writer's
                            // scalar adapters. For listOf("7", "9"), the list writer emits two ID
                            // items in that order.
                            writer.writeList("userId", userId.value?.let { InputFieldWriter.ListWriter { listItemWriter -> it.forEach { listItemWriter.writeCustom(CustomScalar.ID, it) } } })
                        }
                        // page and pageSize are non-null Ints, so they are written every time,
                        // which matches the Int! declarations in the query document.
                        writer.writeInt("page", page)
                        writer.writeInt("pageSize", pageSize)
                    }
                }

                // Builds the same variables as a plain map and follows the same
                // absent-versus-defined rule for userId. The list is stored as given, without
                // going through the ID adapter.
                override fun valueMap(): Map<String, Any?> {
                    val result = mutableMapOf<String, Any?>()
                    if (userId.defined) {
                        result["userId"] = userId.value
                    }
                    result["page"] = page
                    result["pageSize"] = pageSize
                    return result
                }
            }

    /**
     * A fixed identifier for this operation, which OperationRequestBodyComposer can place in the
     * request body alongside or instead of the document text.
     */
    override fun operationId(): String = "0270b51b5c96e748e39d8e4bd708cb0b7a5a7796a756134112316c1808d1dcc4"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Every parse overload ends here: ByteString input is copied into an okio Buffer, and the
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetBlogPostListByUserIdQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetBlogPostListByUserIdQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetBlogPostListByUserIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<GetBlogPostListByUserIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * autoPersist false and withQueryDocument true mean the full document text is always sent with
     * these two overloads.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets callers choose persisted-query mode and whether to include the document, instead of the
     * fixed false and true used above.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * The parser calls this mapper to turn the top-level data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
    }

    /**
     * Data is both the raw and the wrapped result type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The root of the reply; blogpostQueries is nullable because its selection is declared
     * optional.
     */
    data class Data(
            val blogpostQueries: BlogpostQueries?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When blogpostQueries is null, the safe call passes a null marshaller and the
                // field is written as null.
                writer.writeObject(selections[0], blogpostQueries?.marshaller)
            }
        }

        companion object {
            /**
             * The true flag marks the field optional, so a null or missing value reads as null
             * instead of failing.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("blogpostQueries", "blogpostQueries", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): Data = Data(
                    blogpostQueries = reader.readObject(selections[0]) { reader ->
                        BlogpostQueries.fromResponse(reader)
                    }
            )
        }
    }

    /**
     * The container object under the root. It holds the required blogPostList whose arguments
     * carry all three variables.
     */
    data class BlogpostQueries(
            val __typename: String,
            val blogPostList: BlogPostList
    ) {
        /**
         * Each access builds a new marshaller object that writes the fields in selections order.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    writer.writeObject(selections[1], blogPostList.marshaller)
                }
            }

        companion object {
            /**
             * The argument map mirrors the blogPostList arguments in QUERY_DOCUMENT, with each
             * Variable entry resolved by name against the operation variables. With page 2 and
             * pageSize 20, the server is asked for currentPage 2, pageSize 20, filter userIDs from
             * userId, and a sort that is always NEWEST.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("blogPostList", "blogPostList", mapOf<String, Any>(
                            "input" to mapOf<String, Any>(
                                    "pagination" to mapOf<String, Any>(
                                            "pageSize" to mapOf<String, Any>(
                                                    "kind" to "Variable",
                                                    "variableName" to "pageSize"
                                            ),
                                            "currentPage" to mapOf<String, Any>(
                                                    "kind" to "Variable",
                                                    "variableName" to "page"
                                            )
                                    ),
                                    "filter" to mapOf<String, Any>("userIDs" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "userId"
                                    )),
                                    "sort" to "NEWEST"
                            )
                    ), false, null)
            )

            /**
             * Both fields are declared non-optional, so the !! turns a missing __typename or
             * blogPostList into a NullPointerException instead of a partial object.
             */
            fun fromResponse(reader: ResponseReader): BlogpostQueries = BlogpostQueries(
                    __typename = reader.readString(selections[0])!!,
                    blogPostList = reader.readObject(selections[1]) { reader ->
                        BlogPostList.fromResponse(reader)
                    }!!
            )
        }
    }

    /**
     * One page of results as returned for the requested pagination; list keeps the server's order.
     */
    data class BlogPostList(
            val __typename: String,
            val list: List<ListItem>
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    // The lambda's value parameter is nullable by the writer's signature, so a
                    // safe call guards it even though list itself is non-null.
                    writer.writeList(selections[1], list) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller) } }
                }
            }

        companion object {
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("list", "list", null, false, null)
            )

            /**
             * The reader walks the JSON array and reads each element as an object through
             * ListItem.fromResponse. A reply with three posts becomes three ListItems in the same
             * order.
             */
            fun fromResponse(reader: ResponseReader): BlogPostList = BlogPostList(
                    __typename = reader.readString(selections[0])!!,
                    // The list and each of its entries are required
                    list = reader.readList(selections[1]) { reader ->
                        reader.readObject { reader ->
                            ListItem.fromResponse(reader)
                        }
                    }!!.map { it!! }
            )
        }
    }

    /**
     * One post in the page: its own __typename plus the fragment data read from the same JSON
     * object.
     */
    data class ListItem(
            val __typename: String,
            val fragments: Fragments
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    // The fragment marshaller writes into the same writer, so the fragment's
                    // fields end up flat in the list item object rather than nested under a
                    // separate key.
                    fragments.marshaller.marshal(writer)
                }
            }

        // The string form uses the selection's GraphQL name
        override fun toString(): String = "List(__typename=${__typename}, fragments=${fragments})"

        /**
         * Holds the data for the BlogPostFullFragment spread that QUERY_DOCUMENT places on each
         * list entry.
         */
        data class Fragments(
                val blogPostFullFragment: BlogPostFullFragment
        ) {
            val marshaller: ResponseFieldMarshaller
                get() = object : ResponseFieldMarshaller {
                    // writeFragment hands the writer to the fragment's own marshaller, which
                    // writes its fields at the current level.
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(blogPostFullFragment.marshaller)
                    }
                }

            companion object {
                /**
                 * This pseudo-field is what the reader uses to pass the current object on to the
                 * fragment reader.
                 */
                private val selections: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment can return null, and the !! below turns that into a
                 * NullPointerException because every list item must carry the full fragment.
                 */
                fun fromResponse(reader: ResponseReader): Fragments {
                    val blogPostFullFragment = reader.readFragment(selections[0]) { reader ->
                        BlogPostFullFragment.invoke(reader)
                    }
                    return Fragments(
                            blogPostFullFragment = blogPostFullFragment!!
                    )
                }
            }
        }

        /**
         * Only index 0 is read in fromResponse and written by the marshaller.
         */
        companion object {
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is given to Fragments, so the fragment's fields are taken from the
             * list item's own JSON object after __typename.
             */
            fun fromResponse(reader: ResponseReader): ListItem = ListItem(
                    __typename = reader.readString(selections[0])!!,
                    fragments = Fragments.fromResponse(reader)
            )
        }
    }

    /**
     * These values are created once, when the class is first loaded, and every instance shares
     * them.
     */
    companion object {
        /**
         * Minified once at class load. The \$ escapes stop Kotlin from treating the variable names
         * as string templates. The declared types are a nullable list of non-null IDs for userId
         * and required Ints for the paging values. Every fragment reached from
         * BlogPostFullFragment is defined after the query, so edits to the selections above must
         * be matched here.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetBlogPostListByUserId(\$userId: [ID!], \$page: Int!, \$pageSize: Int!) {\n  blogpostQueries {\n    __typename\n    blogPostList(input: {pagination: {pageSize: \$pageSize, currentPage: \$page}, filter: {userIDs: \$userId}, sort: NEWEST}) {\n      __typename\n      list {\n        __typename\n        ...BlogPostFullFragment\n      }\n    }\n  }\n}\nfragment BlogPostFullFragment on BlogPost {\n  __typename\n  id\n  title\n  publicationTime\n  commentsCount\n  likesCount\n  url\n  userReaction\n  status\n  structuredDescription {\n    __typename\n    ...StructuredDescriptionFragment\n  }\n  author {\n    __typename\n    ...UserShortInfoFragment\n  }\n  photo {\n    __typename\n    ... on ResizableImage {\n      main\n      metaInfo {\n        __typename\n        width\n        height\n      }\n    }\n  }\n  tags {\n    __typename\n    ...TagShortInfoFragment\n  }\n  structuredBody {\n    __typename\n    ...StructuredBodyFragment\n  }\n  topLevelComments(limit: 5, sort: BEST) {\n    __typename\n    ...TopLevelCommentsFragment\n  }\n}\nfragment StructuredDescriptionFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n  }\n}\nfragment PollFragment on Poll {\n  __typename\n  id\n  ctime\n  title\n  options {\n    __typename\n    ...PollOptionFragment\n  }\n  voteInfo {\n    __typename\n    votedOption {\n      __typename\n      ...PollOptionFragment\n    }\n  }\n}\nfragment PollOptionFragment on Option {\n  __typename\n  id\n  text\n  votesCount\n  order\n  percents\n}\nfragment BodyListFragment on BodyList {\n  __typename\n  type\n  style\n  items {\n    __typename\n    elements {\n      __typename\n      ...BodyParagraphElementFragment\n    }\n  }\n}\nfragment BodyParagraphElementFragment on BodyParagraphElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ...BodyTextFragment\n    ...BodyLinkFragment\n  }\n}\nfragment BodyTextFragment on BodyText {\n  __typename\n  text\n  format {\n    __typename\n    bold\n    italic\n    color\n  }\n}\nfragment BodyLinkFragment on BodyLink {\n  __typename\n  text\n  href\n  format {\n    __typename\n    bold\n    italic\n    color\n  }\n}\nfragment BodyParagraphFragment on BodyParagraph {\n  __typename\n  elements {\n    __typename\n    ...BodyParagraphElementFragment\n  }\n}\nfragment UserShortInfoFragment on User {\n  __typename\n  id\n  name\n  daysRegistered\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n}\nfragment TagShortInfoFragment on Tag {\n  __typename\n  id\n  title\n  object {\n    __typename\n    type\n    value {\n      __typename\n      ...StatPlayerShortInfoFragment\n      ...StatTeamShortInfoFragment\n      ...StatTournamentShortInfoFragment\n    }\n  }\n}\nfragment StatPlayerShortInfoFragment on statPlayer {\n  __typename\n  id\n  name\n  lastName\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    active\n    team {\n      __typename\n      type\n    }\n  }\n}\nfragment StatTeamShortInfoFragment on statTeam {\n  __typename\n  id\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n}\nfragment StatTournamentShortInfoFragment on statTournament {\n  __typename\n  id\n  logo {\n    __typename\n    main\n  }\n}\nfragment StructuredBodyFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n    ... on BodyImage {\n      source\n      width\n      height\n      text\n    }\n    ... on BodyIframe {\n      source\n      width\n      height\n    }\n    ... on BodyAd {\n      size\n    }\n    ... on BodySubtitle {\n      text\n      level\n    }\n    ... on BodyTwitter {\n      url\n    }\n    ... on BodyInstagram {\n      url\n    }\n    ... on BodyYoutube {\n      source\n      width\n      height\n    }\n    ... on BodyLinkedImage {\n      href\n      image {\n        __typename\n        source\n        width\n        height\n        text\n      }\n    }\n  }\n}\nfragment TopLevelCommentsFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentShortInfoFragment\n    threadCommentsCount\n    childThread(limit: 1, sort: BEST) {\n      __typename\n      list {\n        __typename\n        ...CommentShortInfoFragment\n        threadId\n        ... on Comment {\n          parentComment {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}\nfragment CommentShortInfoFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserShortInfoFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n}")

        /**
         * The name returned here is the same one written after the query keyword in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetBlogPostListByUserId"
        }
    }
}
