/*
 * Defines a paged GraphQL query that asks the server for the currentUserBlogPostList field under
 * blogpostQueries, built on the Apollo runtime API. The two constructor values become the $page
 * and $pageSize variables, and the query document places them in the field's pagination input next
 * to a fixed NEWEST sort. On the response side, responseFieldMapper starts Data.parse, which walks
 * Data, BlogpostQueries, CurrentUserBlogPostList, ListItem and Fragments in turn, each level
 * reading through its own FIELDS array, until each post is handed to BlogPostFullFragment. The
 * marshallers walk the same chain to write an object back out. The parse and composeRequestBody
 * overloads each funnel into one Apollo helper and fill in ScalarTypeAdapters.DEFAULT where no
 * adapters are given.
 */
package app.comments2

import app.fragments.BlogPostFullFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Being a data class, two queries with equal page and pageSize compare equal. Neither value is
 * range-checked here, so zero or negative numbers go to the server unchanged.
 */
data class CurrentUserBlogPostListQuery(val page: Int, val pageSize: Int) : Query<CurrentUserBlogPostListQuery.Data, CurrentUserBlogPostListQuery.Data, Operation.Variables> {

    /**
     * Transient keeps Java serialization of the query from writing this anonymous object. It reads
     * page and pageSize from the enclosing query each time it is called and holds no copy of its
     * own.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Its keys must match the $page and $pageSize declarations
        // in QUERY_DOCUMENT; for example, page=2 and pageSize=20 give {page=2, pageSize=20}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["page"] = page
            result["pageSize"] = pageSize
            return result
        }

        // Writes the same two values as integers into the request's variables object. It must stay
        // in step with valueMap and with the variable names in the document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("page", page)
                writer.writeInt("pageSize", pageSize)
            }
        }
    }

    /**
     * @param `data` The raw GraphQL response data
     * @return The [Operation.Data] represented by the raw response.
     */
    override fun wrapData(data: Data?): Data? {
        // The raw and wrapped data type parameters are the same Data class, so the value passes
        // through untouched, null included.
        return data
    }

    /**
     * Apollo's entry point for turning a response reader into Data. All parsing starts at
     * Data.parse, and each nested parse is reached only from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.parse(responseReader)
        }
    }

    /**
     * The root of the response. blogpostQueries is nullable because its ResponseField is declared
     * optional, so a null root field yields Data(null) rather than an exception.
     */
    data class Data (
        val blogpostQueries: BlogpostQueries?
    ) : Operation.Data {
        /**
         * A null blogpostQueries writes a null object, so a parsed Data can be written back in the
         * same shape it was read.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], blogpostQueries?.marshaller())
            }
        }

        companion object {
            /**
             * Each class keeps one FIELDS array, and its parse and marshaller pick entries by
             * index, so the order here is what ties those two methods together.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blogpostQueries", "blogpostQueries", null, true, null)
            )

            /**
             * Reads the optional root object, delegating its contents to BlogpostQueries.parse. A
             * null result is stored as is, which the nullable property allows.
             */
            fun parse(reader: ResponseReader): Data {
                val blogpostQueries = reader.readObject<BlogpostQueries>(FIELDS[0]) { reader ->
                    BlogpostQueries.parse(reader)
                }
                return Data(
                    blogpostQueries
                )
            }
        }
    }

    /**
     * Both properties are non-null, and parse enforces this with !! on values the reader may
     * return as null.
     */
    data class BlogpostQueries (
        val __typename: String,
        val currentUserBlogPostList: CurrentUserBlogPostList
    ) {
        /**
         * Writes __typename first and then the nested list object, using the same FIELDS entries
         * that parse reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], currentUserBlogPostList.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the input object literal in QUERY_DOCUMENT. Entries of kind
             * Variable are resolved by variable name against variables(), so pageSize takes the
             * pageSize variable and currentPage takes page, while sort stays the constant NEWEST.
             * If the argument in the document changes, this map has to change with it.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "currentUserBlogPostList",
                    "currentUserBlogPostList",
                    // The "input" argument binds pagination to the query variables.
                    mapOf<String, Any>(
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
                            "sort" to "NEWEST"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * Both fields are declared non-optional. If the response omits __typename or
             * currentUserBlogPostList, or sends it as null, the !! throws a NullPointerException
             * and the whole parse fails.
             */
            fun parse(reader: ResponseReader): BlogpostQueries {
                val __typename = reader.readString(FIELDS[0])!!
                val currentUserBlogPostList = reader.readObject<CurrentUserBlogPostList>(FIELDS[1]) { reader ->
                    CurrentUserBlogPostList.parse(reader)
                }!!
                return BlogpostQueries(
                    __typename,
                    currentUserBlogPostList
                )
            }
        }
    }

    /**
     * Holds one page of posts as returned by the server, in server order.
     */
    data class CurrentUserBlogPostList (
        val __typename: String,
        val list: List<ListItem>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The nullable items parameter comes from the writeList callback's signature. list
                // itself is never null here, so every element is written, and an empty list writes
                // an empty array.
                writer.writeList(FIELDS[1], list) { items, listItemWriter ->
                    if (items != null) {
                        items.forEach {
                            listItemWriter.writeObject(it.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("list", "list", null, false, null)
            )

            /**
             * readList yields a List<ListItem?>. The first !! rejects a missing list, and map {
             * it!! } turns the result into List<ListItem>, throwing on the first null element. For
             * example, [post, null] fails at the second element, while [] parses to an empty list.
             */
            fun parse(reader: ResponseReader): CurrentUserBlogPostList {
                val __typename = reader.readString(FIELDS[0])!!
                val list = reader.readList<ListItem>(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<ListItem> { reader ->
                        ListItem.parse(reader)
                    }
                }!!.map { it!! }
                return CurrentUserBlogPostList(
                    __typename,
                    list
                )
            }
        }
    }

    /**
     * One post in the page: its __typename plus the BlogPostFullFragment view read from the same
     * JSON object.
     */
    data class ListItem (
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into the same writer after __typename, not into a
         * nested object, which matches how a fragment spread places its fields directly in the
         * list item.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Replaces the data-class default so the printed label reads List(...) instead of
         * ListItem(...). The two fields shown are unchanged.
         */
        override fun toString(): String {
            return "List(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename through FIELDS[0] and then passes the same reader to
             * Fragments.parse, so the fragment reads its fields from this item's object rather
             * than from a child object.
             */
            fun parse(reader: ResponseReader): ListItem {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.parse(reader)
                return ListItem(
                    __typename,
                    fragments
                )
            }
        }
    }
    /**
     * Wraps the BlogPostFullFragment read from a list item, so the item exposes the fragment's
     * fields through one property.
     */
    data class Fragments (
        val blogPostFullFragment: BlogPostFullFragment
    ) {
        /**
         * writeFragment emits the fragment's own fields at the current level, matching how
         * Fragments.parse reads them from the item's object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(blogPostFullFragment.marshaller)
            }
        }

        companion object {
            /**
             * The single fragment entry is keyed on __typename. Fragments.parse passes it to
             * readFragment to read the BlogPostFullFragment spread.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * Delegates the actual field reading to BlogPostFullFragment.invoke. If readFragment
             * returns null, the !! throws, so every list item must yield a BlogPostFullFragment or
             * the whole response fails to parse.
             */
            fun parse(reader: ResponseReader): Fragments {
                val blogPostFullFragment = reader.readFragment<BlogPostFullFragment>(FIELDS[0]) { reader ->
                    BlogPostFullFragment.invoke(reader)
                }!!
                return Fragments(
                    blogPostFullFragment
                )
            }
        }
    }

    /**
     * Returns the same held Variables object on every call; its values always reflect this query's
     * page and pageSize.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the minified document built once in the companion, not the multi-line source text.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * A constant identifier for this operation, used when a request body is composed with
     * autoPersistQueries. Nothing here computes it from QUERY_DOCUMENT, so editing the document
     * does not change it.
     */
    override fun operationId(): String {
        return "f44c0842a559cd225b4127fade52f635e3449d7a384125a197d42b5576683db7"
    }

    /**
     * Every parse overload ends here. SimpleOperationResponseParser reads the JSON from source and
     * builds Data through responseFieldMapper, using the given adapters for custom scalars.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CurrentUserBlogPostListQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a new okio Buffer so a ByteString can take the BufferedSource path
     * above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CurrentUserBlogPostListQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * The adapter-less overloads pass ScalarTypeAdapters.DEFAULT and otherwise behave exactly like
     * the versions that take adapters.
     */
    override fun parse(source: BufferedSource): Response<CurrentUserBlogPostListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<CurrentUserBlogPostListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The flags false and true turn automatic persisted queries off and include the document, so
     * the body carries the full QUERY_DOCUMENT together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    /**
     * Same body as the overload above, with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the shared OPERATION_NAME object, whose name must match the query's name in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Passes the caller's flags straight through. For example, (true, false, adapters) asks for a
     * body that identifies the query by operationId instead of carrying the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Prints the operation-style label with both variables; for example, page=1 and pageSize=10
     * print GetCurrentUserBlogPostListQuery(page=1, pageSize=10).
     */
    override fun toString(): String {
        return "GetCurrentUserBlogPostListQuery(page=$page, pageSize=$pageSize)"
    }

    companion object {
        /**
         * Minified once, when the companion is first initialized. The document defines the query
         * plus every fragment it spreads, directly or through other fragments, because a GraphQL
         * document must contain each fragment it uses. The \$ escapes keep Kotlin from treating
         * $page and $pageSize as string templates, so the literal variable names reach the server.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCurrentUserBlogPostList(\$page: Int!, \$pageSize: Int!) {\n" +
                "  blogpostQueries {\n" +
                "    __typename\n" +
                "    currentUserBlogPostList(input: {pagination: {pageSize: \$pageSize, currentPage: \$page}, sort: NEWEST}) {\n" +
                "      __typename\n" +
                "      list {\n" +
                "        __typename\n" +
                "        ...BlogPostFullFragment\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment BlogPostFullFragment on BlogPost {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  publicationTime\n" +
                "  commentsCount\n" +
                "  likesCount\n" +
                "  url\n" +
                "  userReaction\n" +
                "  status\n" +
                "  structuredDescription {\n" +
                "    __typename\n" +
                "    ...StructuredDescriptionFragment\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    ...UserShortInfoFragment\n" +
                "  }\n" +
                "  photo {\n" +
                "    __typename\n" +
                "    ... on ResizableImage {\n" +
                "      main\n" +
                "      metaInfo {\n" +
                "        __typename\n" +
                "        width\n" +
                "        height\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...TagShortInfoFragment\n" +
                "  }\n" +
                "  structuredBody {\n" +
                "    __typename\n" +
                "    ...StructuredBodyFragment\n" +
                "  }\n" +
                "  topLevelComments(limit: 5, sort: BEST) {\n" +
                "    __typename\n" +
                "    ...TopLevelCommentsFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment StructuredDescriptionFragment on BodyTopElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ... on Poll {\n" +
                "      ...PollFragment\n" +
                "    }\n" +
                "    ... on BodyList {\n" +
                "      ...BodyListFragment\n" +
                "    }\n" +
                "    ... on BodyParagraph {\n" +
                "      ...BodyParagraphFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PollFragment on Poll {\n" +
                "  __typename\n" +
                "  id\n" +
                "  ctime\n" +
                "  title\n" +
                "  options {\n" +
                "    __typename\n" +
                "    ...PollOptionFragment\n" +
                "  }\n" +
                "  voteInfo {\n" +
                "    __typename\n" +
                "    votedOption {\n" +
                "      __typename\n" +
                "      ...PollOptionFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PollOptionFragment on Option {\n" +
                "  __typename\n" +
                "  id\n" +
                "  text\n" +
                "  votesCount\n" +
                "  order\n" +
                "  percents\n" +
                "}\n" +
                "fragment BodyListFragment on BodyList {\n" +
                "  __typename\n" +
                "  type\n" +
                "  style\n" +
                "  items {\n" +
                "    __typename\n" +
                "    elements {\n" +
                "      __typename\n" +
                "      ...BodyParagraphElementFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyParagraphElementFragment on BodyParagraphElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ...BodyTextFragment\n" +
                "    ...BodyLinkFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyTextFragment on BodyText {\n" +
                "  __typename\n" +
                "  text\n" +
                "  format {\n" +
                "    __typename\n" +
                "    bold\n" +
                "    italic\n" +
                "    color\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyLinkFragment on BodyLink {\n" +
                "  __typename\n" +
                "  text\n" +
                "  href\n" +
                "  format {\n" +
                "    __typename\n" +
                "    bold\n" +
                "    italic\n" +
                "    color\n" +
                "  }\n" +
                "}\n" +
                "fragment BodyParagraphFragment on BodyParagraph {\n" +
                "  __typename\n" +
                "  elements {\n" +
                "    __typename\n" +
                "    ...BodyParagraphElementFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserShortInfoFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  daysRegistered\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
                "  banned {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ... on TemporaryUserBan {\n" +
                "        until\n" +
                "      }\n" +
                "      ... on PermanentUserBan {\n" +
                "        type\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TagShortInfoFragment on Tag {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  object {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ...StatPlayerShortInfoFragment\n" +
                "      ...StatTeamShortInfoFragment\n" +
                "      ...StatTournamentShortInfoFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment StatPlayerShortInfoFragment on statPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  lastName\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  careers {\n" +
                "    __typename\n" +
                "    active\n" +
                "    team {\n" +
                "      __typename\n" +
                "      type\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTeamShortInfoFragment on statTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  logo {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  kit {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTournamentShortInfoFragment on statTournament {\n" +
                "  __typename\n" +
                "  id\n" +
                "  logo {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "}\n" +
                "fragment StructuredBodyFragment on BodyTopElement {\n" +
                "  __typename\n" +
                "  type\n" +
                "  raw\n" +
                "  value {\n" +
                "    __typename\n" +
                "    ... on Poll {\n" +
                "      ...PollFragment\n" +
                "    }\n" +
                "    ... on BodyList {\n" +
                "      ...BodyListFragment\n" +
                "    }\n" +
                "    ... on BodyParagraph {\n" +
                "      ...BodyParagraphFragment\n" +
                "    }\n" +
                "    ... on BodyImage {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "      text\n" +
                "    }\n" +
                "    ... on BodyIframe {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    ... on BodyAd {\n" +
                "      size\n" +
                "    }\n" +
                "    ... on BodySubtitle {\n" +
                "      text\n" +
                "      level\n" +
                "    }\n" +
                "    ... on BodyTwitter {\n" +
                "      url\n" +
                "    }\n" +
                "    ... on BodyInstagram {\n" +
                "      url\n" +
                "    }\n" +
                "    ... on BodyYoutube {\n" +
                "      source\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    ... on BodyLinkedImage {\n" +
                "      href\n" +
                "      image {\n" +
                "        __typename\n" +
                "        source\n" +
                "        width\n" +
                "        height\n" +
                "        text\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TopLevelCommentsFragment on CommentList {\n" +
                "  __typename\n" +
                "  list {\n" +
                "    __typename\n" +
                "    ...CommentShortInfoFragment\n" +
                "    threadCommentsCount\n" +
                "    childThread(limit: 1, sort: BEST) {\n" +
                "      __typename\n" +
                "      list {\n" +
                "        __typename\n" +
                "        ...CommentShortInfoFragment\n" +
                "        threadId\n" +
                "        ... on Comment {\n" +
                "          parentComment {\n" +
                "            __typename\n" +
                "            id\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentShortInfoFragment on Comment {\n" +
                "  __typename\n" +
                "  id\n" +
                "  objectId\n" +
                "  objectClass\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  parentObject {\n" +
                "    __typename\n" +
                "    ... on NewsMin {\n" +
                "      id\n" +
                "      title\n" +
                "    }\n" +
                "    ... on BlogPost {\n" +
                "      id\n" +
                "      title\n" +
                "      description: generatedDescription\n" +
                "    }\n" +
                "    ... on ChatroomMin {\n" +
                "      title\n" +
                "    }\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserShortInfoFragment\n" +
                "  }\n" +
                "  userReaction\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "  threadCommentsCount\n" +
                "  threadId\n" +
                "  parentComment {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}")
        /**
         * Must equal the name after the query keyword in QUERY_DOCUMENT, since name() reports this
         * value for the operation sent in that document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCurrentUserBlogPostList"
            }
        }
    }

}
