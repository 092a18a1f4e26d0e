/*
 * Builds the Apollo GraphQL query that asks the server for the commentsMiddle list of one object,
 * centred on the middleId comment and sized by afterCount and beforeCount, with an optional sort.
 * Each instance holds its six argument values. The client reads them through variables() to
 * compose the request body, then decodes the JSON reply through responseFieldMapper() or parse(),
 * which goes from Data to CommentsMiddle, then Fragments, then CommentListFragment. The nested
 * classes also have marshallers that write the same fields back out in the order they were read.
 * equals and hashCode cover all six arguments, so two queries built from equal values compare as
 * equal.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.FeedType
import api.graphql.SortOrder2
import app.fragments.CommentListFragment
import com.apollographql.apollo.api.Input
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
 * The arguments are fixed for the life of the instance. sort is an Apollo Input, so "not given"
 * differs from "given as null": Input.absent() leaves sort out of the variables, while
 * Input.optional(null) sends it with a null value.
 */
class CommentMiddleListQuery(
        val objectClass: FeedType,
        val objectId: String,
        val middleId: String,
        val afterCount: Int,
        val beforeCount: Int,
        val sort: Input<SortOrder2?>
) : Query<CommentMiddleListQuery.Data, CommentMiddleListQuery.Data, Operation.Variables>{

    /**
     * This overload passes the persisted-query and document flags through unchanged. The two
     * overloads near the end pin them to false and true, so they always send the full query
     * document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the same constant for every instance, whatever its arguments. Apollo sends it in
     * place of the document when queries are persisted.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity, because the query's data type and wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the per-instance object defined at the bottom of the class. Its map and marshaller
     * read the constructor values each time they run.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * A new mapper is built on each call. It starts reading at the response root through Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    /**
     * sort is compared through Input's own equals, so an absent sort and an explicit null sort can
     * compare as different.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj === this) return true
        if (obj !is CommentMiddleListQuery) return false
        val that: CommentMiddleListQuery = obj
        return objectClass == that.objectClass
                && objectId == that.objectId
                && middleId == that.middleId
                && afterCount == that.afterCount
                && beforeCount == that.beforeCount
                && sort == that.sort
    }

    /**
     * Uses the usual multiply-by-31 chain, so order matters. With afterCount 5 and beforeCount 3
     * the last two steps give 961r+158; swapped, they give 961r+98. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = objectClass.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + middleId.hashCode()
        result = 31 * result + afterCount
        result = 31 * result + beforeCount
        result = 31 * result + sort.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetCommentMidddleListQuery(objectClass=" + objectClass + ", objectId=" + objectId + ", middleId=" + middleId +
                ", afterCount=" + afterCount + ", beforeCount=" + beforeCount + ", sort=" + sort + ")"
    }

    /**
     * Every parse overload ends here. The ByteString forms wrap the bytes in an okio Buffer, and
     * the forms without adapters use ScalarTypeAdapters.DEFAULT. The parser then decodes the reply
     * through responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CommentMiddleListQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CommentMiddleListQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<CommentMiddleListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<CommentMiddleListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the shared name constant, which matches the operation name inside QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Holds the decoded commentsMiddle object: its GraphQL type name plus the fields spread into
     * it by CommentListFragment.
     */
    class CommentsMiddle(private val `__typename`: String, private val fragments: Fragments) {
        fun __typename(): String {
            return `__typename`
        }

        fun fragments(): Fragments {
            return fragments
        }

        /**
         * Writes __typename first, then the fragment's fields into the same writer. This is the
         * same order map reads them in.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], __typename()); fragments().marshaller().marshal(writer) }
        }

        override fun toString(): String {
            return "CommentsMiddle(__typename=" + `__typename` + ", fragments=" + fragments + ")"
        }

        override fun equals(obj: Any?): Boolean {
            if (obj === this) return true
            if (obj !is CommentsMiddle) return false
            val that: CommentsMiddle = obj
            return `__typename` == that.`__typename` &&
                    fragments == that.fragments
        }

        /**
         * Combines the two fields with the same factor of 31 as the outer query's hashCode.
         */
        override fun hashCode(): Int {
            return `__typename`.hashCode() * 31 + fragments.hashCode()
        }

        /**
         * Wraps the fragment data so that more fragments could sit beside it without changing the
         * CommentsMiddle constructor.
         */
        class Fragments(commentListFragment: CommentListFragment) {
            private val `commentListFragment`: CommentListFragment = commentListFragment


            fun commentListFragment():CommentListFragment {
                return `commentListFragment`
            }

            /**
             * writeFragment writes the fragment's fields inline, into the enclosing object, rather
             * than under a nested key.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(commentListFragment().marshaller()) }
            }

            override fun toString(): String {
                return "Fragments(commentListFragment=" + `commentListFragment` + ")"
            }

            override fun equals(obj: Any?): Boolean {
                if (obj === this) return true
                if (obj !is Fragments) return false
                val that: Fragments = obj
                return `commentListFragment` == that.`commentListFragment`
            }

            override fun hashCode(): Int {
                return `commentListFragment`.hashCode()
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads from the same reader that CommentsMiddle.map has just used for __typename.
                 * If readFragment returns null, the !! throws NullPointerException, so parsing
                 * fails instead of giving a partial object.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val commentListFragment: CommentListFragment = reader.readFragment<CommentListFragment>(RESPONSE_FIELDS[0]) {
                        CommentListFragment.map(it)
                    }!!
                    return Fragments(commentListFragment)
                }
            }
        }

        /**
         * Entries are marked non-optional, and only index 0 is read or written by this class.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed on to Fragments.map, so the type name and the fragment
             * fields come from one JSON object. The !! turns a missing __typename into a
             * NullPointerException.
             */
            fun map(reader: ResponseReader): CommentsMiddle {
                val `__typename`: String = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments: Fragments = Fragments.map(reader)
                return CommentsMiddle(`__typename`, fragments)
            }
        }
    }

    /**
     * Root of the reply, with exactly one field, commentsMiddle.
     */
    class Data(commentsMiddle: CommentsMiddle) : Operation.Data {
        val commentsMiddle: CommentsMiddle = commentsMiddle

        /**
         * Unlike the fragment, writeObject nests the child's fields under the "commentsMiddle"
         * key.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], commentsMiddle.marshaller()) }
        }


        override fun toString(): String {
            return "Data(commentsMiddle=" + commentsMiddle + ")"
        }

        override fun equals(obj: Any?): Boolean {
            if (obj === this) return true
            if (obj !is Data) return false
            val that: Data = obj
            return commentsMiddle == that.commentsMiddle
        }

        override fun hashCode(): Int {
            return commentsMiddle.hashCode()
        }

        companion object {
            /**
             * Each argument is a Variable reference, not a literal. The reader resolves it by name
             * against the operation's variables, so for example the middleId argument takes
             * valueMap["middleId"]. These names must match the keys written in valueMap below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forObject("commentsMiddle", "commentsMiddle", mapOf(
                            "middleId" to mapOf("kind" to "Variable", "variableName" to "middleId"),
                            "objectId" to mapOf("kind" to "Variable", "variableName" to "objectId"),
                            "objectClass" to mapOf("kind" to "Variable", "variableName" to "objectClass"),
                            "afterCount" to mapOf("kind" to "Variable", "variableName" to "afterCount"),
                            "beforeCount" to mapOf("kind" to "Variable", "variableName" to "beforeCount"),
                            "sort" to mapOf("kind" to "Variable", "variableName" to "sort"))
                    , false, null)
            )

            /**
             * The field is declared non-optional, and the !! throws if the reader returns no
             * object. An error reply with null data never yields a Data with an empty list.
             */
            fun map(reader: ResponseReader): Data {
                val commentsMiddle: CommentsMiddle = reader.readObject<CommentsMiddle>(RESPONSE_FIELDS[0]) {
                    CommentsMiddle.Companion.map(it)
                }!!
                return Data(commentsMiddle)
            }
        }
    }

    companion object {
        /**
         * Fixed string returned by operationId(). It does not depend on any constructor value.
         */
        const val OPERATION_ID: String = "9e7e66d9beaff6210f0b4b2a2c2d406e3c0048fe1dd960f9dcbcbed30181cf1c"
        /**
         * Minified once, when the class is first used. The header declares objectClass, objectId,
         * middleId, afterCount and beforeCount as non-null and sort as nullable. Those names must
         * match the keys in valueMap and the marshaller. The fragments chain from
         * CommentListFragment through CommentFragment, UserFragment, UserLocationFragment and
         * CountryFragment. Each comment also carries a childThread limited to one comment sorted
         * BEST, read through ChildCommentListFragment. Both list fragments reuse
         * CommentListPageInfo for the end cursor and the next-page flag.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCommentMidddleList(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$middleId: ID!, \$afterCount: Int!, \$beforeCount: Int!, \$sort: CommentSort) {\n" +
                "  commentsMiddle(middleId: \$middleId, objectId: \$objectId, objectClass: \$objectClass, afterCount: \$afterCount, beforeCount: \$beforeCount, sort: \$sort) {\n" +
                "    __typename\n" +
                "    ...CommentListFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentListFragment on CommentList {\n" +
                "  __typename\n" +
                "  list {\n" +
                "    __typename\n" +
                "    ...CommentFragment\n" +
                "  }\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ...CommentListPageInfo\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentFragment on Comment {\n" +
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
                "    ...UserFragment\n" +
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
                "  childThread(limit: 1, sort: BEST) {\n" +
                "    __typename\n" +
                "    ...ChildCommentListFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
                "  daysRegistered\n" +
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
                "  bio\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    rating\n" +
                "    position\n" +
                "  }\n" +
                "  location {\n" +
                "    __typename\n" +
                "    ... UserLocationFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserLocationFragment on UserLocation {\n" +
                "  __typename\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ... CountryFragment\n" +
                "  }\n" +
                "  city\n" +
                "}\n" +
                "fragment CountryFragment on statCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "  iso2\n" +
                "  actual\n" +
                "  picture(productType: TRIBUNA, format: PNG) {\n" +
                "    __typename\n" +
                "    main\n" +
                "    metaInfo {\n" +
                "      __typename\n" +
                "      width\n" +
                "      height\n" +
                "      size\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ChildCommentListFragment on CommentList {\n" +
                "  __typename\n" +
                "  list {\n" +
                "    __typename\n" +
                "    ...ChildCommentFragment\n" +
                "  }\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    ...CommentListPageInfo\n" +
                "  }\n" +
                "}\n" +
                "fragment ChildCommentFragment on Comment {\n" +
                "  __typename\n" +
                "  id\n" +
                "  objectId\n" +
                "  objectClass\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  parentComment {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "  threadId\n" +
                "  userReaction\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}\n" +
                "fragment CommentListPageInfo on PaginationByCursor {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}")
        /**
         * The same string appears after "query" in QUERY_DOCUMENT. It is shared by every instance.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCommentMidddleList"
            }
        }
    }

    /**
     * Marked transient, so Java serialization of the query leaves this object out.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, in declaration order. The five required keys are always
        // present.
        override fun valueMap(): Map<String, Any?> {
            val valueMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
            valueMap.put("objectClass", objectClass)
            valueMap.put("objectId", objectId)
            valueMap.put("middleId", middleId)
            valueMap.put("afterCount", afterCount)
            valueMap.put("beforeCount", beforeCount)
            // sort is only sent when it was explicitly set
            if (sort.defined) {
                // Defined does not mean non-null: Input.optional(null) stores the key with a null
                // value here.
                valueMap.put("sort", sort.value)
            }
            return valueMap
        }

        // objectClass is written as its enum rawValue string, and the two counts go out as plain
        // ints.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("objectClass", objectClass.rawValue)
                // ID values go through the adapter registered for CustomScalar.ID rather than being
                // written as plain strings.
                writer.writeCustom("objectId", CustomScalar.ID, objectId)
                writer.writeCustom("middleId", CustomScalar.ID, middleId)
                writer.writeInt("afterCount", afterCount)
                writer.writeInt("beforeCount", beforeCount)
                // For a defined sort, the ?. call turns an explicit null into a null passed to
                // writeString. An absent sort writes no key at all, matching valueMap above.
                if (sort.defined) {
                    writer.writeString("sort", sort.value?.rawValue)
                }
            }
        }
    }
}
