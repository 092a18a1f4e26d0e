/*
 * Defines the UserMarkEventsWatchedFrom GraphQL mutation for Apollo: it sends one event id and
 * reads back the Unread count nested under userNotificationMutations.markEventsWatchedFrom. On the
 * request side, variables() supplies UserMarkEventsWatchedFromVariablesMarshaller, which writes
 * eventId as the custom ID scalar, and OperationRequestBodyComposer builds the body. On the
 * response side, parse() goes through SimpleOperationResponseParser to responseFieldMapper(), then
 * Data.Mapper, UserNotificationMutations.Mapper and MarkEventsWatchedFrom.Mapper, following the
 * nesting of the response. Each level keeps a private FIELDS array that its invoke and marshaller
 * share. The query text and operation name are held once in the companion object.
 */
package app.comments2

import api.graphql.CustomScalar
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

/**
 * Equality and hashing of this data class rest on eventId alone, since it is the only constructor
 * value.
 */
data class UserMarkEventsWatchedFromMutation(val eventId: String) : Mutation<UserMarkEventsWatchedFromMutation.Data, UserMarkEventsWatchedFromMutation.Data, Operation.Variables> {
  override fun operationId(): String = "e3bf55c32a0268cc8026b90b57c666a5e030b6a0a7728d9998535559132b0653"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: UserMarkEventsWatchedFromMutation.Data?): UserMarkEventsWatchedFromMutation.Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key matches $eventId in QUERY_DOCUMENT; the raw String goes here, while the typed
    // write happens in the marshaller.
    override fun valueMap(): Map<String, Any?> = mapOf("eventId" to eventId)

    override fun marshaller(): InputFieldMarshaller {
      return UserMarkEventsWatchedFromVariablesMarshaller()
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UserMarkEventsWatchedFromResponseMapper()

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every parse overload ends here: ByteString input is first copied into a Buffer, and overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserMarkEventsWatchedFromMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserMarkEventsWatchedFromMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<UserMarkEventsWatchedFromMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<UserMarkEventsWatchedFromMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  /**
   * Without explicit flags, the body leaves automatic persisted queries off and includes the query
   * text.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = operationName

  data class Data(val userNotificationMutations: UserNotificationMutations) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], userNotificationMutations.marshaller())
    }

    companion object Mapper {
      /**
       * No arguments are passed at this level; the id argument sits on the nested
       * markEventsWatchedFrom field instead.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("userNotificationMutations",
          "userNotificationMutations", null, false, null))

      /**
       * The !! throws a NullPointerException if userNotificationMutations comes back null, so Data
       * never holds a missing object.
       */
      fun invoke(reader: ResponseReader): Data = Data(userNotificationMutations = reader.readObject(FIELDS[0]) { reader ->
        UserNotificationMutations.Mapper.invoke(reader)
      }!!)
    }
  }

  data class UserNotificationMutations(val __typename: String,
      val markEventsWatchedFrom: MarkEventsWatchedFrom) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], markEventsWatchedFrom.marshaller())
    }

    companion object Mapper {
      /**
       * Index 0 is __typename and index 1 is markEventsWatchedFrom; the argument map binds the
       * server argument id to the eventId variable, matching QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forObject("markEventsWatchedFrom", "markEventsWatchedFrom", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "eventId")), false, null))

      fun invoke(reader: ResponseReader): UserNotificationMutations {
        val __typename = reader.readString(FIELDS[0])!!
        // The nested object is read through its own reader and mapper, and the !! throws when the
        // server sends null.
        val markEventsWatchedFrom = reader.readObject<MarkEventsWatchedFrom>(FIELDS[1]) { reader ->
          MarkEventsWatchedFrom.Mapper.invoke(reader)
        }!!
        return UserNotificationMutations(__typename = __typename, markEventsWatchedFrom =
            markEventsWatchedFrom)
      }
    }
  }

  data class MarkEventsWatchedFrom(val __typename: String,
      val unread: Int) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], unread)
    }

    companion object Mapper {
      /**
       * The response key is Unread with a capital U, as requested in QUERY_DOCUMENT, while the
       * Kotlin property is unread; renaming only one side would break the read.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("Unread", "Unread", null, false, null))

      fun invoke(reader: ResponseReader): MarkEventsWatchedFrom {
        val __typename = reader.readString(FIELDS[0])!!
        // A null count throws here instead of defaulting to zero.
        val unread = reader.readInt(FIELDS[1])!!
        return MarkEventsWatchedFrom(__typename = __typename, unread = unread)
      }
    }
  }

  /**
   * Declared inner so it can reach eventId; writeCustom with CustomScalar.ID routes the string
   * through the adapter registered for the ID scalar rather than writing it as a plain string.
   */
  private inner class UserMarkEventsWatchedFromVariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("eventId", CustomScalar.ID, eventId)
    }
  }

  class UserMarkEventsWatchedFromResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.Mapper.invoke(responseReader)
  }

  companion object {
    /**
     * trimMargin strips the | margins before minifying, and ${'$'} yields a literal dollar sign,
     * so $eventId survives the Kotlin string template.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation UserMarkEventsWatchedFrom(${'$'}eventId: ID!) {
    |  userNotificationMutations {
    |    __typename
    |    markEventsWatchedFrom(id: ${'$'}eventId) {
    |      __typename
    |      Unread
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "UserMarkEventsWatchedFrom"
    }
  }
}
