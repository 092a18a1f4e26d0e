/*
 * Sends a GraphQL mutation that records a vote for one option of a poll and reads back that
 * option's fields through PollOptionFragment. To send it, Apollo calls a composeRequestBody
 * overload, which serializes the minified query and the two ID variables. To read the reply, parse
 * hands the JSON to SimpleOperationResponseParser, which calls DataParser, then Data.read,
 * VotePoll.read and Fragments.read. The marshaller properties walk the same tree in the opposite
 * direction to write the parsed data back out. The variables object reads pollId and optionId from
 * the enclosing instance, so both values are fixed once the mutation is constructed.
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
import app.fragments.PollOptionFragment
import api.graphql.CustomScalar
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class VoteMutation(val pollId: String, val optionId: String) : Mutation<VoteMutation.Data, VoteMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        // This fixed hash is returned as-is; Apollo sends it as the operation id, for example in
        // place of the document when persisted queries are used.
        return "fbd1e727a6379dad70374cca7c117d57d21ceaa1dc9a935fd441ddaf20c2787c"
    }

    override fun queryDocument(): String {
        return query
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataParser()
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returned unchanged because the mutation's data type and its wrapped type are the same Data
     * class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<VoteMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * The ByteString is copied into an okio Buffer so that it can go through the BufferedSource
     * overload; the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<VoteMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<VoteMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<VoteMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both shortcut overloads pass autoPersistQueries = false and withQueryDocument = true, so the
     * full document text is always included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return VoteMutation.Companion.operationName
    }

    /**
     * Built once per instance; valueMap and marshaller both read the current pollId and optionId
     * of the enclosing mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                    "pollId" to pollId,
                    "optionId" to optionId
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("pollId", CustomScalar.ID, this@VoteMutation.pollId)
                writer.writeCustom("optionId", CustomScalar.ID, this@VoteMutation.optionId)
            }
        }
    }

    data class VotePoll(
            val __typename: String,
            val fragments: Fragments
    ) {

        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(VotePoll.RESPONSE_FIELDS[0], __typename)
                fragments.marshaller.marshal(writer)
            }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun read(reader: ResponseReader): VotePoll {
                // The field is declared non-optional (the false flag), so a missing __typename
                // makes the !! throw instead of producing a partial VotePoll.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.read(reader)
                return VotePoll(__typename, fragments)
            }
        }

        data class Fragments(
                val pollOptionFragment: PollOptionFragment
        ) {

            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller { writer ->
                    val `$pollOptionFragment` = pollOptionFragment
                    writer.writeFragment(`$pollOptionFragment`.toMarshaller())
                }

            companion object {

                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // The fragment is read against the same JSON object as VotePoll; if the reader
                    // yields no fragment, the !! throws a NullPointerException.
                    val pollOptionFragment = reader.readFragment<PollOptionFragment>(RESPONSE_FIELDS[0]) { reader -> PollOptionFragment.map(reader) }!!
                    return Fragments(pollOptionFragment)
                }
            }
        }
    }

    data class Data(
            val votePoll: VotePoll
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(Data.RESPONSE_FIELDS[0], votePoll.marshaller) }
        }

        companion object {

            /**
             * The argument map mirrors vote: {pollId: $pollId, optionId: $optionId}; each Variable
             * entry is resolved by name against valueMap(), so pollId "p1" with optionId "o2"
             * gives a different field key than "p1" with "o3".
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("votePoll", "votePoll", mapOf(
                    "vote" to mapOf(
                            "pollId" to mapOf(
                                    "kind" to "Variable",
                    "variableName" to "pollId"),
                            "optionId" to mapOf(
                                    "kind" to "Variable",
                    "variableName" to "optionId")
                    )
            ), false, null))

            fun read(reader: ResponseReader): Data {
                // votePoll is non-optional, so a null or missing object aborts parsing with a
                // NullPointerException instead of returning a Data.
                val votePoll = reader.readObject<VotePoll>(RESPONSE_FIELDS[0]) { reader -> VotePoll.read(reader) }!!
                return Data(votePoll)
            }
        }
    }

    /**
     * This mapper holds no state, so responseFieldMapper can return a new instance on every call.
     */
    class DataParser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    companion object {

        /**
         * Minified once, when the companion is initialized; the escaped dollar signs keep the
         * literal $ of the GraphQL variables inside the Kotlin string.
         */
        private val query = QueryDocumentMinifier.minify("mutation Vote(\$pollId: ID!, \$optionId: ID!) {\n" +
                "  votePoll(vote: {pollId: \$pollId, optionId: \$optionId}) {\n" +
                "    __typename\n" +
                "    ...PollOptionFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment PollOptionFragment on Option {\n" +
                "  __typename\n" +
                "  id\n" +
                "  text\n" +
                "  votesCount\n" +
                "  order\n" +
                "  percents\n" +
                "}")

        /**
         * The name "Vote" matches the operation name declared in the query text.
         */
        private val operationName = object : OperationName {
            override fun name(): String {
                return "Vote"
            }
        }
    }

}
