/*
 * Describes the GraphQL mutation that files a complaint about one chat message and turns its reply
 * into typed objects. Apollo calls variables() to get chatId, chatMessageId and the optional
 * reason, and composeRequestBody to build the request. It calls parse to read the reply, which
 * goes through responseFieldMapper into Data and then CreateComplaint. Data and CreateComplaint
 * each keep a FIELDS array, and their readers and marshallers depend on its index order. The
 * marshallers write values back out in the same shape the readers expect.
 */
package app.comments2

import api.graphql.CustomScalar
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

data class CreateChatMessageComplaintMutation(
  val chatId: String,
  val chatMessageId: String,
  val reason: Input<String>
) : Mutation<CreateChatMessageComplaintMutation.Data, CreateChatMessageComplaintMutation.Data, Operation.Variables> {
  /**
   * Marked transient so this anonymous Variables object, which captures the mutation, stays out of
   * Java serialization of the instance; variables() returns this same object.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // chatId and chatMessageId are always put in the map, but reason is put only when its Input is
    // defined. An absent reason is therefore left out rather than sent as null.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("chatId", chatId)
        put("chatMessageId", chatMessageId)

        if (reason.defined) {
          put("reason", reason.value)

        }
      }
    }

    // Mirrors valueMap when writing the request JSON. Both IDs go through writeCustom with
    // CustomScalar.ID so any adapter registered for that scalar is applied, and reason is written
    // only when defined.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("chatId", CustomScalar.ID, chatId)

        writer.writeCustom("chatMessageId", CustomScalar.ID, chatMessageId)

        if (reason.defined) {
          writer.writeString("reason", reason.value)

        }
      }
    }
  }

  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Fixed identifier for this operation's document, usable in place of the full query text when
   * the request is sent as a persisted query.
   */
  override fun operationId(): String = "f0f1d714ebf254f04b072fa8783147c17d64503e94f9bc0e21e6d08995cf0117"

  /**
   * The ByteString and default-adapter overloads below all funnel into this one, using
   * ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateChatMessageComplaintMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateChatMessageComplaintMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<CreateChatMessageComplaintMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<CreateChatMessageComplaintMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Passes autoPersist false and withQueryDocument true, so the full minified query text goes into
   * the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing into typed objects starts here, with Data.invoke reading the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data(reader) }

  /**
   * The parsed data and the wrapped result have the same type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data


  /**
   * Lets the caller choose automatic persisting and whether to include the query text; the two
   * shorter overloads above fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  companion object {
    // The alias createComplaint renames the server field createChatMessageComplaint, which is why
    // Data reads the response key createComplaint. The three variables travel inside one complaint
    // input object.
    private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateChatMessageComplaintMutation(\$chatId: ID!, \$chatMessageId: ID!, \$reason: String) {\n" +
        "  createComplaint: createChatMessageComplaint(complaint: {chatMessageId: \$chatMessageId, reason: \$reason, chatId: \$chatId}) {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}")

    // Returned by name(); it matches the operation name declared in the document.
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateChatMessageComplaintMutation"
    }
  }

  /**
   * Result of the mutation: the server's type name and the id of the new complaint, both required.
   */
  data class CreateComplaint(
    val __typename: String,
    val id: String
  ) {
    /**
     * Writes fields in FIELDS order, with id going through the custom ID scalar.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      /**
       * Index 0 is the non-null __typename and index 1 the non-null ID; invoke and marshaller
       * depend on these positions.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
        )

      operator fun invoke(reader: ResponseReader): CreateComplaint {
        // The !! throws if the reply has no __typename, in line with the field being declared
        // non-null.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return CreateComplaint(
          __typename = __typename,
          id = id
        )
      }
    }
  }

  /**
   * Root of the mutation result, holding the single required createComplaint object.
   */
  data class Data(
    val createComplaint: CreateComplaint
  ) : Operation.Data {
    /**
     * Nests CreateComplaint's own marshaller under FIELDS[0].
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0],
        createComplaint.marshaller()) }

    companion object {
      /**
       * Response name createComplaint maps to server field createChatMessageComplaint. Its
       * complaint argument refers to the three operation variables by name, mirroring the
       * document.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "createComplaint",
            "createChatMessageComplaint",
            mapOf<String, Any>(
              "complaint" to mapOf<String, Any>(
                "chatMessageId" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "chatMessageId"
                  ),
                "reason" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "reason"
                  ),
                "chatId" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "chatId"
                  )
              )
            ),
            false,
            null
          )
        )

      operator fun invoke(reader: ResponseReader): Data {
        // Builds the nested object with CreateComplaint.invoke; the !! throws when the field is
        // null in the reply.
        val createComplaint = reader.readObject<CreateComplaint>(FIELDS[0]) { reader ->
          CreateComplaint(reader)
        }!!
        return Data(
          createComplaint = createComplaint
        )
      }
    }
  }
}
