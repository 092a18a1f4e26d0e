/*
 * Describes a GraphQL query for the Apollo client that fetches one comment, chosen by object
 * class, object id and thread id, together with a cursor-paginated list of comments in that
 * thread. Callers pass the three identifying values plus optional after, sort and limit inputs.
 * The variables object turns these into request variables, and composeRequestBody packs them with
 * the minified query document and operation id. A response is parsed through
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data.read drives
 * ThreadComment.read and Comments.read, and each of those hands its object to a fragment mapper.
 * Marshallers walk the same RESPONSE_FIELDS arrays in the other direction to write the data back
 * out.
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
import app.fragments.ChildCommentListFragment
import app.fragments.CommentFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.SortOrder2
import java.io.IOException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Loads one comment thread together with a page of its child comments.
 */
class ChildCommentListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val threadId: String,
  val after: Input<String>,
  val sort: Input<SortOrder2>,
  val limit: Input<Int>
) : Query<ChildCommentListQuery.Data, ChildCommentListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes variables in their wire form: objectClass goes out as its raw enum string, and both
    // ids go through the ID custom scalar, so any adapter registered for that scalar is applied.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("objectClass", objectClass.rawValue)
        writer.writeCustom("objectId", CustomScalar.ID, objectId)
        writer.writeCustom("threadId", CustomScalar.ID, threadId)
        // Optional variables are only written when they were explicitly set.
        if (after.defined) {
          // A defined Input can still hold null, in which case the key is written with a null
          // value; an undefined Input leaves the key out, so the request can tell "not given"
          // apart from "given as null".
          writer.writeString("after", after.value)
        }
        if (sort.defined) {
          // rawValue sends the enum's string form; a sort that is defined but null becomes a null
          // string rather than failing.
          writer.writeString("sort", sort.value?.rawValue)
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
      }
    }

    // Uses the same presence rules as the marshaller but keeps Kotlin values unconverted, so
    // objectClass and sort stay enum objects instead of raw strings. For example, a query with
    // only limit defined as 20 gives the keys objectClass, objectId, threadId and limit, with
    // limit mapped to 20.
    override fun valueMap(): Map<String, Any?> {
      val valueMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      valueMap["objectClass"] = objectClass
      valueMap["objectId"] = objectId
      valueMap["threadId"] = threadId
      if (after.defined) {
        valueMap["after"] = after.value
      }
      if (sort.defined) {
        valueMap["sort"] = sort.value
      }
      if (limit.defined) {
        valueMap["limit"] = limit.value
      }
      return valueMap
    }
  }

  /**
   * The parser builds Data by calling responseFieldMapper below on the response's data object.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ChildCommentListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * The ByteString is written into an okio Buffer, so both input forms go through the same stream
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ChildCommentListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Without explicit adapters, the default set is used for custom scalars such as ID.
   */
  override fun parse(source: BufferedSource): Response<ChildCommentListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<ChildCommentListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Passes false and true as the two flags that the three-argument overload below takes from its
   * caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the text that was minified once in the companion, so nothing is rebuilt per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(
    withOptionalFields: Boolean,
    withCustomScalars: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      withOptionalFields,
      withCustomScalars,
      scalarTypeAdapters
  )

  /**
   * Returns the same variables object on every call; its output depends only on this query's vals,
   * so it does not change between calls.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper with a reader for the top-level data object, and Data.read then
   * descends into each field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ChildCommentListQuery.Data> = object : ResponseFieldMapper<ChildCommentListQuery.Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  /**
   * Data is also the wrapped data type here, so wrapping returns its input unchanged and null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Compares all six constructor values in declaration order. The optional values are compared as
   * Input wrappers through their own equals, not as unwrapped values.
   */
  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other !is ChildCommentListQuery) {
        return false
      } else {
        val that: ChildCommentListQuery = other
        if (objectClass != that.objectClass) {
          return false
        } else if (objectId != that.objectId) {
          return false
        } else if (threadId != that.threadId) {
          return false
        } else if (after != that.after) {
          return false
        } else if (sort != that.sort) {
          return false
        } else if (limit != that.limit) {
          return false
        }
      }
    }
    return true
  }

  /**
   * Combines the same six values in the same order as equals, using the multiply-by-31 pattern, so
   * equal queries hash alike.
   */
  override fun hashCode(): Int {
    var result: Int = objectClass.hashCode()
    result = result * 31 + objectId.hashCode()
    result = result * 31 + threadId.hashCode()
    result = result * 31 + after.hashCode()
    result = result * 31 + sort.hashCode()
    result = result * 31 + limit.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetChildCommentListQuery(objectClass=$objectClass, objectId=$objectId, threadId=$threadId, after=$after, sort=$sort, limit=$limit)"
  }

  /**
   * Root of the parsed response. Both fields are nullable because their response fields are
   * declared optional (the true argument to forObject), so a null comment or list in the response
   * gives null here.
   */
  class Data(
    val threadComment: ThreadComment?,
    val comments: Comments?
  ) : Operation.Data {
    /**
     * Writes each child at its RESPONSE_FIELDS index; a null child passes a null marshaller, so
     * the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.threadComment?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], this@Data.comments?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is Data) {
          return false
        } else {
          val that: Data = other
          if (threadComment != that.threadComment) {
            return false
          } else if (comments != that.comments) {
            return false
          }
        }
      }
      return true
    }

    /**
     * A null child counts as 0, so a Data whose fields are both null hashes to 0.
     */
    override fun hashCode(): Int {
      var result: Int = threadComment?.hashCode() ?: 0
      result = result * 31 + (comments?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Data(threadComment=$threadComment, comments=$comments)"
    }

    companion object {
      /**
       * read and the marshaller use these by index, so the order must stay threadComment,
       * comments. Each argument map names a query variable instead of a literal value, so the
       * argument values come from this operation's variables when the response is read.
       * threadComment is an alias for the comment field and passes threadId under the argument
       * name Id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "threadComment",
              "comment",
              mapOf(
                  "objectClass" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectClass"
                  ),
                  "objectId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectId"
                  ),
                  "Id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "threadId"
                  )
              ),
              true, null
          ), ResponseField.forObject(
              "comments",
              "comments",
              mapOf(
                  "objectClass" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectClass"
                  ),
                  "objectId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "objectId"
                  ),
                  "threadId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "threadId"
                  ),
                  "limit" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "limit"
                  ),
                  "sort" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "sort"
                  ),
                  "after" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "after"
                  )
              ),
              true, null
          )
      )

      /**
       * Reads threadComment, then comments. Each lambda runs only when its object is present and
       * non-null, so a null field never reaches ThreadComment.read or Comments.read.
       */
      fun read(reader: ResponseReader): Data {
        return Data(
            reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              ThreadComment.read(
                  reader
              )
            },
            reader.readObject(RESPONSE_FIELDS[1]) { reader ->
              Comments.read(
                  reader
              )
            }
        )
      }
    }
  }

  /**
   * Holds the single thread comment. Only __typename is read into this class directly, and every
   * other field comes from CommentFragment, read from the same JSON object.
   */
  class ThreadComment(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name first, then lets the fragment write its own fields into the same
     * writer, so all fields end up on one object level as in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        this@ThreadComment.fragments?.marshaller()?.marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is ThreadComment) {
          return false
        } else {
          val that: ThreadComment = other
          if (typename != that.typename) {
            return false
          } else if (fragments != that.fragments) {
            return false
          }
        }
      }
      return true
    }

    /**
     * Same multiply-by-31 combination as the other classes, over typename and then fragments.
     */
    override fun hashCode(): Int = (typename.hashCode() * 31 + fragments.hashCode())

    override fun toString(): String = "ThreadComment(__typename=$typename, fragments=$fragments)"

    /**
     * Wraps the CommentFragment spread, so further fragments could sit next to it without changing
     * ThreadComment's constructor.
     */
    class Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.commentFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this !== other) {
          if (other !is Fragments) {
            return false
          } else {
            val that: Fragments = other
            if (commentFragment != that.commentFragment) {
              return false
            }
          }
        }
        return true
      }

      override fun hashCode(): Int = commentFragment.hashCode()

      override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

      companion object {
        /**
         * Single fragment entry handed to readFragment; the mapper gets a reader over the
         * enclosing comment object, not a nested one.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * CommentFragment.map reads all of the fragment's fields from the comment object, and the
         * cast narrows the mapper's result to that type.
         */
        fun read(reader: ResponseReader): Fragments {
          return Fragments(
              reader.readFragment(
                  RESPONSE_FIELDS[0]
              ) { reader -> CommentFragment.map(reader) } as CommentFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is declared non-optional (the false argument), and !! turns a missing value
       * into a NullPointerException during parsing instead of a partly built object.
       */
      fun read(reader: ResponseReader): ThreadComment {
        return ThreadComment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.read(
                reader
            )
        )
      }
    }
  }

  /**
   * Holds the page of child comments. It has the same shape as ThreadComment but delegates to
   * ChildCommentListFragment, which carries the comment list and its page info (end cursor and
   * whether more pages exist).
   */
  class Comments(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Type name first, then the fragment's fields on the same object level, mirroring read.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        this@Comments.fragments?.marshaller()?.marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this !== other) {
        if (other !is Comments) {
          return false
        } else {
          val that: Comments = other
          if (typename != that.typename) {
            return false
          } else if (fragments != that.fragments) {
            return false
          }
        }
      }
      return true
    }

    /**
     * Combines typename and then fragments with the multiply-by-31 pattern, matching equals.
     */
    override fun hashCode(): Int = (typename.hashCode() * 31 + fragments.hashCode())

    override fun toString(): String = "Comments(__typename=$typename, fragments=$fragments)"

    class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.childCommentListFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this !== other) {
          if (other !is Fragments) {
            return false
          } else {
            val that: Fragments = other
            if (childCommentListFragment != that.childCommentListFragment) {
              return false
            }
          }
        }
        return true
      }

      override fun hashCode(): Int = childCommentListFragment.hashCode()

      override fun toString(): String = "Fragments(childCommentListFragment=$childCommentListFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * ChildCommentListFragment.map reads the list and pageInfo from the comments object, and
         * the cast narrows the mapper's result to that type.
         */
        fun read(reader: ResponseReader): Fragments {
          return Fragments(
              reader.readFragment(
                  RESPONSE_FIELDS[0]
              ) { reader -> ChildCommentListFragment.map(reader) } as ChildCommentListFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * As in ThreadComment.read, the !! makes a missing __typename fail the parse.
       */
      fun read(reader: ResponseReader): Comments {
        return Comments(
            reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.read(
                reader
            )
        )
      }
    }
  }

  companion object {
    /**
     * Returns the name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetChildCommentList"
    }

    /**
     * Minified once at class load. The query selects the thread comment under the alias
     * threadComment and the page under comments, then appends every fragment those selections
     * reach, because the server needs the fragment definitions in the same document.
     * CommentFragment uses UserFragment and ChildCommentListFragment, which in turn uses
     * ChildCommentFragment and CommentListPageInfo. In CommentFragment, childThread is fetched
     * with limit 1 and BEST sort, so each comment comes with one reply. after, sort and limit are
     * declared nullable, matching the Input wrappers.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetChildCommentList(\$objectClass: ObjectClass!, \$objectId: ID!, \$threadId: ID!, \$after: String, \$sort: CommentSort, \$limit: Int) {\n" +
        "  threadComment: comment(objectClass: \$objectClass, objectId: \$objectId, Id: \$threadId) {\n" +
        "    __typename\n" +
        "    ...CommentFragment\n" +
        "  }\n" +
        "  comments(objectClass: \$objectClass, objectId: \$objectId, threadId: \$threadId, limit: \$limit, sort: \$sort, after: \$after) {\n" +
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

    private const val OPERATION_ID = "a9e31c504cea86990a4bb792491c9f317a796199747c1e6ed499a6e2b2ff5bfd"
  }
}
