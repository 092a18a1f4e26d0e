/*
 * Builds a GraphQL mutation that deletes a chat message, identified by an object class, an object
 * id and a message id, and maps the server's reply into typed Kotlin objects. The three
 * constructor values feed both the variables map and the input marshaller, and the request body
 * composer serializes them together with the minified query document. On the way back, parse hands
 * the body to SimpleOperationResponseParser, which uses responseFieldMapper. Parsing then descends
 * Data, MessageMutations, Delete, Message, AsChatMessage and Fragments, each reading its fields in
 * the order of its RESPONSE_FIELDS array, and each marshaller writes the same tree back in that
 * order. Required fields are unwrapped with !!, so a missing required value throws while parsing.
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
import app.fragments.ChatMessageFragment
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.StatusCode
import api.graphql.ThreadType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Holds the three mutation arguments; equals and hashCode look only at these, so two instances
 * built from the same values count as the same operation.
 */
class DeleteChatMessageMutation(
        val objectClass: ObjectClass,
        val objectId: String,
        val id: String
) : Mutation<DeleteChatMessageMutation.Data, DeleteChatMessageMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the map lists objectClass, objectId and id
            // in the same order as the query's variable declarations.
            val result = LinkedHashMap<String, Any>()
            result["objectClass"] = objectClass
            result["objectId"] = objectId
            result["id"] = id
            return result
        }

        // Writes the variables in wire form: the enum as its raw string, and both identifiers
        // through the adapter registered for CustomScalar.ID.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("objectClass", objectClass.rawValue)
                writer.writeCustom("objectId", CustomScalar.ID, objectId)
                writer.writeCustom("id", CustomScalar.ID, id)
            }
        }
    }

    /**
     * Returns a constant identifier string; nothing in this class derives it from QUERY_DOCUMENT
     * at runtime.
     */
    override fun operationId(): String {
        return "2f636f9ebe6a35358ae990cd7c569959353297d0a356866a0e826d4c15810bbf"
    }

    /**
     * Returns the text that was minified once when the companion object was initialized, not on
     * each call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is both the parsed and the wrapped type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The mapper builds Data from the root reader, and each nested parse reads its own fields in
     * RESPONSE_FIELDS order.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.parse(responseReader)
        }
    }

    /**
     * Delegates to the library parser, which uses this operation's responseFieldMapper and the
     * given adapters to turn the JSON body into a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteChatMessageMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and reuses the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteChatMessageMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * These two overloads use ScalarTypeAdapters.DEFAULT, so a custom adapter for CustomScalar.ID
     * takes effect only when adapters are passed explicitly.
     */
    override fun parse(source: BufferedSource): Response<DeleteChatMessageMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<DeleteChatMessageMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The positional arguments match the named overload below: autoPersistQueries is false and
     * withQueryDocument is true, so the full query text goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Exposes both flags that the two shorter overloads fix at false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun toString(): String {
        return "DeleteChatMessageMutation(objectClass=$objectClass, objectId=$objectId, id=$id)"
    }

    /**
     * Compares the arguments in declaration order and returns false at the first mismatch; != on
     * String and enum values uses equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteChatMessageMutation) return false
        if (objectClass != other.objectClass) return false
        if (objectId != other.objectId) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Combines hashes as ((h(objectClass) * 31) + h(objectId)) * 31 + h(id), with Int overflow
     * wrapping. For example, hashes 1, 2 and 3 give 1, then 33, then 1026.
     */
    override fun hashCode(): Int {
        var result = objectClass.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Root of the response; messageMutations is required, so a Data value cannot exist without it.
     */
    class Data(val messageMutations: MessageMutations) : Operation.Data {

        /**
         * Writes the single root field with the same ResponseField descriptor that parse reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], messageMutations.marshaller())
            }
        }

        override fun toString(): String {
            return "Data(messageMutations=$messageMutations)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (messageMutations != other.messageMutations) return false
            return true
        }

        override fun hashCode(): Int {
            return messageMutations.hashCode()
        }

        companion object {
            /**
             * Descriptor for the object field messageMutations, with no arguments and no
             * conditions; the false flag marks it non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("messageMutations", "messageMutations", null, false, null))
            fun parse(reader: ResponseReader): Data {
                // readObject hands a nested reader to MessageMutations.parse; the !! throws a
                // NullPointerException if the field is absent or null.
                val responseFieldMessageMutations = reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> MessageMutations.parse(reader1) }!!
                return Data(responseFieldMessageMutations)
            }
        }
    }

    /**
     * The messageMutations object; delete is required here, even though several values inside
     * Delete may be null.
     */
    class MessageMutations(
            val `__typename`: String,
            val delete: Delete
    ) {
        /**
         * Writes __typename first and then delete, in the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(MessageMutations.RESPONSE_FIELDS.get(0), this@MessageMutations.`__typename`)
                writer.writeObject(MessageMutations.RESPONSE_FIELDS.get(1), this@MessageMutations.delete.marshaller())
            }
        }

        override fun toString(): String {
            return "MessageMutations(__typename=$__typename, delete=$delete)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageMutations) return false
            if (`__typename` != other.`__typename`) return false
            if (delete != other.delete) return false
            return true
        }

        /**
         * Uses the same 31-multiplier scheme as the mutation: the typename hash times 31, plus the
         * delete hash.
         */
        override fun hashCode(): Int {
            var result = `__typename`.hashCode()
            result = 31 * result + delete.hashCode()
            return result
        }

        companion object {
            /**
             * The delete descriptor records its input argument as a map of Variable references by
             * name. Those names must match the keys used in valueMap and in the marshaller for the
             * arguments to resolve.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("delete", "delete", mapOf("input" to mapOf("objectClass" to mapOf("kind" to "Variable", "variableName" to "objectClass"), "objectId" to mapOf("kind" to "Variable", "variableName" to "objectId"), "id" to mapOf("kind" to "Variable", "variableName" to "id"))), false, null))
            fun parse(reader: ResponseReader): MessageMutations {
                // Both reads are unwrapped with !!, so a null __typename or delete aborts parsing
                // of the whole response with an exception.
                val responseField__typename = reader.readString(RESPONSE_FIELDS[0])!!
                val responseFieldDelete = reader.readObject(RESPONSE_FIELDS[1]) { reader1 -> Delete.parse(reader1) }!!
                return MessageMutations(responseField__typename, responseFieldDelete)
            }
        }
    }

    /**
     * Result of the delete call: status is always present, while error, messageType and message
     * may each be null.
     */
    class Delete(
            val `__typename`: String,
            val status: StatusCode,
            val error: String?,
            val messageType: ThreadType?,
            val message: Message?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Delete.RESPONSE_FIELDS.get(0), this@Delete.`__typename`)
                // Writes status as its raw string, the same form parse reads before converting it
                // with fromRawValue.
                writer.writeString(Delete.RESPONSE_FIELDS.get(1), this@Delete.status.rawValue)
                writer.writeString(Delete.RESPONSE_FIELDS.get(2), this@Delete.error)
                // Writes the nullable enum as its raw string or null; the !! is reached only after
                // the null check.
                writer.writeString(Delete.RESPONSE_FIELDS.get(3), if (this@Delete.messageType != null) this@Delete.messageType!!.rawValue else null)
                // A missing message is written as a null object instead of calling marshaller on
                // it.
                writer.writeObject(Delete.RESPONSE_FIELDS.get(4), if (this@Delete.message != null) this@Delete.message!!.marshaller() else null)
            }
        }

        override fun toString(): String {
            return "Delete(__typename=$__typename, status=$status, error=$error, messageType=$messageType, message=$message)"
        }

        /**
         * != treats two null values as equal, so Deletes that both lack error, messageType or
         * message still match on those fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Delete) return false
            if (`__typename` != other.`__typename`) return false
            if (status != other.status) return false
            if (error != other.error) return false
            if (messageType != other.messageType) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result = `__typename`.hashCode()
            result = 31 * result + status.hashCode()
            // Null fields contribute 0. So a Delete with null error, messageType and message
            // hashes as (h(__typename) * 31 + h(status)) * 29791, that is, multiplied by 31 three
            // more times.
            result = 31 * result + (error?.hashCode() ?: 0)
            result = 31 * result + (messageType?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The nullability flags follow parse: __typename and status are required (false),
             * while error, messageType and message are optional (true). The enum fields are
             * declared with forEnum but read as strings below.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("error", "error", null, true, null), ResponseField.forEnum("messageType", "messageType", null, true, null), ResponseField.forObject("message", "message", null, true, null))
            fun parse(reader: ResponseReader): Delete {
                val responseField__typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The enum arrives as a string and is converted with StatusCode.fromRawValue when
                // the Delete is built.
                val responseFieldStatus = reader.readString(RESPONSE_FIELDS[1])!!
                val responseFieldError = reader.readString(RESPONSE_FIELDS[2])
                // messageType is converted only when present, so a null stays null instead of
                // being passed to ThreadType.fromRawValue.
                val responseFieldMessageType = reader.readString(RESPONSE_FIELDS[3])
                // Read without !!, so a null message yields a Delete whose message is null.
                val responseFieldMessage = reader.readObject(RESPONSE_FIELDS[4]) { reader1 -> Message.parse(reader1) }
                return Delete(
                        `__typename` = responseField__typename,
                        status = StatusCode.Companion.fromRawValue(responseFieldStatus),
                        error = responseFieldError,
                        messageType = if (responseFieldMessageType != null) ThreadType.Companion.fromRawValue(responseFieldMessageType) else null,
                        message = responseFieldMessage
                )
            }
        }
    }

    /**
     * A message whose concrete type is given by __typename; asChatMessage is filled only for the
     * ChatMessage type.
     */
    class Message(
            val `__typename`: String,
            val asChatMessage: AsChatMessage?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Message.RESPONSE_FIELDS.get(0), this@Message.`__typename`)
                // Writes the ChatMessage fields inline at this level as a fragment rather than as
                // a nested object; a null asChatMessage passes null.
                writer.writeFragment(this@Message.asChatMessage?.marshaller())
            }
        }

        override fun toString(): String {
            return "Message(__typename=$__typename, asChatMessage=$asChatMessage)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false
            if (`__typename` != other.`__typename`) return false
            if (asChatMessage != other.asChatMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = `__typename`.hashCode()
            result = 31 * result + (asChatMessage?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The second descriptor is a fragment entry with a type condition on ChatMessage, so
             * asChatMessage comes back null when __typename names a different type.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))))
            fun parse(reader: ResponseReader): Message {
                val responseField__typename = reader.readString(RESPONSE_FIELDS[0])!!
                // There is no !! here, so a message of another type parses with asChatMessage null
                // instead of failing.
                val responseFieldAsChatMessage = reader.readFragment(RESPONSE_FIELDS[1]) { reader1 -> AsChatMessage.parse(reader1) }
                return Message(responseField__typename, responseFieldAsChatMessage)
            }
        }
    }

    /**
     * Fields of a message known to be a ChatMessage, with the reusable ChatMessageFragment grouped
     * under fragments.
     */
    class AsChatMessage(
            val `__typename`: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AsChatMessage.RESPONSE_FIELDS.get(0), this@AsChatMessage.`__typename`)
                // Fragments writes into the same writer, so the fragment's fields sit beside
                // __typename on one JSON object, matching how parse reads them.
                this@AsChatMessage.fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "AsChatMessage(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsChatMessage) return false
            if (`__typename` != other.`__typename`) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = `__typename`.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
            fun parse(reader: ResponseReader): AsChatMessage {
                val responseField__typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Passes the same reader rather than a nested one, because the fragment's fields
                // live on this object and not under a child key.
                val responseFieldFragments = Fragments.parse(reader)
                return AsChatMessage(responseField__typename, responseFieldFragments)
            }
        }

        /**
         * Wrapper for the named fragments on ChatMessage; it holds exactly one,
         * chatMessageFragment.
         */
        class Fragments(val chatMessageFragment: ChatMessageFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.chatMessageFragment.marshaller())
                }
            }

            override fun toString(): String {
                return "Fragments(chatMessageFragment=$chatMessageFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (chatMessageFragment != other.chatMessageFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return chatMessageFragment.hashCode()
            }

            companion object {
                /**
                 * A fragment descriptor without conditions, so no type filtering happens at this
                 * level; the ChatMessage check already happened in Message.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun parse(reader: ResponseReader): Fragments {
                    // ChatMessageFragment.map builds the fragment from the same object, and the !!
                    // makes a null result throw.
                    val chatMessageFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader1 -> ChatMessageFragment.map(reader1) }!!
                    return Fragments(chatMessageFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Declares the three variables with the types the marshaller writes and nests the delete
         * call under messageMutations. It also includes every fragment definition used, since
         * ChatMessageFragment pulls in UserFragment, ParentChatMessageFragment,
         * UserLocationFragment and CountryFragment. The \$ escapes stop Kotlin from treating the
         * variables as string templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteChatMessage(\$objectClass: ObjectClass!, \$objectId: ID!, \$id: ID!) {\n" +
                "  messageMutations {\n" +
                "    __typename\n" +
                "    delete(input: {objectClass: \$objectClass, objectId: \$objectId, id: \$id}) {\n" +
                "      __typename\n" +
                "      status\n" +
                "      error\n" +
                "      messageType\n" +
                "      message {\n" +
                "        __typename\n" +
                "        ... on ChatMessage {\n" +
                "          ...ChatMessageFragment\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  userReaction\n" +
                "  room {\n" +
                "    __typename\n" +
                "    title\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  parentMessage {\n" +
                "    __typename\n" +
                "    ...ParentChatMessageFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}\n" +
                "fragment UserFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
                "  daysRegistered\n" +
                "  banned {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ... on TemporaryUserBan {\n" +
                "        until\n" +
                "      }\n" +
                "      ... on PermanentUserBan {\n" +
                "        type\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  bio\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    rating\n" +
                "    position\n" +
                "  }\n" +
                "  location {\n" +
                "    __typename\n" +
                "    ... UserLocationFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserLocationFragment on UserLocation {\n" +
                "  __typename\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ... CountryFragment\n" +
                "  }\n" +
                "  city\n" +
                "}\n" +
                "fragment CountryFragment on statCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "  iso2\n" +
                "  actual\n" +
                "  picture(productType: TRIBUNA, format: PNG) {\n" +
                "    __typename\n" +
                "    main\n" +
                "    metaInfo {\n" +
                "      __typename\n" +
                "      width\n" +
                "      height\n" +
                "      size\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ParentChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}")
        /**
         * name() always returns "DeleteChatMessage", which matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteChatMessage"
            }
        }
    }
}
