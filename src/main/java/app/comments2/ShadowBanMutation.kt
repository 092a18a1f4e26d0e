/*
 * Defines a GraphQL mutation that sends one user ID and reads back whether the shadowBan call
 * under userMutations succeeded. The constructor's userId is the only state. The variables object
 * reads it both when writing the request and when exposing the variable map, so the two always
 * agree. composeRequestBody hands the operation to OperationRequestBodyComposer, and every parse
 * overload reaches SimpleOperationResponseParser, which builds the result through Data.map,
 * UserMutations.map and ShadowBan.map in turn. The marshallers write the same tree back out using
 * the same field descriptors.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import api.graphql.CustomScalar
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, two mutations with the same userId are equal and hash alike. The generated
 * equals and hashCode use only the constructor property, not the variables field.
 */
data class ShadowBanMutation(
    val userId: String,
) : Mutation<ShadowBanMutation.Data, ShadowBanMutation.Data, Operation.Variables> {
    // Reads the response data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            // Delegates to Data.map, so parsing always starts at the userMutations root.
            override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
        }

    // Query document
    override fun queryDocument(): String = QUERY_DOCUMENT

    // Request body of this operation
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marks the backing field JVM-transient, so serialization that honours the flag leaves out
     * this anonymous object, which only reflects userId.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Writes the variables into the request
            override fun marshaller(): InputFieldMarshaller =
                object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // Writes userId as the CustomScalar.ID type, so the adapter registered for
                        // ID does the encoding. The name must match $userId in QUERY_DOCUMENT.
                        writer.writeCustom("userId", CustomScalar.ID, this@ShadowBanMutation.userId)
                    }
                }

            // Variable values by name
            override fun valueMap(): Map<String, Any?> =
                LinkedHashMap<String, Any?>().apply {
                    // The map holds exactly one entry, keyed userId. LinkedHashMap keeps insertion
                    // order if more variables are ever added.
                    this["userId"] = this@ShadowBanMutation.userId
                }
        }

    /**
     * Returns the same variables object on every call. It reads userId on each use, so it always
     * reflects the constructor value.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Every other parse overload ends here; the parser builds Data through this operation's field
     * mapper and wraps it in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ShadowBanMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so the byte-string form reuses the streaming path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ShadowBanMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ShadowBanMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<ShadowBanMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The fixed arguments pass autoPersistQueries as false and withQueryDocument as true, so these
     * overloads always send the full mutation text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the shared OPERATION_NAME object, so every instance reports ShadowBan.
     */
    override fun name(): OperationName = OPERATION_NAME

    // Operation id
    override fun operationId(): String = "9a0a8633f3698ef7d5b0b497e6dca743d9bde488845297195bb186bdb0bf8640"

    // Wraps the parsed data
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root result; userMutations is non-null, so map fails if the response omits it.
     */
    data class Data(
        val userMutations: UserMutations,
    ) : Operation.Data {
        // Writes the response data
        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes userMutations as a nested object under the same descriptor that map
                    // reads.
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.userMutations.marshaller())
                }
            }

        companion object {
            /**
             * Non-optional object field with no arguments; its response key and field name are the
             * same.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        "userMutations",
                        "userMutations",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * The !! turns a null userMutations into a NullPointerException instead of a partial
             * Data.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    /*
                     The type of userMutations is userMutations and its sub selections
                     */
                    reader.readObject(
                        RESPONSE_FIELDS[0],
                    ) { objectReader -> UserMutations.map(objectReader) }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     *  shadowBan(input: {userID: $userId}): shadowBan
     */
    data class UserMutations(
        val __typename: String,
        val shadowBan: ShadowBan,
    ) {
        /**
         * Writes fields in descriptor order, __typename then shadowBan, mirroring the order map
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@UserMutations.__typename)
                    writer.writeObject(RESPONSE_FIELDS[1], this@UserMutations.shadowBan.marshaller())
                }
            }

        companion object {
            /**
             * The second descriptor carries the argument tree input.userID. Its kind Variable
             * entry marks the value as a reference to the operation variable userId rather than a
             * literal string. It must match the shadowBan arguments in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    ResponseField.forObject(
                        "shadowBan",
                        "shadowBan",
                        mapOf(
                            "input" to
                                mapOf(
                                    "userID" to
                                        mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "userId",
                                        ),
                                ),
                        ),
                        false,
                        null,
                    ),
                )

            /**
             * Both reads use !!, so a null __typename or shadowBan aborts the parse with a
             * NullPointerException.
             */
            fun map(reader: ResponseReader): UserMutations {
                return UserMutations(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    /*
                     The type of shadowBan is shadowBan and its sub selections
                     */
                    reader.readObject(
                        RESPONSE_FIELDS[1],
                    ) { objectReader -> ShadowBan.map(objectReader) }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     * success
     */
    data class ShadowBan(
        val __typename: String,
        val success: Boolean,
    ) {
        /**
         * Writes __typename and then success, using the same descriptors that map reads.
         */
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@ShadowBan.__typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], this@ShadowBan.success)
                }
            }

        companion object {
            /**
             * Two non-optional scalar descriptors, a String for __typename and a Boolean for
             * success, both without arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    ResponseField.forBoolean(
                        "success",
                        "success",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * success comes back as a nullable Boolean and is forced with !!, so a null value
             * throws rather than being read as false.
             */
            fun map(reader: ResponseReader): ShadowBan {
                return ShadowBan(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    companion object {
        /**
         * One anonymous OperationName, shared by every instance, that always reports ShadowBan.
         */
        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "ShadowBan"
            }

        // language=GraphQL
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation ShadowBan(${'$'}userId: ID!) {
              userMutations {
                __typename
                shadowBan(input: {userID: ${'$'}userId}) {
                  __typename
                  success
                }
              }
            }
            """.trimIndent(),
        )
    }
}
