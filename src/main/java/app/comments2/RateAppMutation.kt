/*
 * Defines a GraphQL mutation named RateApp for the Apollo client, which sends one non-null
 * feedback string and reads back a createSoup result of type name, success flag and message. The
 * client takes the variables and either the query text or the operation id from this object to
 * build the request body. The reply goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.map, then CreateSoup.map. Each mapper and marshaller indexes a
 * FIELDS array that it shares with the other, so the entries must stay in the order the readers
 * and writers expect.
 */
package app.comments2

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
 * Being a data class, two instances with the same feedback are equal and share a hash code.
 */
data class RateAppMutation(
    val feedback: String
) : Mutation<RateAppMutation.Data, RateAppMutation.Data, Operation.Variables> {
    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on every call, with "feedback" as its only key.
        override fun valueMap(): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                this["feedback"] = this@RateAppMutation.feedback
            }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
            // The name "feedback" must match the $feedback variable declared in QUERY_DOCUMENT, or
            // the server will not bind the value.
            it.writeString("feedback", this@RateAppMutation.feedback)
            }
    }

    /**
     * All the parse overloads end here. Those without adapters use ScalarTypeAdapters.DEFAULT, and
     * a ByteString is first copied into an okio Buffer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RateAppMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RateAppMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<RateAppMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<RateAppMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Passing false, true means autoPersistQueries is off and withQueryDocument is on, so the full
     * query text is included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is also the wrapped type here, so it is passed through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { `Data`.map(it) }

    /**
     * Fixed identifier for this operation, returned unchanged on every call.
     */
    override fun operationId(): String =
        "8dcb496ce7b271d83edc4ee5a3610ee5365bafa79abae5c8e95b1ff5f19bc590"

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    data class CreateSoup(
        val __typename: String,
        val success: Boolean,
        val message: String
    ) {
        // Writes the three fields by the same FIELDS indices that map reads, so reordering the
        // array would misplace the values.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(
                FIELDS[0],
                this@CreateSoup.__typename
            )
            it.writeBoolean(
                FIELDS[1],
                this@CreateSoup.success
            )
            it.writeString(
                FIELDS[2],
                this@CreateSoup.message
            )
        }

        companion object CreateSoupMapper {
            /**
             * Order: 0 is __typename, 1 is success, 2 is message. The false argument marks each
             * field as not optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "success", "success",
                    null, false, null
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    false,
                    null
                )
            )

            fun map(reader: ResponseReader): CreateSoup {
                // Each !! throws NullPointerException if the reply lacks the field or holds null
                // for it.
                val __typename = reader.readString(FIELDS[0])!!

                val success = reader.readBoolean(FIELDS[1])!!
                val message = reader.readString(FIELDS[2])!!

                return CreateSoup(
                    __typename = __typename, success
                    = success, message = message
                )
            }
        }
    }

    data class Data(
        val createSoup: CreateSoup
    ) : Operation.Data {
        /**
         * Nests the CreateSoup marshaller under the createSoup field, mirroring how map reads it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(DataMapper.FIELDS[0],
                createSoup.marshaller())
        }


        companion object DataMapper {
            /**
             * The argument map mirrors the query text: key is a literal, and value is a Variable
             * reference that points to the feedback entry of valueMap.
             */
            private val FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        "createSoup", "createSoup",
                        mapOf<String, Any?>(
                            "key" to "rate_app_feedback",
                            "value" to
                                mapOf<String, Any?>(
                                    "kind" to
                                        "Variable",
                                    "variableName" to "feedback"
                                )
                        ), false, null
                    )
                )

            fun map(reader: ResponseReader): Data {
                // readObject gives the lambda a reader scoped to the createSoup object, and !!
                // throws if the object is absent or null.
                val createSoup = reader.readObject<CreateSoup>(
                    FIELDS[0]
                ) {
                    `CreateSoup`.map(it)
                }!!
                return Data(
                    createSoup = createSoup
                )
            }
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object :
            OperationName {
            // Returns "RateApp", the same name as in the mutation header of QUERY_DOCUMENT.
            override fun name() = "RateApp"
        }
        /**
         * The text is minified once, when the companion object loads, and every queryDocument call
         * returns this same string.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation RateApp" +
                    "(\$feedback: String!) {\n" +
                    "  createSoup(key: \"rate_app_feedback\"," +
                    " value: \$feedback) {\n" +
                    "    __typename\n" +
                    "    success\n" +
                    "    message\n" +
                    "  }\n" +
                    "}")
    }
}
