/*
 * Describes the DeleteBlogPost operation. The post id goes out as an ID variable, and the answer
 * is read as Data holding blogpostMutations, which holds delete with the removed post's __typename
 * and nullable id. The delete field takes its id argument one level down, inside
 * blogpostMutations, so that argument map sits in the RESPONSE_FIELDS of BlogpostMutations rather
 * than of Data. Request bodies come from OperationRequestBodyComposer with queryDocument(),
 * operationId() and variables(). parse() goes through SimpleOperationResponseParser into
 * responseFieldMapper(), then Data.map and each nested map. The marshaller() methods write a
 * parsed answer back in the same field order.
 */
package app.comments2

import api.graphql.CustomScalar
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
 * Deletes one blog post by id; the answer only says whether it was deleted.
 */
class DeleteBlogPostMutation(
    val id: String
) : Mutation<DeleteBlogPostMutation.Data, DeleteBlogPostMutation.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object; it reads id each time it
     * is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The plain map view keeps id as the raw string; only the marshaller below routes it
        // through the scalar adapter.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["id"] = id
            return result
        }

        // Written as the ID custom scalar, so the adapter registered for CustomScalar.ID in the
        // ScalarTypeAdapters given to the composer writes the value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomScalar.ID, id)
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
     * blogpostMutations is null whenever the server returns null for it, and a caller then has no
     * delete result to read.
     */
    data class Data(
        val blogpostMutations: BlogpostMutations?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], blogpostMutations?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blogpostMutations", "blogpostMutations", null, true, null)
            )

            fun map(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { BlogpostMutations.map(it) }
            )
        }
    }

    data class BlogpostMutations(
        val __typename: String,
        val delete: Delete?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], delete?.marshaller())
        }

        companion object {
            /**
             * __typename is required; delete is nullable and takes id by reference to the id
             * variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("delete", "delete", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null)
            )

            /**
             * The !! fails the mapping on a null __typename, while a null delete is kept as null.
             */
            fun map(reader: ResponseReader): BlogpostMutations = BlogpostMutations(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { Delete.map(it) }
            )
        }
    }

    /** The removed post, as the raw delete mutation of BlogPostQuery asks for it: its id. */
    data class Delete(
        val __typename: String,
        val id: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null)
            )

            /**
             * id is read without !!, so a delete answer with a null id still maps, with id null.
             */
            fun map(reader: ResponseReader): Delete = Delete(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    companion object {
        /**
         * The composer sends this id when a body is composed with autoPersistQueries on.
         */
        const val OPERATION_ID: String = "13541e6adf80e6726283b79e26af8a592e3c95a9120c7a713694b0b6218a534d"

        /**
         * Declares id as ID!, matching the CustomScalar.ID write in the marshaller. The document
         * spreads no fragments, so delete selects only __typename and id.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation DeleteBlogPost(\$id: ID!) {\n" +
        "  blogpostMutations {\n" +
        "    __typename\n" +
        "    delete(id: \$id) {\n" +
        "      __typename\n" +
        "      id\n" +
        "    }\n" +
        "  }\n" +
        "}"
        )

        /**
         * A single anonymous OperationName with the fixed name DeleteBlogPost, matching
         * QUERY_DOCUMENT; name() returns it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteBlogPost"
        }
    }
}
