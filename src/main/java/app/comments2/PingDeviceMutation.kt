/*
 * Sends a device ping to a GraphQL server as an Apollo mutation and turns the reply into typed
 * objects. The five constructor values become the operation's variables, which VariablesMarshaller
 * writes into the request body when composeRequestBody runs. On the way back, parse hands the JSON
 * to Apollo's parser, which calls ResponseMapper, then Data.map, then PingDevice.map, each reading
 * fields through the ResponseField descriptors in its companion. Data and PingDevice can also
 * write themselves back out with those same descriptors, so each FIELDS array order must match the
 * indices that map and marshal use.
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
 * Two instances with equal values in all five inputs are equal and hash alike, so a mutation
 * behaves as a value.
 */
class PingDeviceMutation(
        val screen: String,
        val platform: String,
        val build: String,
        val userAgent: String,
        val timezoneOffset: Int
) : Mutation<PingDeviceMutation.Data, PingDeviceMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller(this@PingDeviceMutation)
        }

        // The keys must match the $variable names declared in QUERY_DOCUMENT, because the field
        // arguments in Data.FIELDS refer to variables by these names.
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so iteration follows the same order that
            // VariablesMarshaller writes: screen, platform, build, userAgent, timezoneOffset.
            val valueMap: MutableMap<String, Any> = LinkedHashMap()
            valueMap["screen"] = screen
            valueMap["platform"] = platform
            valueMap["build"] = build
            valueMap["userAgent"] = userAgent
            valueMap["timezoneOffset"] = timezoneOffset
            return valueMap
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The parser reads the response JSON and builds Data through responseFieldMapper, so every
     * parse overload ends here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PingDeviceMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * The ByteString is written into an okio Buffer so it can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PingDeviceMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<PingDeviceMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<PingDeviceMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Passing false and true turns caching off and includes the full query text in the body, not
     * only the operation id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A fixed identifier, returned unchanged no matter which variable values the instance holds.
     */
    override fun operationId(): String {
        return "a07d8dbbaa0b88421ee85f8fe6fc53092a68a83a9ab40c6475d69702d66afc7e"
    }

    override fun composeRequestBody(enableCaching: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, enableCaching, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is both the raw and the wrapped type parameter, so the parsed value is passed through
     * as is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PingDeviceMutation) return false

        if (screen != other.screen) return false
        if (platform != other.platform) return false
        if (build != other.build) return false
        if (userAgent != other.userAgent) return false
        if (timezoneOffset != other.timezoneOffset) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, in the same field order as equals. Int overflow wraps
     * silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + timezoneOffset
        return result
    }

    override fun toString(): String {
        return "PingDeviceMutation(screen=$screen, platform=$platform, build=$build, userAgent=$userAgent, timezoneOffset=$timezoneOffset)"
    }

    /**
     * Each write call must match the declared GraphQL type: four String! values go through
     * writeString, and the Int! offset goes through writeInt.
     */
    private class VariablesMarshaller(val mutation: PingDeviceMutation) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("screen", mutation.screen)
            writer.writeString("platform", mutation.platform)
            writer.writeString("build", mutation.build)
            writer.writeString("userAgent", mutation.userAgent)
            writer.writeInt("timezoneOffset", mutation.timezoneOffset)
        }

    }

    /**
     * Holds the single non-null root field that the mutation returns.
     */
    class Data(val pingDevice: PingDevice) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Nests the PingDevice object under the "pingDevice" key by delegating to its
                    // own marshaller.
                    writer.writeObject(FIELDS[0], pingDevice.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (pingDevice != other.pingDevice) return false

            return true
        }

        override fun hashCode(): Int {
            return pingDevice.hashCode()
        }

        override fun toString(): String {
            return "Data(pingDevice=$pingDevice)"
        }

        companion object {
            /**
             * The "input" argument is an object whose entries are Variable references resolved by
             * name from valueMap. The false flag marks the field as non-optional.
             */
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forObject(
                    "pingDevice", "pingDevice", mapOf("input" to mapOf("screen" to mapOf("kind" to "Variable", "variableName" to "screen"), "platform" to mapOf("kind" to "Variable", "variableName" to "platform"), "build" to mapOf("kind" to "Variable", "variableName" to "build"), "userAgent" to mapOf("kind" to "Variable", "variableName" to "userAgent"), "timezoneOffset" to mapOf("kind" to "Variable", "variableName" to "timezoneOffset"))), false, null))

            private object PingDeviceMapper : Function1<ResponseReader, PingDevice> {
                override fun invoke(reader: ResponseReader): PingDevice {
                    return PingDevice.map(reader)
                }

            }

            fun map(reader: ResponseReader): Data {
                // The !! throws if the server returns a null pingDevice, which matches the
                // non-null field declared in FIELDS.
                return Data(reader.readObject(FIELDS[0], PingDeviceMapper)!!)
            }
        }
    }

    /**
     * __typename and deviceId are always present. userId is nullable, so a ping can come back
     * without a user.
     */
    class PingDevice(
            val __typename: String,
            val deviceId: String,
            val userId: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@PingDevice.__typename)
                    // The cast is needed because FIELDS is typed as ResponseField, while
                    // forCustomType produces a CustomTypeField.
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@PingDevice.deviceId)
                    // userId may be null here, and that null is passed straight to writeCustom.
                    writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, this@PingDevice.userId)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PingDevice) return false

            if (__typename != other.__typename) return false
            if (deviceId != other.deviceId) return false
            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + deviceId.hashCode()
            // A null userId contributes 0, so two devices that differ only by a null userId versus
            // another value still hash differently in most cases.
            result = 31 * result + (userId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PingDevice(__typename=$__typename, deviceId=$deviceId, userId=$userId)"
        }

        companion object {
            /**
             * The order is __typename, deviceId, userId. Indices 0, 1 and 2 in marshaller and map
             * depend on it.
             */
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("deviceId", "deviceId", null, false, CustomScalar.ID, null), ResponseField.forCustomType("userId", "userId", null, true, CustomScalar.ID, null))

            fun map(reader: ResponseReader): PingDevice {
                // The !! on the first two reads throws when a required field is missing. userId is
                // read as a String but left nullable.
                return PingDevice(reader.readString(FIELDS[0])!!, reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField))
            }
        }
    }

    /**
     * Bridges Apollo's ResponseFieldMapper interface to the companion Data.map function.
     */
    private class ResponseMapper : ResponseFieldMapper<Data>
    {
        override fun map(reader: ResponseReader): Data  = Data.map(reader)
    }

    companion object {
        /**
         * ${'$'} puts a literal $ into the raw string. trimIndent strips the leading indentation
         * before the minifier compacts the text.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation PingDevice(${'$'}screen: String!, ${'$'}platform: String!, ${'$'}build: String!, ${'$'}userAgent: String!, ${'$'}timezoneOffset: Int!) {
          pingDevice(input: {screen: ${'$'}screen, platform: ${'$'}platform, build: ${'$'}build, userAgent: ${'$'}userAgent, timezoneOffset: ${'$'}timezoneOffset}) {
            __typename
            deviceId
            userId
          }
        }
    """.trimIndent())
        /**
         * The returned "PingDevice" matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PingDevice"
            }
        }
    }
}
