/*
 * Builds an Apollo GraphQL mutation that asks the server for a temporary ban of a user, given a
 * reason and an end time, and maps the reply into typed objects. The anonymous variables object
 * writes the three constructor values into the request. composeRequestBody passes the whole
 * operation, including the minified QUERY_DOCUMENT and OPERATION_ID, to
 * OperationRequestBodyComposer. Parsing goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper to descend through Data, UserMutations and TemporaryBan. Each level reads
 * its fields by index from its own RESPONSE_FIELDS array, and the marshaller methods write the
 * same tree back in the same index order.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.StatusCode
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
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class TemporaryBanMutation(val userId: String,
                                val reason: String,
                                val until: Any) :
    Mutation<TemporaryBanMutation.Data, TemporaryBanMutation.Data, Operation.Variables> {

    /**
     * Java serialization skips this anonymous object. Its lambdas read the constructor properties
     * each time they run instead of holding copies.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // userId and until are written as custom scalars, so the ScalarTypeAdapters given to
            // composeRequestBody decide their wire form. until is typed Any, so whatever value is
            // passed reaches that adapter unchanged.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("userId", CustomScalar.ID, userId)
                writer.writeString("reason", reason)
                writer.writeCustom("until", CustomScalar.TIMESECOND, until)
            }
        }

        // Holds the same three keys as the marshaller but keeps the raw values without scalar
        // conversion, and builds a new map on each call.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["userId"] = userId
            result["reason"] = reason
            result["until"] = until
            return result
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mutation uses Data both as its data and as its wrapped type, so no wrapping is done.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Reading starts at the root Data; each factory hands nested objects to the next factory's
     * map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.DataMapFactory.map(responseReader) }

    /**
     * Both flags go to the composer unchanged and control whether the body carries the query text,
     * the persisted-query hash, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean,
                                    withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =

        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )


    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TemporaryBanMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TemporaryBanMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<TemporaryBanMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<TemporaryBanMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Fixed flags: automatic persisted queries are off and the query document is always included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val userMutations: UserMutations)

        : Operation.Data {

        /**
         * Writes only userMutations and leaves its contents to UserMutations.marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], userMutations.marshaller()) }

        companion object DataMapFactory {
            fun map(responseReader: ResponseReader): Data {
                // The !! throws NullPointerException when userMutations is absent, which matches
                // the non-optional field declared below.
                val userMutations = responseReader.readObject<UserMutations>(RESPONSE_FIELDS[0], UserMutations.UserMutationsMapFactory::map)!!
                return Data(
                    userMutations

                )
            }

            /**
             * Arguments are response name, field name, no arguments, optional = false and no
             * conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("userMutations", "userMutations", null, false, null)
            )
        }
    }

    data class UserMutations(
        val __typename: String,
        val temporaryBan: TemporaryBan) {

        /**
         * The write order follows the RESPONSE_FIELDS indices: 0 is __typename, 1 is temporaryBan.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The label is needed because a bare this inside the anonymous object would
                    // mean the marshaller itself.
                    writer.writeObject(RESPONSE_FIELDS[1], this@UserMutations.temporaryBan.marshaller())
                }
            }
        }

        companion object UserMutationsMapFactory {
            fun map(responseReader: ResponseReader): UserMutations {
                // Both reads use !!, so a reply missing __typename or temporaryBan throws instead
                // of building a partial object.
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val temporaryBan = responseReader.readObject(RESPONSE_FIELDS[1], TemporaryBan.TemporaryBanMapper::map)!!
                return UserMutations(
                    __typename,
                    temporaryBan
                )
            }

            /**
             * The argument map binds each key of the input object to an operation variable by
             * name. The input key is userID while the variable is userId, exactly as in
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "temporaryBan", "temporaryBan", mapOf(
                        "input" to mapOf(
                            "userID" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "userId"
                            ),
                            "reason" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "reason"
                            ),
                            "until" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "until"
                            )
                        )
                    ), false, null
                )
            )
        }
    }

    data class TemporaryBan(val __typename: String,
                            val status: StatusCode,
                            val error: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // status goes back out as its raw string, the reverse of fromRawValue in map.
                    writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
                    writer.writeString(RESPONSE_FIELDS[2], error)
                }
            }
        }

        companion object TemporaryBanMapper {
            fun map(responseReader: ResponseReader): TemporaryBan {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                // The enum is read as a plain string and then converted; a missing status throws
                // at the !!.
                val status = StatusCode.fromRawValue(responseReader.readString(RESPONSE_FIELDS[1])!!)

                // There is no !! here because error is declared optional, so a null value is kept
                // as is.
                val error = responseReader.readString(RESPONSE_FIELDS[2])
                return TemporaryBan(
                    __typename,
                    status,
                    error
                )
            }

            /**
             * Indices must stay aligned with map and marshaller: 0 is __typename, 1 is status, 2
             * is error.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString("error", "error", null, true, null)
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId() and available to the composer for persisted
         * queries.
         */
        const val OPERATION_ID: String = "abf2a6709e4fbe22dddd24fe4d45c82d506c69123238f7d479f0afde68abfe60"
        /**
         * Computed once when the class loads. The ${'$'} escapes yield literal dollar signs for
         * the GraphQL variables, and trimMargin drops everything up to each | margin, so "  |
         * userMutations {" becomes "  userMutations {" before minify collapses the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation TemporaryBan(${'$'}userId: ID!, ${'$'}reason: String!, ${'$'}until: TimeSecond!) {
  |  userMutations {
  |    __typename
  |    temporaryBan(input: {userID: ${'$'}userId, reason: ${'$'}reason, until: ${'$'}until}) {
  |      __typename
  |      status
  |      error
  |    }
  |  }
  |}""".trimMargin()
        )

        /**
         * Returns "TemporaryBan", the same name as in the mutation header of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TemporaryBan"
        }
    }
}
