/*
 * Defines the GraphQL LogOut mutation for the Apollo Android runtime. It supplies the minified
 * mutation text, the empty variables and a fixed operation id, and it turns the server reply into
 * typed objects. Parsing goes from the parse overloads into SimpleOperationResponseParser, which
 * uses responseFieldMapper. That mapper hands the reader to Data.MAPPER, which reads the logOut
 * object and passes it to LogOut.MAPPER for its three scalars. Marshalling runs the other way,
 * through Data.marshaller and LogOut.marshaller, and every mapper reads by index from its
 * companion's FIELDS array, so array order and indices must agree.
 */
package app.comments2

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class LogOutMutation : Mutation<LogOutMutation.Data, LogOutMutation.Data, Operation.Variables> {


    /**
     * Fixed identifier reported to the runtime for this operation, and the request body composer
     * receives it through this object.
     */
    override fun operationId(): String =
        "97003b7f990e983f876a5827a4b651e50d507e21dfdd69f1f2cc345624b8bc70"

    /**
     * Returns the text built once in the companion, not a copy built on each call.
     */
    override fun queryDocument(): String = LogOutMutation.QUERY_DOCUMENT

    /**
     * The mutation takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return LogOutResponseMapper()
    }

    /**
     * The data type and the wrapped type are the same here, so parsed data passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?) = data


    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LogOutMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so that the stream overload above does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LogOutMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * These two overloads fall back to the default scalar adapters, which is enough because only
     * built-in String and Boolean scalars are read.
     */
    override fun parse(source: BufferedSource): Response<LogOutMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<LogOutMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short forms compose with automatic persisted queries off and the query document
     * included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }


    /**
     * Root mapper the runtime uses for the response, and it only forwards to the shared Data
     * mapper.
     */
    class LogOutResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.MAPPER.map(responseReader)
        }
    }

    data class Data(val logOut: LogOut) : Operation.Data {
        override fun equals(other: Any?) = (other is Data)
                && this.logOut == other.logOut


        override fun hashCode() = logOut.hashCode()

        override fun toString() =
            "Data(logOut=$logOut)"

        class DataMapper {
            fun map(reader: ResponseReader): Data {
                // readObject hands the nested reader for logOut to LogOut.MAPPER. The !! makes a
                // missing or null logOut throw NullPointerException instead of producing Data,
                // which matches the non-null flag declared in FIELDS.
                return Data(reader.readObject(fields[0]) {
                    LogOut.MAPPER.map(it)
                }!!)
            }
        }

        companion object {
            /**
             * Index 0 is logOut, declared with no arguments and marked non-null by the false flag,
             * and both DataMapper and marshaller address it as fields[0].
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "logOut",
                    "logOut",
                    null,
                    false,
                    null
                )

            )

            val MAPPER = DataMapper()

            val fields: Array<ResponseField>
                get() = FIELDS
        }

        /**
         * Writes logOut as a nested object whose contents come from LogOut.marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    fields[0],
                    logOut.marshaller
                )
            }

    }

    data class LogOut(
        val __typename: String, val success: Boolean, val message: String
    ) {

        override fun equals(other: Any?) = (other is LogOut)
                && this.__typename == other.__typename
                && this.success == other.success
                && this.message == other.message

        /**
         * Combines the three fields with multiplier 31, counting success as 1 or 0. For example, a
         * __typename hash of 2, success true and a message hash of 5 give (2 * 31 + 1) * 31 + 5 =
         * 1958.
         */
        override fun hashCode() =
            (__typename.hashCode() * 31 + (if (success) 1 else 0)) * 31 + message.hashCode()

        override fun toString() =
            "LogOut(__typename=$__typename, success=$success, message=$message)"

        class LogOutMapper {
            fun map(reader: ResponseReader): LogOut {
                // Reads by position in FIELDS: 0 is __typename, 1 is success and 2 is message. A
                // null or absent value for any of them throws NullPointerException through !!.
                return LogOut(
                    reader.readString(fields[0])!!,
                    reader.readBoolean(fields[1])!!,
                    reader.readString(fields[2])!!
                )
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "success",
                    "success",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    false,
                    null
                )
            )

            val MAPPER = LogOutMapper()

            val fields: Array<ResponseField>
                get() = FIELDS
        }

        /**
         * Builds a new marshaller on each access, and it writes the fields in the same order the
         * mapper reads them.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeBoolean(fields[1], success)
                writer.writeString(fields[2], message)
            }
    }

    companion object {
        /**
         * Minified once when the companion is initialised. The selection set must list the same
         * fields that LogOut.FIELDS declares, or the mapper has nothing to read.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier
            .minify(
                "mutation LogOut {\n" +
                    "  logOut {\n" +
                    "    __typename\n" +
                    "    success\n" +
                    "    message\n" +
                    "  }\n" +
                    "}"
            )


        /**
         * Name reported to the runtime, and it matches the operation name in the document.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "LogOut"
            }
        }
    }

}
