/*
 * Defines the GetLinkForUploadImage GraphQL mutation, which sends an UploadImageInput and reads
 * back an uploadURL found under imageMutations.upload. The constructor's input is exposed in two
 * forms: valueMap feeds the variables map and marshaller writes it as JSON, both under the key
 * "input" that the document's $input refers to. Parsing runs from UploadImageMutationMapper
 * through Data.DataMapper and ImageMutationsMapper to UploadMapper, with each level reading
 * through positional FIELDS entries; the marshallers write the same tree back in the same order.
 * Equality and hashing depend only on input.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.UploadImageInput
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

class UploadImageMutation(val input: UploadImageInput) : Mutation<UploadImageMutation.Data, UploadImageMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // linkedMapOf keeps key order stable. The single key must match the $input name used in
        // QUERY_STRING and in the upload field's argument map.
        override fun valueMap(): Map<String, Any> =
            linkedMapOf<String, Any>("input" to input)

        // input.marshaller() comes from UploadImageInput and writes that type's fields nested
        // under "input".
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_STRING

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UploadImageMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UploadImageMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<UploadImageMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<UploadImageMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = NAME

    /**
     * All composeRequestBody overloads end here; the overloads without flags send the full
     * document with persisted queries off.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
    )

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        UploadImageMutationMapper()

    /**
     * Only input is compared, so two mutations built from equal inputs are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is UploadImageMutation -> input == other.input
        else -> false
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String =
        "GetLinkForUploadImageMutation(input=$input)"

    /**
     * Unlike the chatrooms list in the query, imageMutations cannot be null here; its FIELDS entry
     * is declared non-null.
     */
    class Data(val imageMutations: ImageMutations) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], imageMutations.marshaller()) }

        override fun toString(): String =
            "Data(imageMutations=$imageMutations)"

        override fun equals(other: Any?): Boolean = when (other) {
            is Data -> imageMutations == other.imageMutations
            else -> false
        }

        override fun hashCode(): Int = imageMutations.hashCode()

        class DataMapper {
            // The !! makes a null imageMutations object fail the parse with a
            // NullPointerException.
            fun map(reader: ResponseReader): Data = Data(
                imageMutations = reader.readObject<ImageMutations>(FIELDS[0]) {
                    ImageMutations.ImageMutationsMapper().map(it)
                }!!
            )
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("imageMutations", "imageMutations", null, false, null)
            )
        }
    }

    /**
     * upload is nullable, so an ImageMutations can exist without an upload result; hashCode counts
     * a missing upload as 0.
     */
    class ImageMutations(val typename: String, val upload: Upload?) {
        override fun toString(): String =
            "ImageMutations(__typename=$typename, upload=$upload)"

        override fun equals(other: Any?): Boolean = when (other) {
            is ImageMutations -> typename == other.typename && upload == other.upload
            else -> false
        }

        override fun hashCode(): Int = typename.hashCode() * 31 + (upload?.hashCode() ?: 0)

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                // A missing upload reaches writeObject as a null marshaller, so the field is
                // written as null rather than dropped.
                writer.writeObject(FIELDS[1], upload?.marshaller())
            }

        class ImageMutationsMapper {
            fun map(reader: ResponseReader): ImageMutations {
                val __typename: String = reader.readString(FIELDS[0])!!

                // There is no !! here because the upload field is declared nullable, so a null
                // upload stays null.
                val upload: Upload? = reader.readObject<Upload>(FIELDS[1]) { Upload.UploadMapper().map(it) }

                return ImageMutations(__typename, upload)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // "upload" takes the operation's $input variable as its "in" argument
                ResponseField.forObject(
                    "upload", "upload", mapOf<String, Any?>(Pair(
                        "in",
                        mapOf<String, Any?>(Pair("kind", "Variable"), Pair("variableName", "input"))
                    )), true, null
                )
            )
        }
    }

    /**
     * uploadURL is typed Any because it is a custom scalar. Its runtime type depends on the
     * adapter that the ScalarTypeAdapters given to parse hold for CustomScalar.URL.
     */
    class Upload(val typename: String, val uploadURL: Any) {
        override fun toString(): String {
            return "Upload(__typename=" + typename + ", " +
                "uploadURL=" + uploadURL + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other is Upload) {
                return typename == other.typename &&
                    uploadURL == other.uploadURL
            } else {
                return false
            }
        }

        override fun hashCode(): Int = typename.hashCode() * 31 + uploadURL.hashCode()

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@Upload.typename)

            // The cast is needed because FIELDS is typed as ResponseField. It succeeds because
            // FIELDS[1] is built with forCustomType.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Upload.uploadURL)
        }

        class UploadMapper {
            /**
             * Both reads use !!, so a reply missing __typename or uploadURL throws instead of
             * producing an Upload.
             */
            fun map(reader: ResponseReader): Upload = Upload(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("uploadURL", "uploadURL", null, false, CustomScalar.URL, null)
            )
        }
    }

    class UploadImageMutationMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.DataMapper().map(responseReader)
    }

    companion object {
        /**
         * Sent as the persisted-query id when a body is composed with autoPersistQueries set to
         * true.
         */
        private const val OPERATION_ID: String = "80544546078707d3fc88ea20b91aa4dd2ef709fe6e26fc9b2fc43173ed064268"
        /**
         * The escaped \$ stops Kotlin from treating $input as a string template, so the server
         * receives the literal variable reference. minify then collapses the whitespace.
         */
        private val QUERY_STRING: String = QueryDocumentMinifier.minify("mutation GetLinkForUploadImage(\$input:UploadImageInput!) {\n" +
            "  imageMutations {\n" +
            "    __typename\n" +
            "    upload(in: \$input) {\n" +
            "      __typename\n" +
            "      uploadURL\n" +
            "    }\n" +
            "  }\n" +
            "}")

        /**
         * Returns the operation name as written in QUERY_STRING, which differs from the class
         * name.
         */
        private val NAME: OperationName = object : OperationName {
            override fun name(): String = "GetLinkForUploadImage"
        }
    }
}
