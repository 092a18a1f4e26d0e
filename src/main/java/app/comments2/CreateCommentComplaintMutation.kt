/*
 * Sends a GraphQL mutation that files a complaint about a comment and returns the new complaint's
 * type name and id. The constructor values become request variables through the variables object,
 * and Data.RESPONSE_FIELDS maps the server's argument members back onto those variables. Parsing
 * goes from DataParser to Data.map to CreateComplaint.map, and the marshallers write the same
 * two-level tree back in the same order. The response key createComplaint is an alias for the
 * server field createCommentComplaint, and both the field definition and the query text record
 * that alias.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.ObjectClass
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

data class CreateCommentComplaintMutation (
  val objectType: ObjectClass,
  val objectId: String,
  val commentId: String,
  val reason: Input<String>
) : Mutation<CreateCommentComplaintMutation.Data, CreateCommentComplaintMutation.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // objectType is written as its raw string, while objectId and commentId go through the ID
      // scalar adapter.
      return InputFieldMarshaller { writer ->
        writer.writeString("objectType", objectType.rawValue)
        writer.writeCustom("objectId", CustomScalar.ID, objectId)
        writer.writeCustom("commentId", CustomScalar.ID, commentId)

        // reason is optional: an undefined Input omits the key from the variables instead of
        // sending null.
        if (reason.defined) {
          writer.writeString("reason", reason.value)
        }
      }
    }

    // Returns the enum itself for objectType, not its raw string, under the same variable names
    // the query declares.
    override fun valueMap(): Map<String, Any?> {
      val result = LinkedHashMap<String, Any?>()

      result["objectType"] = objectType
      result["objectId"] = objectId
      result["commentId"] = commentId

      if (reason.defined) {
        result["reason"] = reason.value
      }

      return result
    }
  }

  override fun responseFieldMapper() = DataParser()

  override fun queryDocument() = QUERY_DOCUMENT

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables() = variables

  /**
   * Every parse overload ends here: ByteString input is first copied into a Buffer, and calls
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentComplaintMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateCommentComplaintMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<CreateCommentComplaintMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<CreateCommentComplaintMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * These overloads turn persisted queries off and always include the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name() = OPERATION_NAME

  override fun operationId() = "daf47c359d8b820d7436421d494c435781b95d013562e8dee06ad6b91ca4741e"

  override fun wrapData(`data`: Data?): Data? = data

  class DataParser : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  /**
   * Minimal result in which the id arrives as the ID custom scalar and is decoded to String
   * through the adapters passed to parse.
   */
  data class CreateComplaint(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField while RESPONSE_FIELDS is
        // a plain ResponseField array, so index 1 must stay the id entry.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
        )
      /**
       * Both fields are required, and a null from the reader throws NullPointerException at the
       * !!.
       */
      fun map(reader: ResponseReader): CreateComplaint {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return CreateComplaint(
          __typename = __typename,
          id = id)
      }
    }
  }

  data class Data(
    val createComplaint: CreateComplaint
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createComplaint.marshaller())
      }
    }

    companion object {
      /**
       * Response key and field name differ because of the alias in the query. The argument member
       * objectClass is taken from the variable objectType, so objectType = X in the constructor
       * becomes complaint.objectClass = X; the other three members use variables of their own
       * name.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("createComplaint", "createCommentComplaint", mapOf(
            "complaint" to mapOf(
                "objectClass" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "objectType"
                    ),
                "commentId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "commentId"
                    ),
                "reason" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "reason"
                    ),
                "objectId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "objectId"
                    )
                )
            ), false, null)
        )
      /**
       * A null createComplaint in the reply throws at the !! rather than producing an empty Data.
       */
      fun map(reader: ResponseReader): Data {
        val createComplaint = reader.readObject<CreateComplaint>(RESPONSE_FIELDS[0]) {
          CreateComplaint.map(it)
        }!!
        return Data(
          createComplaint = createComplaint)
      }
    }
  }

  companion object {
    /**
     * Declares reason as the only nullable variable, matching its Input wrapper; the alias prefix
     * in the selection is what makes the JSON key createComplaint.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CreateCommentComplaintMutation(\$objectType: ObjectClass!, \$objectId: ID!, \$commentId: ID!, \$reason: String) {\n"
        + "  createComplaint: createCommentComplaint(complaint: {objectClass: \$objectType, commentId: \$commentId, reason: \$reason, objectId: \$objectId}) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}")

    /**
     * Must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME = object : OperationName {
      override fun name() = "CreateCommentComplaintMutation"
    }
  }
}
