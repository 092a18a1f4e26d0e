/*
 * Describes one Apollo GraphQL query that fetches a page of comments for an object and turns the
 * server's JSON reply back into typed objects. The constructor arguments become the operation's
 * variables, which Apollo reads through variables() and composeRequestBody when building the
 * request. On the reply, parse hands the stream to SimpleOperationResponseParser, which drives
 * responseFieldMapper into Data, then Comments, then Fragments, and Fragments delegates the bulk
 * of the payload to CommentListFragment. Data, Comments and Fragments each also offer a marshaller
 * that writes the same fields back out.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import app.fragments.CommentListFragment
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
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * objectClass and objectId are always sent. Each Input-wrapped argument is sent only when it is
 * defined, so Input.absent() leaves that variable out of the request.
 */
class CommentPrevListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val ctime: Input<String>,
  val sort: Input<SortOrder2>,
  val rating: Input<Int>,
  val limit: Input<Int>
) : Query<CommentPrevListQuery.Data, CommentPrevListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the raw Kotlin values keyed by GraphQL variable name. With only objectClass and
    // objectId set and the four optional inputs absent, the map has exactly two keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["objectClass"] = objectClass
      result["objectId"] = objectId
      if (ctime.defined) {
        result["ctime"] = ctime.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      if (rating.defined) {
        result["rating"] = rating.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }

    // Writes the variables in wire form. Enums go out as their rawValue strings, objectId goes
    // through the ID custom scalar, and each optional value is written only when it is defined,
    // mirroring valueMap.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("objectClass", objectClass.rawValue)
        writer.writeCustom("objectId", CustomScalar.ID, objectId)
        if (ctime.defined) {
          writer.writeString("ctime", ctime.value)
        }
        if (sort.defined) {
          // A defined sort may still hold null, so the safe call writes a null sort instead of
          // throwing.
          writer.writeString("sort", sort.value?.rawValue)
        }
        if (rating.defined) {
          writer.writeInt("rating", rating.value)
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo passes in the root ResponseReader, and Data.invoke reads the comments object from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the form callers use, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The ByteString overloads copy their bytes into an okio Buffer and end up here. The overloads
   * without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CommentPrevListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CommentPrevListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<CommentPrevListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<CommentPrevListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Passing false then true means no automatic persisted query and the full query text included.
   * The three-argument overload below lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * This is the hash Apollo uses to identify the query document, so it has to be regenerated
   * whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String =
      "5d4b7478d5a942959a492b44ad60d48dd67aa5c18b3a50baa968d20cf61d33ee"

  /**
   * Two queries built with equal values for all six arguments compare equal. The Input wrappers
   * are compared as wrappers, not unwrapped.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentPrevListQuery) return false
    return objectClass == other.objectClass
     && objectId == other.objectId
     && ctime == other.ctime
     && sort == other.sort
     && rating == other.rating
     && limit == other.limit
  }

  /**
   * Folds the same six fields that equals compares, with the usual multiplier of 31, so that equal
   * queries produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = objectClass.hashCode()
    result = 31 * result + objectId.hashCode()
    result = 31 * result + ctime.hashCode()
    result = 31 * result + sort.hashCode()
    result = 31 * result + rating.hashCode()
    result = 31 * result + limit.hashCode()
    return result
  }

  override fun toString(): String {
    // The label uses the GraphQL operation name, not the Kotlin class name.
    return "GetCommentPrevListQuery(objectClass=$objectClass, objectId=$objectId, ctime=$ctime, sort=$sort, rating=$rating, limit=$limit)"
  }

  /**
   * comments is null when the server returns null for the field, which its ResponseField permits
   * by being marked optional.
   */
  data class Data(val comments: Comments?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
    }

    companion object {
      /**
       * Each argument refers by name to the operation variable of the same name ("kind" to
       * "Variable"). This lets Apollo's normalized cache key the field by the actual variable
       * values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("comments", "comments", mapOf<String, Any?>("objectClass" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "objectClass"), "objectId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "objectId"), "ctime" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "ctime"), "sort" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "sort"), "rating" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "rating"), "limit" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "limit")), true, null))

      /**
       * readObject yields null for a null field and calls the Comments factory otherwise.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val comments = reader.readObject<Comments>(RESPONSE_FIELDS[0]) { readerObject ->
          Comments(readerObject)
        }

        return Data(
          comments = comments
        )
      }
    }
  }

  /**
   * __typename is read directly, and every other field arrives through the spread fragment.
   */
  data class Comments(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same object writer right after __typename, not
      // nested beneath it.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Comments {
        // __typename is declared non-optional, so this !! throws only if the server omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, because fragment fields sit inline inside the
        // comments object.
        val fragments = Fragments(reader)

        return Comments(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val commentListFragment: CommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(commentListFragment.marshaller())
      }

      companion object {
        /**
         * Registers the fragment spread itself, and CommentListFragment.map does the actual field
         * reading.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if readFragment returns null, so a comments object that yields no
          // CommentListFragment fails the whole parse.
          val commentListFragment = reader.readFragment<CommentListFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            CommentListFragment.map(fragmentReader)
          }!!

          return Fragments(
            commentListFragment = commentListFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes. Each ${"$"} produces a literal dollar sign for
     * a GraphQL variable inside the raw string, and trimMargin strips the leading | margins. Every
     * fragment the query spreads, directly or nested, is defined in this same document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCommentPrevList(${"$"}objectClass: ObjectClass!, ${"$"}objectId: ID!, ${"$"}ctime: String, ${"$"}sort: CommentSort, ${"$"}rating: Int, ${"$"}limit: Int) {
      |  comments(objectClass: ${"$"}objectClass, objectId: ${"$"}objectId, ctime: ${"$"}ctime, sort: ${"$"}sort, rating: ${"$"}rating, limit: ${"$"}limit) {
      |    __typename
      |    ...CommentListFragment
      |  }
      |}
      |fragment CommentListFragment on CommentList {
      |  __typename
      |  list {
      |    __typename
      |    ...CommentFragment
      |  }
      |  pageInfo {
      |    __typename
      |    ...CommentListPageInfo
      |  }
      |}
      |fragment CommentFragment on Comment {
      |  __typename
      |  id
      |  objectId
      |  objectClass
      |  ctime
      |  text
      |  likesCount
      |  parentObject {
      |    __typename
      |    ... on NewsMin {
      |      id
      |      title
      |    }
      |    ... on BlogPost {
      |      id
      |      title
      |      description: generatedDescription
      |    }
      |    ... on ChatroomMin {
      |      title
      |    }
      |  }
      |  user {
      |    __typename
      |    ...UserFragment
      |  }
      |  userReaction
      |  isEdited
      |  isDeleted
      |  threadCommentsCount
      |  threadId
      |  parentComment {
      |    __typename
      |    id
      |  }
      |  childThread(limit: 1, sort: BEST) {
      |    __typename
      |    ...ChildCommentListFragment
      |  }
      |}
      |fragment UserFragment on User {
      |  __typename
      |  id
      |  name
      |  avatar {
      |    __typename
      |    main
      |  }
      |  roles {
      |    __typename
      |    ID
      |  }
      |  daysRegistered
      |  banned {
      |    __typename
      |    type
      |    value {
      |      __typename
      |      ... on TemporaryUserBan {
      |        until
      |      }
      |      ... on PermanentUserBan {
      |        type
      |      }
      |    }
      |  }
      |  bio
      |  rating {
      |    __typename
      |    rating
      |    position
      |  }
      |  location {
      |    __typename
      |    ... UserLocationFragment
      |  }
      |}
      |fragment UserLocationFragment on UserLocation {
      |  __typename
      |  country {
      |    __typename
      |    ... CountryFragment
      |  }
      |  city
      |}
      |fragment CountryFragment on statCountry {
      |  __typename
      |  name
      |  code
      |  iso2
      |  actual
      |  picture(productType: TRIBUNA, format: PNG) {
      |    __typename
      |    main
      |    metaInfo {
      |      __typename
      |      width
      |      height
      |      size
      |    }
      |  }
      |}
      |fragment ChildCommentListFragment on CommentList {
      |  __typename
      |  list {
      |    __typename
      |    ...ChildCommentFragment
      |  }
      |  pageInfo {
      |    __typename
      |    ...CommentListPageInfo
      |  }
      |}
      |fragment ChildCommentFragment on Comment {
      |  __typename
      |  id
      |  objectId
      |  objectClass
      |  ctime
      |  text
      |  likesCount
      |  user {
      |    __typename
      |    ...UserFragment
      |  }
      |  parentComment {
      |    __typename
      |    id
      |  }
      |  threadId
      |  userReaction
      |  isEdited
      |  isDeleted
      |}
      |fragment CommentListPageInfo on PaginationByCursor {
      |  __typename
      |  endCursor
      |  hasNextPage
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCommentPrevList"
    }
  }
}
