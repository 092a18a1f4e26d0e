/*
 * Sends a GraphQL mutation that creates a comment with the given text on the object named by
 * objectId and objectClass, then turns the server's reply into typed objects. The three
 * constructor values feed both the variables map and VariablesMarshaller, which writes them into
 * the request body that OperationRequestBodyComposer builds next to QUERY_DOCUMENT. On the way
 * back, parse hands the bytes to SimpleOperationResponseParser, which asks responseFieldMapper for
 * DataMapper. DataMapper reads Data, Data reads CreateComment, and CreateComment reads its
 * __typename and then a Fragments holder with the mapped CommentFragment. The marshaller on each
 * class walks that same tree in the other direction to write a response back out.
 */
package app.comments2

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.CommentFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class CreateCommentMutation(
    val objectId: String,
    val objectClass: ObjectClass,
    val text: String
) : Mutation<CreateCommentMutation.Data, CreateCommentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call from the constructor values. objectClass goes in as the
    // ObjectClass value itself, while VariablesMarshaller writes only its rawValue.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("objectId", objectId)
      put("objectClass", objectClass)
      put("text", text)
    }

    // Each call returns a new marshaller bound to the enclosing mutation, so it reads the
    // mutation's properties and not this map.
    override fun marshaller(): InputFieldMarshaller {
      return VariablesMarshaller(this@CreateCommentMutation)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return DataMapper()
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Passes both flags and the adapters through unchanged; the composer decides from them what the
   * body contains.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * The parse overloads form a chain: a ByteString is copied into a Buffer, the BufferedSource
   * goes to SimpleOperationResponseParser, and the overloads without adapters fall back to
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<CreateCommentMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<CreateCommentMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * These shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * body they build carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A literal returned on every call. It is not computed from QUERY_DOCUMENT here, so editing the
   * document text leaves it unchanged.
   */
  override fun operationId(): String = "6c54bc078efa102078f82338bde0825527e441453cca770cf2f841200394725d"

  /**
   * Equality depends only on objectId, objectClass and text, so two mutations built from the same
   * three values compare equal. hashCode combines the same three in the same order as (h(objectId)
   * * 31 + h(objectClass)) * 31 + h(text).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCommentMutation) return false
    if (objectId != other.objectId) return false
    if (objectClass != other.objectClass) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = objectId.hashCode()
    result = 31 * result + objectClass.hashCode()
    result = 31 * result + text.hashCode()
    return result
  }

  override fun toString(): String = "CreateCommentMutation(objectId=${this.objectId}, objectClass=${this.objectClass}, text=${this.text})"


  /**
   * Root of the parsed reply; holds the single createComment object that the mutation returns.
   */
  class Data(
      val createComment: CreateComment) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes createComment under FIELDS[0] and leaves that object's own fields to its
      // marshaller.
      return ResponseFieldMarshaller {
        it.writeObject(FIELDS[0], createComment.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (createComment != other.createComment) return false
      return true
    }

    override fun hashCode(): Int = createComment.hashCode()

    override fun toString(): String = "Data(createComment=${this.createComment})"


    companion object {
      /**
       * Response name and field name are both createComment. The "comment" argument is an input
       * object whose three entries are variable references, which are resolved by name against the
       * operation's variables. false marks the field as not optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createComment", "createComment", mapOf<String, Any>("comment" to mapOf<String, Any>("objectId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "objectId"), "objectClass" to mapOf<String, Any>("kind" to "Variable", "variableName" to "objectClass"), "text" to mapOf<String, Any>("kind" to "Variable", "variableName" to "text"))), false, null))

      /**
       * Reads the nested object through CreateComment.invoke; the !! throws NullPointerException
       * if the reader yields null for createComment.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject<CreateComment>(FIELDS[0], {
          CreateComment.invoke(it)
        })!!)
      }
    }
  }

  class CreateComment(
      val __typename: String,
      val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets Fragments write onto the same writer. This matches the flat
     * reply, where the fragment's fields sit beside __typename rather than inside a child object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(FIELDS[0], this@CreateComment.__typename)
          fragments.marshaller().marshal(it)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateComment) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "CreateComment(__typename=${this.__typename}, fragments=${this.fragments})"


    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): CreateComment {
        // Reads __typename through FIELDS[0] first, then builds Fragments from the same reader, so
        // both come from one JSON object.
        return CreateComment(reader.readString(FIELDS[0])!!, Fragments(reader))
      }
    }

    class Fragments(
        val commentFragment: CommentFragment
    ) {
      /**
       * writeFragment merges CommentFragment's fields into the current object instead of nesting
       * them under a key.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(this@Fragments.commentFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (commentFragment != other.commentFragment) return false
        return true
      }

      override fun hashCode(): Int = commentFragment.hashCode()

      override fun toString(): String = "Fragments(commentFragment=${this.commentFragment})"


      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * CommentFragment.map builds the fragment from the reader that readFragment hands it; the
         * !! throws if readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(reader.readFragment<CommentFragment>(FIELDS[0], {
            CommentFragment.map(it)
          })!!)
        }
      }
    }
  }

  class VariablesMarshaller : InputFieldMarshaller {
    private val mutation: CreateCommentMutation

    constructor(mutation: CreateCommentMutation) {
      this.mutation = mutation
    }

    /**
     * objectId is written as the custom scalar CustomScalar.ID, so any adapter registered for that
     * type in ScalarTypeAdapters converts it. objectClass is sent as its rawValue string, and text
     * as a plain string.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("objectId", CustomScalar.ID, mutation.objectId)
      writer.writeString("objectClass", mutation.objectClass.rawValue)
      writer.writeString("text", mutation.text)
    }
  }

  /**
   * The entry point the response parser uses through responseFieldMapper; it only delegates to
   * Data.invoke.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.invoke(responseReader)
    }
  }

  companion object {
    /**
     * Minified once when the companion is initialised. Besides the mutation, the text defines
     * every fragment that the mutation reaches through spreads, from CommentFragment down to
     * CommentListPageInfo, so the document stands on its own. childThread(limit: 1, sort: BEST)
     * asks for a single child thread entry for each comment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateComment(\$objectId: ID!, \$objectClass: ObjectClass!, \$text: String!) {\n  createComment(comment: {objectId: \$objectId, objectClass: \$objectClass, text: \$text}) {\n    __typename\n    ...CommentFragment\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}")

    /**
     * Returns "CreateComment", the same name the mutation is given in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CreateComment"
      }
    }
  }
}
