/*
 * Defines one GraphQL subscription on Apollo's runtime. It takes a chat id as its only variable,
 * id, gives the library the minified document, and turns each incoming payload into a tree of
 * immutable classes. Parsing starts at DataMapper, which calls Data.map. Each level's map reads
 * its own responseFields array in index order and calls the child's map for nested objects: from
 * chat to value, then the message or user-count branch, the message's user, and its optional
 * parent message. Marshallers walk the same tree back out using the same ResponseField
 * descriptors, so the arrays, the document and the constructors must stay in step.
 */
package app.comments2

import api.graphql.ChatEventType
import api.graphql.CustomScalar
import api.graphql.VoteType
import app.fragments.UserShortInfoFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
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
 * Subscription that takes one chat id and streams chat events for it. Each event is either a
 * message or a user count.
 */
class LiveChatMessageByChatIdSubscription(id: String) :
    Subscription<LiveChatMessageByChatIdSubscription.Data, LiveChatMessageByChatIdSubscription.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call with the single key id, and LinkedHashMap keeps insertion
        // order. objectId is read here at call time, so it does not matter that this property is
        // initialised before objectId is assigned in init.
        override fun valueMap(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            result["id"] = objectId
            return result
        }

        // Writes the id variable as the ID custom scalar, the type declared for $id in
        // QUERY_DOCUMENT, so the scalar adapters in use decide how the string is encoded.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomScalar.ID, objectId)
            }
    }

    /**
     * The chat id given to the constructor. It is the only input of the subscription and the only
     * value used by equals, hashCode and toString.
     */
    val objectId: String

    init {
        this.objectId = id
    }

    /**
     * Entry point for parsing: each call returns a new DataMapper, which starts the chain of map
     * calls at Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun queryDocument(): String = LiveChatMessageByChatIdSubscription.QUERY_DOCUMENT

    /**
     * A fixed identifier string returned as it stands; nothing in this class computes it from
     * QUERY_DOCUMENT.
     */
    override fun operationId(): String =
        "3c0d44b78d8988d0c5edbe5a7f6baf0205f1825d7ca02467d8bfbd8a7def74a6"

    /**
     * Hands body building to Apollo's composer and passes autoPersistQueries and withQueryDocument
     * through unchanged. The two shorter overloads below call the composer with fixed values for
     * these flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the same Variables instance on every call; its contents follow objectId, which
     * cannot change after construction.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Every parse overload ends here: SimpleOperationResponseParser reads the payload, and this
     * operation's responseFieldMapper builds the Data tree from it.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LiveChatMessageByChatIdSubscription.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LiveChatMessageByChatIdSubscription.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which then decides how
     * the ID scalars in the payload are read.
     */
    override fun parse(source: BufferedSource): Response<LiveChatMessageByChatIdSubscription.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<LiveChatMessageByChatIdSubscription.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Calls the full composer with autoPersistQueries = false and withQueryDocument = true; the
     * next overload does the same with the default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = LiveChatMessageByChatIdSubscription.OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type of this operation, so the parsed value is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Two subscriptions are equal exactly when their chat ids match. For example, two instances
     * built from the same id string compare equal and share objectId.hashCode() as their hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveChatMessageByChatIdSubscription) {
            return false
        }
        if (this.objectId != other.objectId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = objectId.hashCode()

    override fun toString(): String {
        return "LiveChatMessageByChatIdSubscription(id=$objectId)"
    }

    /**
     * Root of the parsed payload. chat is non-null, matching the non-optional chat field declared
     * below.
     */
    class Data(
        val chat: Chat
    ) : Operation.Data {

        /**
         * Writes chat as an object under responseFields[0] and leaves its contents to Chat's
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(responseFields[0], chat.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (chat != other.chat) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = chat.hashCode()

        override fun toString(): String {
            return "Data(chat=$chat)"
        }

        companion object {
            /**
             * The single root field. Its arguments map sends objectId as a reference to the
             * variable id, which mirrors chat(objectId: $id) in QUERY_DOCUMENT.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    /* responseName */
                    "chat",
                    /* fieldName */
                    "chat",
                    /* arguments */
                    mapOf(
                        "objectId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            fun map(reader: ResponseReader): Data {
                // The !! makes a missing or null chat throw a NullPointerException instead of
                // producing a Data, in line with optional = false on the field.
                val chat = reader.readObject(responseFields[0]) { Chat.map(it) }!!
                return Data(chat)
            }
        }
    }

    /**
     * One chat event: type gives the event kind and value holds its payload. value may be null
     * because its field is marked optional.
     */
    class Chat(
        val typename: String,
        val type: ChatEventType,
        val value: Value?
    ) {
        /**
         * Writes the enum back through rawValue and writes value as a null object when it is
         * absent. The write order follows the indexes of responseFields.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                writer.writeString(responseFields[1], type.rawValue)
                writer.writeObject(responseFields[2], value?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Chat) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (value != other.value) {
                return false
            }
            return true
        }

        /**
         * Combines fields with the multiplier 31; a null value contributes 0 in the last step.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Chat(__typename=$typename, type=$type, value=$value)"
        }

        companion object {
            /**
             * The index order here is the order in which map reads and the marshaller writes: 0 is
             * __typename, 1 is type, 2 is value.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forEnum(
                    /* responseName */
                    "type",
                    /* fieldName */
                    "type",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forObject(
                    /* responseName */
                    "value",
                    /* fieldName */
                    "value",
                    /* arguments */
                    null,
                    /* optional */
                    true,
                    /* conditions */
                    null
                )
            )

            fun map(reader: ResponseReader): Chat {
                val typename = reader.readString(responseFields[0])!!
                // The enum arrives as a plain string and is converted through
                // ChatEventType.safeValueOf only when the Chat is built.
                val type = reader.readString(responseFields[1])!!
                // value is optional, so readObject may yield null here and no !! follows; the
                // resulting Chat then has value = null.
                val value = reader.readObject(responseFields[2]) { Value.map(it) }
                // safeValueOf turns the raw string into a ChatEventType constant. How it handles a
                // string that matches no constant is decided in ChatEventType.
                return Chat(
                    typename = typename,
                    type = ChatEventType.safeValueOf(type),
                    value = value
                )
            }
        }
    }

    /**
     * Polymorphic payload of a chat event: typename holds the concrete type name, and the two
     * as-fields hold whichever branch was read.
     */
    class Value(
        val typename: String,
        val asChatMessage: AsChatMessage?,
        val asChatUserCount: AsChatUserCount?
    ) {

        /**
         * Writes typename and then each fragment branch. writeFragment receives null for a branch
         * that is absent.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                writer.writeFragment(asChatMessage?.marshaller())
                writer.writeFragment(asChatUserCount?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Value) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (asChatMessage != other.asChatMessage) {
                return false
            }
            if (asChatUserCount != other.asChatUserCount) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (asChatMessage?.hashCode() ?: 0)
            result = 31 * result + (asChatUserCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Value(__typename=$typename, asChatMessage=$asChatMessage, asChatUserCount=$asChatUserCount)"
        }

        companion object {
            /**
             * Entries 1 and 2 are fragment fields keyed on __typename. Each is guarded by a type
             * condition on ChatMessage or ChatUserCount, matching the two inline fragments under
             * value in QUERY_DOCUMENT.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forFragment(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* conditions */
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))
                ),
                ResponseField.forFragment(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* conditions */
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ChatUserCount")))
                )
            )

            /**
             * Trace: a payload with __typename ChatUserCount and count 5 gives asChatMessage =
             * null and asChatUserCount with count 5; one typed ChatMessage fills asChatMessage
             * instead. No !! follows either readFragment, so a typename that matches neither
             * condition leaves both branches null.
             */
            fun map(reader: ResponseReader): Value {
                val typename = reader.readString(responseFields[0])!!
                val asChatMessage =
                    reader.readFragment(responseFields[1]) { AsChatMessage.map(it) }
                val asChatUserCount =
                    reader.readFragment(responseFields[2]) { AsChatUserCount.map(it) }
                return Value(
                    typename = typename,
                    asChatMessage = asChatMessage,
                    asChatUserCount = asChatUserCount
                )
            }
        }
    }

    /**
     * Branch of Value for a user-count event. Both fields are required, and count is read as an
     * Int.
     */
    class AsChatUserCount(
        val typename: String,

        val count: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                writer.writeInt(responseFields[1], count)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsChatUserCount) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (count != other.count) {
                return false
            }
            return true
        }

        /**
         * Example: with a typename hash h and count 5 the result is 31 * h + 5, because
         * Int.hashCode returns the value itself.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + count.hashCode()
            return result
        }

        override fun toString(): String {
            return "AsChatUserCount(__typename=$typename, count=$count)"
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forInt(
                    /* responseName */
                    "count",
                    /* fieldName */
                    "count",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            /**
             * Both reads use !!, so a missing typename or count throws a NullPointerException
             * while the event is being parsed.
             */
            fun map(reader: ResponseReader): AsChatUserCount {
                val typename = reader.readString(responseFields[0])!!
                val count = reader.readInt(responseFields[1])!!
                return AsChatUserCount(
                    typename = typename,
                    count = count
                )
            }
        }
    }

    /**
     * Branch of Value for a message event. id and chatId arrive as the ID custom scalar and are
     * kept as String, ctime is kept as the raw string without parsing, and parentMessage is the
     * only nullable field.
     */
    class AsChatMessage(
        val typename: String,
        val id: String,
        val chatId: String,
        val ctime: String,
        val text: String,
        val userReaction: VoteType,
        val user: User,
        val parentMessage: ParentMessage?,
        val isEdited: Boolean,
        val isDeleted: Boolean
    ) {

        /**
         * Writes fields in responseFields order. The casts to CustomTypeField are needed because
         * the array is typed as plain ResponseField while writeCustom takes the custom field type.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
                writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, chatId)
                writer.writeString(responseFields[3], ctime)
                writer.writeString(responseFields[4], text)
                // The enum is written back through rawValue, which reverses the safeValueOf
                // conversion done in map.
                writer.writeString(responseFields[5], userReaction.rawValue)
                writer.writeObject(responseFields[6], user.marshaller())
                // A null parentMessage is written as a null object rather than skipped.
                writer.writeObject(responseFields[7], parentMessage?.marshaller())
                writer.writeBoolean(responseFields[8], isEdited)
                writer.writeBoolean(responseFields[9], isDeleted)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsChatMessage) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (chatId != other.chatId) {
                return false
            }
            if (ctime != other.ctime) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (userReaction != other.userReaction) {
                return false
            }
            if (user != other.user) {
                return false
            }
            if (parentMessage != other.parentMessage) {
                return false
            }
            if (isEdited != other.isEdited) {
                return false
            }
            if (isDeleted != other.isDeleted) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + chatId.hashCode()
            result = 31 * result + ctime.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + userReaction.hashCode()
            result = 31 * result + user.hashCode()
            result = 31 * result + (parentMessage?.hashCode() ?: 0)
            // Booleans contribute 1 or 0. Two messages that differ only in isEdited differ by 1 at
            // this step; the isDeleted step then multiplies that by 31, so their final hashes
            // differ by 31.
            result = 31 * result + (if (isEdited) 1 else 0)
            result = 31 * result + (if (isDeleted) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "AsChatMessage(__typename=$typename, id=$id, chatId=$chatId, ctime=$ctime, text=$text, userReaction=$userReaction, user=$user, parentMessage=$parentMessage, isEdited=$isEdited, isDeleted=$isDeleted)"
        }

        companion object {
            /**
             * Indexes 0 to 9 of this array are used directly by map and by the marshaller.
             * Inserting or reordering an entry shifts every later index, and the casts at indexes
             * 1 and 2 expect custom-type fields there.
             */
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forCustomType(
                    /* responseName */
                    "id",
                    /* fieldName */
                    "id",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* scalarType */
                    CustomScalar.ID,
                    /* conditions */
                    null
                ),
                ResponseField.forCustomType(
                    /* responseName */
                    "chatId",
                    /* fieldName */
                    "chatId",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* scalarType */
                    CustomScalar.ID,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "ctime",
                    /* fieldName */
                    "ctime",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "text",
                    /* fieldName */
                    "text",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forEnum(
                    /* responseName */
                    "userReaction",
                    /* fieldName */
                    "userReaction",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forObject(
                    /* responseName */
                    "user",
                    /* fieldName */
                    "user",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forObject(
                    /* responseName */
                    "parentMessage",
                    /* fieldName */
                    "parentMessage",
                    /* arguments */
                    null,
                    /* optional */
                    true,
                    /* conditions */
                    null
                ),
                ResponseField.forBoolean(
                    /* responseName */
                    "isEdited",
                    /* fieldName */
                    "isEdited",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forBoolean(
                    /* responseName */
                    "isDeleted",
                    /* fieldName */
                    "isDeleted",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            /**
             * Reads fields strictly by index. Every field except parentMessage is required, and
             * any missing one fails with a NullPointerException through !!.
             */
            fun map(reader: ResponseReader): AsChatMessage {
                val typename = reader.readString(responseFields[0])!!
                // readCustomType converts the value with the ID adapter from the active
                // ScalarTypeAdapters, and the result is taken as a String; chatId on the next line
                // is read the same way.
                val id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!
                val chatId = reader.readCustomType<String>(responseFields[2] as ResponseField.CustomTypeField)!!
                val ctime = reader.readString(responseFields[3])!!
                val text = reader.readString(responseFields[4])!!
                // Read as a string first and converted through VoteType.safeValueOf only when the
                // AsChatMessage is built.
                val userReaction = reader.readString(responseFields[5])!!
                // user is required, so the !! sits after the object read. Its mapper reads
                // __typename and then the UserShortInfoFragment fields from the same object.
                val user = reader.readObject(responseFields[6]) {
                    User.map(it)
                }!!
                // parentMessage may be null, for example on a message that has no parent, and then
                // stays null in the result.
                val parentMessage = reader.readObject(responseFields[7]) {
                    ParentMessage.map(it)
                }
                val isEdited = reader.readBoolean(responseFields[8])!!
                val isDeleted = reader.readBoolean(responseFields[9])!!
                return AsChatMessage(
                    typename = typename,
                    id = id,
                    chatId = chatId,
                    ctime = ctime,
                    text = text,
                    userReaction = VoteType.safeValueOf(userReaction),
                    user = user,
                    parentMessage = parentMessage,
                    isEdited = isEdited,
                    isDeleted = isDeleted
                )
            }
        }
    }

    /**
     * Author of a message: the concrete typename plus the UserShortInfoFragment data, grouped in
     * Fragments.
     */
    class User(
        val typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                // Fragment fields are written into the same writer as typename, so they end up in
                // the same JSON object and not in a nested one.
                fragments.marshaller().marshal(writer)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is User) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        /**
         * Same 31-based combination as the other classes, written as one expression.
         */
        override fun hashCode(): Int = typename.hashCode() * 31 + fragments.hashCode()

        override fun toString(): String {
            return "User(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            /**
             * Fragments.map receives this same reader, so the fragment is read from the user
             * object itself. Only responseFields[0] is read here directly.
             */
            fun map(reader: ResponseReader): User {
                val typename = reader.readString(responseFields[0])!!
                val fragments = Fragments.map(reader)
                return User(
                    typename = typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Wraps the named fragment spread ...UserShortInfoFragment. Its fields are defined and
         * mapped by UserShortInfoFragment.
         */
        class Fragments(
            val userShortInfoFragment: UserShortInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userShortInfoFragment.marshaller())
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (userShortInfoFragment != other.userShortInfoFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                var result = userShortInfoFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(userShortInfoFragment=$userShortInfoFragment)"
            }

            companion object {
                /**
                 * A fragment field with no conditions, so the spread is read without any type
                 * check against __typename.
                 */
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        /* responseName */
                        "__typename",
                        /* fieldName */
                        "__typename",
                        /* conditions */
                        null
                    )
                )

                /**
                 * The !! requires the fragment: a null result from readFragment throws a
                 * NullPointerException instead of producing a Fragments.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val userShortInfoFragment =
                        reader.readFragment<UserShortInfoFragment>(responseFields[0]) {
                            UserShortInfoFragment.map(it)
                        }!!
                    return Fragments(
                        userShortInfoFragment = userShortInfoFragment
                    )
                }
            }
        }
    }

    /**
     * The message being replied to, carried inside a ChatMessage. It has the same scalar fields as
     * AsChatMessage but no userReaction and no parentMessage of its own, so the tree stops one
     * level below the top message.
     */
    class ParentMessage(
        val typename: String,
        val id: String,
        val chatId: String,
        val ctime: String,
        val text: String,
        val user: User1,
        val isEdited: Boolean,
        val isDeleted: Boolean
    ) {

        /**
         * The write order follows this class's own responseFields, where user is at index 5 rather
         * than 6 as in AsChatMessage.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
                writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, chatId)
                writer.writeString(responseFields[3], ctime)
                writer.writeString(responseFields[4], text)
                writer.writeObject(responseFields[5], user.marshaller())
                writer.writeBoolean(responseFields[6], isEdited)
                writer.writeBoolean(responseFields[7], isDeleted)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ParentMessage) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (chatId != other.chatId) {
                return false
            }
            if (ctime != other.ctime) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (user != other.user) {
                return false
            }
            if (isEdited != other.isEdited) {
                return false
            }
            if (isDeleted != other.isDeleted) {
                return false
            }
            return true
        }

        /**
         * Same scheme as AsChatMessage.hashCode, without the two fields this class lacks.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + chatId.hashCode()
            result = 31 * result + ctime.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + user.hashCode()
            result = 31 * result + (if (isEdited) 1 else 0)
            result = 31 * result + (if (isDeleted) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ParentMessage(__typename=$typename, id=$id, chatId=$chatId, ctime=$ctime, text=$text, user=$user, isEdited=$isEdited, isDeleted=$isDeleted)"
        }

        companion object {
            /**
             * Eight entries indexed 0 to 7. map and the marshaller both rely on these positions.
             */
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forCustomType(
                    /* responseName */
                    "id",
                    /* fieldName */
                    "id",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* scalarType */
                    CustomScalar.ID,
                    /* conditions */
                    null
                ),
                ResponseField.forCustomType(
                    /* responseName */
                    "chatId",
                    /* fieldName */
                    "chatId",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* scalarType */
                    CustomScalar.ID,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "ctime",
                    /* fieldName */
                    "ctime",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "text",
                    /* fieldName */
                    "text",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forObject(
                    /* responseName */
                    "user",
                    /* fieldName */
                    "user",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forBoolean(
                    /* responseName */
                    "isEdited",
                    /* fieldName */
                    "isEdited",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forBoolean(
                    /* responseName */
                    "isDeleted",
                    /* fieldName */
                    "isDeleted",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            /**
             * All eight reads use !!, so a parent message present in the payload must carry every
             * field, including its user.
             */
            fun map(reader: ResponseReader): ParentMessage {
                val typename = reader.readString(responseFields[0])!!
                val id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!
                val chatId = reader.readCustomType<String>(responseFields[2] as ResponseField.CustomTypeField)!!
                val ctime = reader.readString(responseFields[3])!!
                val text = reader.readString(responseFields[4])!!
                // The parent's author is mapped by User1, a separate class with the same layout as
                // User.
                val user = reader.readObject(responseFields[5]) { User1.map(it) }!!
                val isEdited = reader.readBoolean(responseFields[6])!!
                val isDeleted = reader.readBoolean(responseFields[7])!!
                return ParentMessage(
                    typename = typename,
                    id = id,
                    chatId = chatId,
                    ctime = ctime,
                    text = text,
                    user = user,
                    isEdited = isEdited,
                    isDeleted = isDeleted
                )
            }
        }
    }

    /**
     * Author of a parent message. It has the same layout and behaviour as User but is kept as its
     * own type, with its own nested Fragments.
     */
    class User1(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], typename)
                fragments.marshaller().marshal(writer)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is User1) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "User1(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                ),
                ResponseField.forString(
                    /* responseName */
                    "__typename",
                    /* fieldName */
                    "__typename",
                    /* arguments */
                    null,
                    /* optional */
                    false,
                    /* conditions */
                    null
                )
            )

            /**
             * Reads typename from index 0 and passes the same reader on to Fragments.map, as
             * User.map does.
             */
            fun map(reader: ResponseReader): User1 {
                val typename = reader.readString(responseFields[0])!!
                val fragments = Fragments.map(reader)
                return User1(
                    typename = typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Holds the UserShortInfoFragment data for the author of a parent message.
         */
        class Fragments(
            val userShortInfoFragment: UserShortInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userShortInfoFragment.marshaller())
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (userShortInfoFragment != other.userShortInfoFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                var result = userShortInfoFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(userShortInfoFragment=$userShortInfoFragment)"
            }

            companion object {
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        /* responseName */
                        "__typename",
                        /* fieldName */
                        "__typename",
                        /* conditions */
                        null
                    )
                )

                /**
                 * Fails with a NullPointerException through !! when the fragment cannot be read.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val userShortInfoFragment =
                        reader.readFragment<UserShortInfoFragment>(responseFields[0]) {
                            UserShortInfoFragment.map(it)
                        }!!
                    return Fragments(
                        userShortInfoFragment = userShortInfoFragment
                    )
                }
            }
        }
    }

    /**
     * Adapts Apollo's mapper interface to Data.map. responseFieldMapper returns a new instance of
     * it on every call.
     */
    private class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    /**
     * QUERY_DOCUMENT and OPERATION_NAME are built once with the class and shared by every
     * instance. In the raw string, ${'$'} inserts a literal dollar sign, because a bare $id would
     * be read as a Kotlin template. The fields listed in the document have to match the
     * responseFields arrays of the classes above.
     */
    companion object {
        /**
         * The minified GraphQL document of this subscription.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            ("""subscription LiveChatMessageByChatIdSubscription(${'$'}id: ID!) {
  chat(objectId: ${'$'}id) {
    __typename
    type
    value {
      __typename
      ... on ChatMessage {
        id
        chatId
        ctime
        text
        userReaction
        user {
          __typename
          ...UserShortInfoFragment
        }
        parentMessage {
          __typename
          id
          chatId
          ctime
          text
          user {
            __typename
            ...UserShortInfoFragment
          }
          isEdited
          isDeleted
        }
        isEdited
        isDeleted
      }
      ... on ChatUserCount {
        count
      }
    }
  }
}
fragment UserShortInfoFragment on User {
  __typename
  id
  name
  daysRegistered
  avatar {
    __typename
    main
  }
  roles {
    __typename
    ID
  }
  banned {
    __typename
    type
    value {
      __typename
      ... on TemporaryUserBan {
        until
      }
      ... on PermanentUserBan {
        type
      }
    }
  }
}""")
        )

        /**
         * Operation name of this subscription.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                // Returns the same name that follows the subscription keyword in QUERY_DOCUMENT.
                override fun name(): String = "LiveChatMessageByChatIdSubscription"
            }
    }
}
