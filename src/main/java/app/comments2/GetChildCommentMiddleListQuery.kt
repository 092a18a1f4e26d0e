/*
 * Builds and decodes one GraphQL query that fetches, in a single request, an optional thread
 * comment and a window of child comments around a middle comment. The constructor arguments become
 * operation variables in two ways: as a key/value map through valueMap and as typed writes through
 * VariablesMarshaller. composeRequestBody hands the operation to OperationRequestBodyComposer.
 * Replies go through SimpleOperationResponseParser into ResponseMapper, then Data.read, then
 * ThreadComment.read and CommentsMiddle.read, which delegate to the shared fragment mappers. Each
 * nested type also has a marshaller that writes the same shape back out, and each one indexes its
 * own FIELDS array.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import api.graphql.CustomScalar
import api.graphql.FeedType
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import app.fragments.ChildCommentListFragment
import app.fragments.CommentFragment
import java.io.IOException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

@Suppress("NAME_SHADOWING", "PackageName")
data class GetChildCommentMiddleListQuery(
  val objectClass: FeedType,
  val objectParentClass: ObjectClass,
  val objectId: String,
  val middleId: String,
  val afterCount: Int,
  val beforeCount: Int,
  val sort: Input<SortOrder2>,
  val threadId: String
) : Query<GetChildCommentMiddleListQuery.Data, GetChildCommentMiddleListQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object, which holds a
   * reference to the outer instance. Data-class equals and hashCode use only constructor
   * properties, so this field never affects equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call returns a new marshaller bound to the outer query, so it reads the current
    // property values when marshal runs rather than copying them now.
    override fun marshaller(): InputFieldMarshaller {
        return VariablesMarshaller(this@GetChildCommentMiddleListQuery)
    }

    // Keys must match the $-variable names in QUERY_DOCUMENT. Values here are the enum objects
    // themselves, whereas VariablesMarshaller writes their rawValue strings.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["objectClass"] = objectClass
      result["objectParentClass"] = objectParentClass
      result["objectId"] = objectId
      result["middleId"] = middleId
      result["afterCount"] = afterCount
      result["beforeCount"] = beforeCount
      // sort is only sent when the caller defined it
      if (sort.defined) {
        // A defined Input that holds null still puts the key with a null value, so an explicit
        // null sort differs from an absent one, which leaves the key out.
        result["sort"] = sort.value
      }
      result["threadId"] = threadId
      return result
    }
  }

  /**
   * The mapper keeps no state, so a fresh one per call costs nothing and can be used concurrently.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseMapper()
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The two flags decide whether the query text is included and whether the body takes the
   * automatic persisted query form; the composer reads the variables and operationId from this
   * instance.
   */
  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries,
        scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload funnels here. ByteString input is wrapped in an okio Buffer, and
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so callers with custom
   * scalar adapters must pass them explicitly.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetChildCommentMiddleListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetChildCommentMiddleListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<GetChildCommentMiddleListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<GetChildCommentMiddleListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Both shorter overloads pass withQueryDocument false and autoPersistQueries true, so by default
   * the body carries no document text and relies on the persisted-query identifier.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed string returned as-is and not computed from QUERY_DOCUMENT at runtime, so editing the
   * document text does not change it.
   */
  override fun operationId(): String = "c0e6350a518a1effe88ee5271d89157dcfc9aca584fc1c22403dfcdfcb4fe7bd"

  /**
   * Data is both the raw and the wrapped type here, so the parsed data passes through unchanged.
   */
  override fun wrapData(responseData: Data?): Data? = responseData

  /**
   * Writes variables with their GraphQL types, unlike valueMap's untyped map.
   */
  class VariablesMarshaller constructor(
    private val query: GetChildCommentMiddleListQuery
  ) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // Enum variables go over the wire as rawValue strings, while the three ID variables go
      // through the CustomScalar.ID adapter.
      writer.writeString("objectClass", query.objectClass.rawValue)
      writer.writeString("objectParentClass", query.objectParentClass.rawValue)
      writer.writeCustom("objectId", CustomScalar.ID, query.objectId)
      writer.writeCustom("middleId", CustomScalar.ID, query.middleId)
      writer.writeInt("afterCount", query.afterCount)
      writer.writeInt("beforeCount", query.beforeCount)
      // An absent sort is never written; a defined sort holding null writes a null string.
      if (query.sort.defined) {
        writer.writeString("sort", query.sort.value?.rawValue)
      }
      writer.writeCustom("threadId", CustomScalar.ID, query.threadId)
    }
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.read(responseReader)
    }
  }

  /**
   * threadComment is nullable because its field is declared nullable in FIELDS[0], while
   * commentsMiddle is declared non-null.
   */
  data class Data constructor(
    val threadComment: ThreadComment?,
    val commentsMiddle: CommentsMiddle
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null threadComment passes a null marshaller, which writes the field as null.
        writer.writeObject(FIELDS[0], this@Data.threadComment?.marshaller())
        writer.writeObject(FIELDS[1], this@Data.commentsMiddle.marshaller())
      }
    }

    companion object {
      /**
       * The index order here is relied on by read and marshal: 0 is threadComment, 1 is
       * commentsMiddle. Each argument map refers to query variables by name. For example, the
       * comment field's objectClass argument takes objectParentClass, while commentsMiddle's
       * objectClass takes objectClass, matching QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("threadComment", "comment", mapOf(
        "objectClass".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "objectParentClass")
        ), "objectId".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "objectId")
        ), "Id".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "threadId")
        )), true, null),
        ResponseField.forObject("commentsMiddle", "commentsMiddle", mapOf(
        "middleId".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "middleId")
        ), "objectId".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "objectId")
        ), "objectClass".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "objectClass")
        ), "afterCount".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "afterCount")
        ), "beforeCount".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "beforeCount")
        ), "sort".to(mapOf(
        "kind"
            to "Variable", "variableName"
            to "sort")
        )), false, null)
      )

      /**
       * readObject yields null for a null field, and that is accepted for threadComment. The !! on
       * commentsMiddle throws a NullPointerException if the server returns null for it.
       */
      fun read(reader: ResponseReader): Data {
        val threadComment = reader.readObject(FIELDS[0]) { reader ->
          ThreadComment.read(reader)
        }
        val commentsMiddle = reader.readObject(FIELDS[1]) { reader ->
          CommentsMiddle.read(reader)
        }!!
        return Data(
          threadComment = threadComment,
          commentsMiddle = commentsMiddle
        )
      }
    }
  }

  /**
   * The server's type name plus the fields spread in from CommentFragment, all read from the same
   * JSON object.
   */
  data class ThreadComment constructor(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], this@ThreadComment.__typename)
        // The fragment writes into the same writer rather than a nested object, because fragment
        // fields sit beside __typename in one JSON object.
        this@ThreadComment.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments constructor(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.commentFragment.marshaller())
        }
      }

      companion object {
        /**
         * A fragment field with no type conditions, so the fragment is read for every object
         * regardless of its __typename.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun read(reader: ResponseReader): Fragments {
          // CommentFragment.map parses the comment fields. The !! turns a null fragment result
          // into a NullPointerException.
          val commentFragment = reader.readFragment(FIELDS[0]) { reader ->
            CommentFragment.map(reader)
          }!!
          return Fragments(
            commentFragment = commentFragment
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required (!!). Fragments.read then reuses the same reader, so the fragment
       * fields come from the object already being read.
       */
      fun read(reader: ResponseReader): ThreadComment {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.read(reader)
        return ThreadComment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * The same shape as ThreadComment, but the fragment is ChildCommentListFragment, holding the
   * comment list and its cursor page info.
   */
  data class CommentsMiddle constructor(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], this@CommentsMiddle.__typename)
        // As in ThreadComment, the fragment fields go into the same object beside __typename.
        this@CommentsMiddle.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments constructor(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Delegates to ChildCommentListFragment's own marshaller.
          writer.writeFragment(this@Fragments.childCommentListFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The same pattern as ThreadComment.Fragments.read: an unconditional fragment, and a null
         * result fails at the !!.
         */
        fun read(reader: ResponseReader): Fragments {
          val childCommentListFragment = reader.readFragment(FIELDS[0]) { reader ->
            ChildCommentListFragment.map(reader)
          }!!
          return Fragments(
            childCommentListFragment = childCommentListFragment
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then the fragment from the same reader. A missing __typename
       * throws at the !!.
       */
      fun read(reader: ResponseReader): CommentsMiddle {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.read(reader)
        return CommentsMiddle(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes. The variable types here (CommentObjectClass,
     * ObjectClass, CommentSort) must accept the rawValue strings that VariablesMarshaller writes.
     * Only $sort lacks the ! marker, which matches it being an Input. CommentFragment's
     * childThread(limit: 1, sort: BEST) means each fetched thread comment also brings back at most
     * one preview child as a ChildCommentListFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetChildCommentMiddleList(\$objectClass: CommentObjectClass!, \$objectParentClass: ObjectClass!, \$objectId: ID!, \$middleId: ID!, \$afterCount: Int!, \$beforeCount: Int!, \$sort: CommentSort, \$threadId: ID!) {\n" +
        "  threadComment: comment(objectClass: \$objectParentClass, objectId: \$objectId, Id: \$threadId) {\n" +
        "    __typename\n" +
        "    ...CommentFragment\n" +
        "  }\n" +
        "  commentsMiddle(middleId: \$middleId, objectId: \$objectId, objectClass: \$objectClass, afterCount: \$afterCount, beforeCount: \$beforeCount, sort: \$sort) {\n" +
        "    __typename\n" +
        "    ...ChildCommentListFragment\n" +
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
     * The name returned here matches the operation name declared at the start of QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetChildCommentMiddleList"
    }
  }
}
