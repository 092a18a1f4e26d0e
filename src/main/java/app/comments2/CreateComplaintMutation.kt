/*
 * Describes the CreateComplaint operation. complaint is always sent, reason only when its Input is
 * defined, and the answer is a single nullable Boolean read into Data. As with the other
 * operations in this package, the composer builds the body from queryDocument(), operationId() and
 * variables(), and parse() hands the response to SimpleOperationResponseParser, which calls
 * responseFieldMapper() and so Data.map.
 */
package app.comments2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Sends a complaint about the object whose id is [complaint], with its [reason]; the answer only
 * says whether it was taken.
 */
class CreateComplaintMutation(
    val complaint: String,
    val reason: Input<String>
) : Mutation<CreateComplaintMutation.Data, CreateComplaintMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["complaint"] = complaint
            // An Input.absent() leaves the key out entirely; a defined Input whose value is null
            // still puts reason here, as null.
            if (reason.defined) result["reason"] = reason.value
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("complaint", complaint)
            // The same rule holds for the request body: an undefined reason is not written at all,
            // which differs from writing a null.
            if (reason.defined) writer.writeString("reason", reason.value)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The composer sends this id when a body is composed with autoPersistQueries on.
     */
    override fun operationId(): String = OPERATION_ID

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

    /**
     * Data is both the parsed and the returned type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Shortcut that always sends the document text: autoPersistQueries false, withQueryDocument
     * true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * createComplaint may be true, false or null; RESPONSE_FIELDS marks it optional, so a null
     * from the server is kept as null.
     */
    data class Data(
        val createComplaint: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeBoolean(RESPONSE_FIELDS[0], createComplaint)
        }

        companion object {
            /**
             * Both arguments point at the variables of the same names rather than carrying values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean("createComplaint", "createComplaint", mapOf("complaint" to mapOf("kind" to "Variable", "variableName" to "complaint"), "reason" to mapOf("kind" to "Variable", "variableName" to "reason")), true, null)
            )

            /**
             * readBoolean yields null for a null field, so no !! is used and nothing here throws
             * on a missing answer.
             */
            fun map(reader: ResponseReader): Data = Data(
                reader.readBoolean(RESPONSE_FIELDS[0])
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "3ce5fc96e4de89b03d950c61076db5181c427569157bac19082cd8abc1720264"

        /**
         * complaint is declared String! and reason plain String, which is why reason may be left
         * out of the variables.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation CreateComplaint(\$complaint: String!, \$reason: String) {\n" +
        "  createComplaint(complaint: \$complaint, reason: \$reason)\n" +
        "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateComplaint"
        }
    }
}
