/*
 * Sends a GraphQL mutation that creates a comment on an object, optionally under a parent comment,
 * and parses the created comment from the reply. The constructor values feed the variables object,
 * which writes them into the request body and into a value map, and the argument map in
 * Data.RESPONSE_FIELDS, which refers to the same variable names. A response is read top-down:
 * DataParser calls Data.map, which reads createComment through CreateComment.map, which reads
 * __typename and then ChildCommentFragment through Fragments.map. The marshallers walk the same
 * tree in the same order to write the data back out.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.ObjectClass
import app.fragments.ChildCommentFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * Equality and hashing of this data class cover only the four constructor values, not the
 * variables object declared below.
 */
data class CreateCommentChildMutation (
  val objectId: String,
  val objectClass: ObjectClass,
  val text: String,
  val parentId: Input<String>
) : Mutation<CreateCommentChildMutation.Data, CreateCommentChildMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips the anonymous variables object, which holds a
   * reference back to this mutation.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writes the variables in declaration order; objectId and parentId go through the ID custom
      // scalar, so the adapter registered for it decides their wire form, while objectClass is
      // sent as its raw enum string.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("objectId", CustomScalar.ID, objectId)
        writer.writeString("objectClass", objectClass.rawValue)
        writer.writeString("text", text)

        // Only a defined Input writes parentId; otherwise the key is left out of the request
        // rather than being sent as null.
        if (parentId.defined) {
          writer.writeCustom("parentId", CustomScalar.ID, parentId.value)
        }
      }
    }

    // Builds the same variables as a map keyed by the names used in the query document and in
    // Data.RESPONSE_FIELDS, with LinkedHashMap keeping insertion order. Unlike the marshaller,
    // this stores objectClass as the enum value rather than its raw string.
    override fun valueMap(): Map<String, Any?> {
      val result = LinkedHashMap<String, Any?>()

      result["objectId"] = objectId
      result["objectClass"] = objectClass
      result["text"] = text

      // Mirrors the marshaller: an undefined parentId gets no entry at all, so a lookup of that
      // variable finds nothing.
      if (parentId.defined) {
        result["parentId"] = parentId.value
      }

      return result
    }
  }

  override fun responseFieldMapper() = DataParser()

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * Hands body building to the library composer; the two flags decide whether the id from
   * operationId() and the full QUERY_DOCUMENT text go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables() = variables

  /**
   * Parses the JSON reply using responseFieldMapper() for the data part and the given adapters for
   * custom scalars such as ID.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentChildMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * This overload and the two default-adapter ones all end in the BufferedSource overload above;
   * the ByteString is first copied into a fresh Buffer.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentChildMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<CreateCommentChildMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<CreateCommentChildMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * These overloads fix autoPersistQueries to false and withQueryDocument to true, so the body
   * always carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name() = OPERATION_NAME

  /**
   * Fixed identifier for this operation, which the composer passes along when persisted queries
   * are requested.
   */
  override fun operationId() = "aaca2bbd441b174bbbb435cf2268a9b17e4d8f3529e7c0a83bd3e51a922991fe"

  /**
   * Data is already the operation's result type, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  class DataParser : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  /**
   * Holds the createComment payload: the type name plus the comment fields, which are read through
   * ChildCommentFragment.
   */
  data class CreateComment(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its own fields onto the same
     * writer, matching the read order in map.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
      /**
       * __typename is required, and the !! throws NullPointerException if the reader returns null.
       * The fragment is then read from the same reader, so the comment's fields come from the same
       * object as __typename.
       */
      fun map(reader: ResponseReader): CreateComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return CreateComment(
          __typename = __typename,
          fragments = fragments)
      }
    }
  }

  data class Fragments(
    val childCommentFragment: ChildCommentFragment
  ) {
    /**
     * The fragment supplies its own marshaller, which is written into this object's writer rather
     * than under a separate key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        val childCommentFragment = this@Fragments.childCommentFragment
        writer.writeFragment(childCommentFragment.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )
      /**
       * The fragment read is keyed by the __typename entry in RESPONSE_FIELDS, and a null result
       * throws NullPointerException at the !!.
       */
      fun map(reader: ResponseReader): Fragments {
        val childCommentFragment = reader.readFragment<ChildCommentFragment>(RESPONSE_FIELDS[0]) {
          ChildCommentFragment.map(it)
        }!!
        return Fragments(
          childCommentFragment = childCommentFragment)
      }
    }
  }

  /**
   * Root of the response; createComment is non-null, matching the false nullable flag in its
   * ResponseField.
   */
  data class Data(
    val createComment: CreateComment
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createComment.marshaller())
      }
    }

    companion object {
      /**
       * The argument map describes createComment(comment: {...}) with each member taken from the
       * variable of the same name, so for objectId = "42" the resolved argument becomes
       * comment.objectId = "42". A missing parentId entry in valueMap leaves that member without a
       * value.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("createComment", "createComment", mapOf(
            "comment" to mapOf(
                "objectId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "objectId"
                    ),
                "objectClass" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "objectClass"
                    ),
                "text" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "text"
                    ),
                "parentId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "parentId"
                    )
                )
            ), false, null)
        )
      /**
       * A null createComment in the reply throws at the !! instead of yielding a Data with no
       * comment.
       */
      fun map(reader: ResponseReader): Data {
        val createComment = reader.readObject<CreateComment>(RESPONSE_FIELDS[0]) {
          CreateComment.map(it)
        }!!
        return Data(
          createComment = createComment)
      }
    }
  }

  companion object {
    /**
     * Minified document text declaring four variables, of which only parentId is nullable,
     * matching the Input wrapper on that constructor value. The comment fields come from
     * ChildCommentFragment, which nests UserFragment, then UserLocationFragment, then
     * CountryFragment, and GraphQL requires every spread fragment to be defined in the same
     * document.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CreateCommentChild(\$objectId: ID!, \$objectClass: ObjectClass!, \$text: String!, \$parentId: ID) {\n"
        + "  createComment(comment: {objectId: \$objectId, objectClass: \$objectClass, text: \$text, parentId: \$parentId}) {\n"
        + "    __typename\n"
        + "    ...ChildCommentFragment\n"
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
        + "}")

    /**
     * Name reported to the library; it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME = object : OperationName {
      override fun name() = "CreateCommentChild"
    }
  }
}
