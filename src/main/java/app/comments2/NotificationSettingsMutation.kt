/*
 * Defines the NotificationSettings GraphQL mutation for Apollo: it carries a settings input and a
 * payloads input, and reads back a setNotificationSettings object holding __typename and message.
 * On the request side, variables() supplies NotificationSettingsVariablesMarshaller, and
 * OperationRequestBodyComposer uses it to build the body. On the response side, parse() goes
 * through SimpleOperationResponseParser, which maps the data through responseFieldMapper(), then
 * Data.Mapper, then SetNotificationSettings.Mapper. Each nested type keeps a private FIELDS array
 * whose indices its invoke and marshaller share, so reading and writing use the same field order.
 * The query text and operation name are built once in the companion object and shared by all
 * instances.
 */
package app.comments2

import api.graphql.NotificationSettings
import api.graphql.Payload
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
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class NotificationSettingsMutation(val settings: NotificationSettings,
    val payloads: Payload) : Mutation<NotificationSettingsMutation.Data, NotificationSettingsMutation.Data, Operation.Variables> {
  /**
   * Returns a fixed string, so every instance reports the same id whatever its settings and
   * payloads.
   */
  override fun operationId(): String = "bb1174e1b367c9e70b6bcb23fd731f5d830097b69d50b48559da191f5c3be2e1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the type handed to callers, so the parsed value is passed through as is, null
   * included.
   */
  override fun wrapData(data: NotificationSettingsMutation.Data?): NotificationSettingsMutation.Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys match the variable names in QUERY_DOCUMENT and the values are the raw objects;
    // marshaller() is what actually writes them into the request.
    override fun valueMap(): Map<String, Any?> = mapOf("settings" to settings,
        "payloads" to payloads)

    override fun marshaller(): InputFieldMarshaller {
      return NotificationSettingsVariablesMarshaller()
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = NotificationSettingsResponseMapper()

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every parse overload ends here: ByteString input is first copied into a Buffer, and overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<NotificationSettingsMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<NotificationSettingsMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<NotificationSettingsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<NotificationSettingsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Without explicit flags, the body leaves automatic persisted queries off and includes the query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = operationName

  data class Data(val setNotificationSettings: SetNotificationSettings) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], setNotificationSettings.marshaller())
    }

    companion object Mapper {
      /**
       * The argument map ties the server arguments s and p to the variables settings and payloads,
       * as in QUERY_DOCUMENT; false marks the field as non-optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("setNotificationSettings", "setNotificationSettings", mapOf("s" to mapOf("kind" to "Variable",
      "variableName" to "settings"), "p" to mapOf("kind" to "Variable", "variableName" to "payloads")), false, null))

      /**
       * The !! turns a null setNotificationSettings into a NullPointerException rather than a Data
       * with a missing object.
       */
      fun invoke(reader: ResponseReader): Data = Data(setNotificationSettings = reader.readObject(FIELDS[0]) { reader ->
        SetNotificationSettings.Mapper.invoke(reader)
      }!!)
    }
  }

  data class SetNotificationSettings(val __typename: String,
      val message: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], message)
    }

    companion object Mapper {
      /**
       * Index 0 is __typename and index 1 is message; invoke and marshaller both rely on this
       * order.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null))

      fun invoke(reader: ResponseReader): SetNotificationSettings {
        val __typename = reader.readString(FIELDS[0])!!
        val message = reader.readString(FIELDS[1])!!
        return SetNotificationSettings(__typename = __typename, message = message)
      }
    }
  }

  /**
   * Declared inner so it can read the enclosing mutation's settings and payloads; each is written
   * as a nested object through its own marshaller.
   */
  private inner class NotificationSettingsVariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeObject("settings", settings.marshaller())
      writer.writeObject("payloads", payloads.marshaller())
    }
  }

  class NotificationSettingsResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.Mapper.invoke(responseReader)
  }

  companion object {
    /**
     * trimMargin strips the | margins before minifying, and ${'$'} yields a literal dollar sign,
     * so the GraphQL variable names survive the Kotlin string template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation NotificationSettings(${'$'}settings: NotificationSettings!, ${'$'}payloads: Payload!) {
    |  setNotificationSettings(s: ${'$'}settings, p: ${'$'}payloads) {
    |    __typename
    |    message
    |  }
    |}
    """.trimMargin())

    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "NotificationSettings"
    }
  }
}
