/*
 * Builds and runs the GetCommentList GraphQL query, which fetches one page of comments for an
 * object identified by objectClass and objectId, with optional sort, cursor, limit, ctime and
 * rating filters. The constructor arguments feed a variables object that both lists and serializes
 * them, sending optional inputs only when they were set. Request bodies are produced by
 * OperationRequestBodyComposer from this query, its minified document and those variables.
 * Responses go through SimpleOperationResponseParser, then DataReader, Data, Comments and
 * Fragments, ending in a CommentListFragment. Equality and hashing cover all seven arguments, so
 * two queries with the same inputs compare equal.
 */
package app.comments2

import app.fragments.CommentListFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import okio.ByteString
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
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class GetCommentListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val sort: Input<SortOrder2> = Input.absent(),
  val after: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val ctime: Input<String> = Input.absent(),
  val rating: Input<Int> = Input.absent()
) : Query<GetCommentListQuery.Data, GetCommentListQuery.Data, Operation.Variables> {
  /**
   * Returns the same variables object on every call; its valueMap and marshaller read the
   * constructor properties each time they run.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Passes both flags through unchanged, so the caller decides whether the request uses persisted
   * queries and whether it carries the full query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every other parse overload ends here. The shared parser reads the JSON response and builds
   * Data through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetCommentListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Copies the bytes into a fresh okio Buffer so this can reuse the BufferedSource path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetCommentListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<GetCommentListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<GetCommentListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Uses the fixed flags false and true, so the body never asks for persisted queries and always
   * includes the query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = "bd8e29570d9f9fa31c1fd18017d551bc4dce68fdc3595e211996f726a6e61b00"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Creates a new DataReader on each call; the reader keeps no state, so a new instance costs
   * little.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataReader()

  /**
   * Data is both the raw and the wrapped result type, so the parsed data is returned as it came
   * in.
   */
  override fun wrapData(data: Data?): Data? = data
  companion object {
    /**
     * Minified once, when the companion loads. The text carries the GetCommentList operation
     * together with every fragment it uses, directly or through other fragments, so the server
     * gets them all in a single document. The nested childThread selection always passes the fixed
     * arguments limit 1 and sort BEST, whatever variables this query holds.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCommentList(\$objectClass: ObjectClass!, \$objectId: ID!, \$sort: CommentSort, \$after: String, \$limit: Int, \$ctime: String, \$rating: Int) {\n"
        + "  comments(objectClass: \$objectClass, objectId: \$objectId, sort: \$sort, after: \$after, limit: \$limit, ctime: \$ctime, rating: \$rating) {\n"
        + "    __typename\n"
        + "    ...CommentListFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment CommentListFragment on CommentList {\n"
        + "  __typename\n"
        + "  list {\n"
        + "    __typename\n"
        + "    ...CommentFragment\n"
        + "  }\n"
        + "  pageInfo {\n"
        + "    __typename\n"
        + "    ...CommentListPageInfo\n"
        + "  }\n"
        + "}\n"
        + "fragment CommentFragment on Comment {\n"
        + "  __typename\n"
        + "  id\n"
        + "  objectId\n"
        + "  objectClass\n"
        + "  ctime\n"
        + "  text\n"
        + "  likesCount\n"
        + "  parentObject {\n"
        + "    __typename\n"
        + "    ... on NewsMin {\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "    ... on BlogPost {\n"
        + "      id\n"
        + "      title\n"
        + "      description: generatedDescription\n"
        + "    }\n"
        + "    ... on ChatroomMin {\n"
        + "      title\n"
        + "    }\n"
        + "  }\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  userReaction\n"
        + "  isEdited\n"
        + "  isDeleted\n"
        + "  threadCommentsCount\n"
        + "  threadId\n"
        + "  parentComment {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  childThread(limit: 1, sort: BEST) {\n"
        + "    __typename\n"
        + "    ...ChildCommentListFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment UserFragment on User {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  avatar {\n"
        + "    __typename\n"
        + "    main\n"
        + "  }\n"
        + "  roles {\n"
        + "    __typename\n"
        + "    ID\n"
        + "  }\n"
        + "  daysRegistered\n"
        + "  banned {\n"
        + "    __typename\n"
        + "    type\n"
        + "    value {\n"
        + "      __typename\n"
        + "      ... on TemporaryUserBan {\n"
        + "        until\n"
        + "      }\n"
        + "      ... on PermanentUserBan {\n"
        + "        type\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  bio\n"
        + "  rating {\n"
        + "    __typename\n"
        + "    rating\n"
        + "    position\n"
        + "  }\n"
        + "  location {\n"
        + "    __typename\n"
        + "    ... UserLocationFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment UserLocationFragment on UserLocation {\n"
        + "  __typename\n"
        + "  country {\n"
        + "    __typename\n"
        + "    ... CountryFragment\n"
        + "  }\n"
        + "  city\n"
        + "}\n"
        + "fragment CountryFragment on statCountry {\n"
        + "  __typename\n"
        + "  name\n"
        + "  code\n"
        + "  iso2\n"
        + "  actual\n"
        + "  picture(productType: TRIBUNA, format: PNG) {\n"
        + "    __typename\n"
        + "    main\n"
        + "    metaInfo {\n"
        + "      __typename\n"
        + "      width\n"
        + "      height\n"
        + "      size\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ChildCommentListFragment on CommentList {\n"
        + "  __typename\n"
        + "  list {\n"
        + "    __typename\n"
        + "    ...ChildCommentFragment\n"
        + "  }\n"
        + "  pageInfo {\n"
        + "    __typename\n"
        + "    ...CommentListPageInfo\n"
        + "  }\n"
        + "}\n"
        + "fragment ChildCommentFragment on Comment {\n"
        + "  __typename\n"
        + "  id\n"
        + "  objectId\n"
        + "  objectClass\n"
        + "  ctime\n"
        + "  text\n"
        + "  likesCount\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  parentComment {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  threadId\n"
        + "  userReaction\n"
        + "  isEdited\n"
        + "  isDeleted\n"
        + "}\n"
        + "fragment CommentListPageInfo on PaginationByCursor {\n"
        + "  __typename\n"
        + "  endCursor\n"
        + "  hasNextPage\n"
        + "}")

    /**
     * Must match the operation name written in QUERY_DOCUMENT, GetCommentList.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCommentList"
    }
  }

  /**
   * Marked transient, so Java serialization of the query skips this field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Uses a LinkedHashMap, so the two required variables always come first and the optional ones
    // follow in declaration order. For example, with only limit set to 20, the map is objectClass,
    // objectId, limit=20. An input that is defined but holds null is still added, with a null
    // value.
    override fun valueMap(): Map<String, Any?> {
      // Optional inputs are only included when they were set
      val map = LinkedHashMap<String, Any?>()
      map["objectClass"] = objectClass
      map["objectId"] = objectId
      if (sort.defined) {
        map["sort"] = sort.value
      }
      if (after.defined) {
        map["after"] = after.value
      }
      if (limit.defined) {
        map["limit"] = limit.value
      }
      if (ctime.defined) {
        map["ctime"] = ctime.value
      }
      if (rating.defined) {
        map["rating"] = rating.value
      }
      return map
    }

    // Mirrors valueMap, writing the same keys under the same defined checks. objectClass goes out
    // as its rawValue string, and objectId goes through the ID custom scalar adapter.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
              writer.writeString("objectClass", objectClass.rawValue)
              writer.writeCustom("objectId", CustomScalar.ID, objectId)
              if (sort.defined) {
                // The safe call lets a defined but null sort be written as null instead of
                // throwing.
                writer.writeString("sort", sort.value?.rawValue)
              }
              if (after.defined) {
                writer.writeString("after", after.value )
              }
              if (limit.defined) {
                writer.writeInt("limit", limit.value )
              }
              if (ctime.defined) {
                writer.writeString("ctime", ctime.value )
              }
              if (rating.defined) {
                writer.writeInt("rating", rating.value )
              }
            }
    }
  }

  /**
   * The root result. comments is nullable, and its response field is declared optional, so a null
   * comments value in the response still parses.
   */
  data class Data(
    val comments: Comments?
  ) : Operation.Data {
    /**
     * Writes comments back through RESPONSE_FIELDS[0], which is the field map uses to read it. A
     * null comments value writes a null marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
    }

    companion object DataMapper {
      /**
       * Each argument points by name to the operation variable of the same name, not to a literal.
       * This mirrors the comments(...) call in the document, so the argument names here have to
       * stay in line with the variable names used in valueMap.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("comments", "comments", mapOf(
              "objectClass" to mapOf(
                "kind" to "Variable",
                "variableName" to "objectClass"
              ),
              "objectId" to mapOf(
                "kind" to "Variable",
                "variableName" to "objectId"
              ),
              "sort" to mapOf(
                "kind" to "Variable",
                "variableName" to "sort"
              ),
              "after" to mapOf(
                "kind" to "Variable",
                "variableName" to "after"
              ),
              "limit" to mapOf(
                "kind" to "Variable",
                "variableName" to "limit"
              ),
              "ctime" to mapOf(
                "kind" to "Variable",
                "variableName" to "ctime"
              ),
              "rating" to mapOf(
                "kind" to "Variable",
                "variableName" to "rating"
              )
            ), true, null)
      )
      fun map(reader: ResponseReader): Data {
          // Reads the comments object with a nested reader scoped to that object, then hands it to
          // CommentsMapper.
          val comments = reader.readObject<Comments>(RESPONSE_FIELDS[0]) { reader2 -> Comments.CommentsMapper.map(reader2) }
          return Data(comments)
        }
    }
  }

  data class Comments(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's fields into the same writer, because the
     * fragment's fields sit at the same level as __typename and not under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object CommentsMapper {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      fun map(reader: ResponseReader): Comments {
          // The field is declared non-optional, and the !! makes a missing or null __typename fail
          // the whole parse with an exception.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Uses the same reader as __typename, not a nested one, so the fragment reads its fields
          // from the same comments object.
          val fragments = Fragments.FragmentsMapper.map(reader)
          return Comments(__typename, fragments)
        }
    }

    /**
     * Holds the CommentListFragment selected on comments by the spread ...CommentListFragment in
     * the document.
     */
    data class Fragments(
      val commentListFragment: CommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(commentListFragment.marshaller())
      }

      companion object FragmentsMapper {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        fun map(reader: ResponseReader): Fragments {
            // The !! makes a null fragment result throw, so a comments object whose fragment
            // cannot be read fails the parse instead of giving an incomplete Comments.
            val commentListFragment = reader.readFragment<CommentListFragment>(RESPONSE_FIELDS[0]) { reader2 -> CommentListFragment.map(reader2) }!!
            return Fragments(commentListFragment)
          }
      }
    }
  }

  /**
   * Bridges the ResponseFieldMapper interface to the Data companion's map; it is returned by
   * responseFieldMapper.
   */
  private class DataReader : ResponseFieldMapper<Data> {
    override fun map(response: ResponseReader): Data {
      return Data.map(response)
    }
  }

  /**
   * Compares objectClass with === and every other argument with equals. Optional inputs count as
   * equal only when their Input wrappers are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCommentListQuery) return false
    if (objectClass !== other.objectClass) return false
    if (objectId != other.objectId) return false
    if (sort != other.sort) return false
    if (after != other.after) return false
    if (limit != other.limit) return false
    if (ctime != other.ctime) return false
    if (rating != other.rating) return false
    return true
  }
  /**
   * Combines the same seven fields that equals checks, using the usual multiply-by-31 scheme, so
   * equal queries always hash the same.
   */
  override fun hashCode(): Int {
    var result = objectClass.hashCode()
    result = 31 * result + (objectId.hashCode())
    result = 31 * result + (sort.hashCode())
    result = 31 * result + (after.hashCode())
    result = 31 * result + (limit.hashCode())
    result = 31 * result + (ctime.hashCode())
    result = 31 * result + (rating.hashCode())
    return result
  }
  /**
   * Prints the Input wrappers themselves, not their unwrapped values, so the output shows whether
   * each optional argument was set.
   */
  override fun toString(): String {
    return "GetCommentListQuery(objectClass=${objectClass}, objectId=${objectId}, sort=${sort}, after=${after}, limit=${limit}, ctime=${ctime}, rating=${rating})"
  }
}
