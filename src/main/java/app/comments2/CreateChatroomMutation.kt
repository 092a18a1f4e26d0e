/*
 * Describes the CreateChatroom operation for the Apollo client. The title variable goes out
 * through the variables object, and the answer comes back as Data, then CreateChatroom, then Chat,
 * then Room, whose Fragments hold the room as ChatRoomEntityData. OperationRequestBodyComposer
 * builds request bodies from queryDocument(), operationId() and variables(). parse() hands the
 * response to SimpleOperationResponseParser, which walks from responseFieldMapper() into Data.map
 * and each nested map in turn. The marshaller() methods run the other way and write a parsed Data
 * back field by field. Each nested class reads and writes only through its own RESPONSE_FIELDS
 * array, so the array order and the indexes used in map and marshaller must agree.
 */
package app.comments2

import app.fragments.ChatMessageFragment
import app.fragments.ChatRoomEntityData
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
 * Creates a chat room with the given title and reads the new room back.
 */
class CreateChatroomMutation(
    val title: String
) : Mutation<CreateChatroomMutation.Data, CreateChatroomMutation.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object; it keeps no state of its
     * own and reads title each time it is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The plain map view of the variables; a LinkedHashMap keeps keys in insertion order, here
        // just title.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["title"] = title
            return result
        }

        // Writes title as a plain string; the document declares it String!, so it is always
        // written, never left out.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("title", title)
        }
    }

    /**
     * The minified text built in the companion; the composer puts it in the body only when
     * withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The composer sends this id with the request when a body is composed with autoPersistQueries
     * on.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the one object built at construction, so valueMap and marshaller answer from the
     * same title on every call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Parsing starts here: the parser passes the reader for the top level of the answer's data to
     * Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

    /**
     * Data is both the parsed and the returned type, so it passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Reads the whole response, data and errors, with the given scalar adapters, and maps the data
     * through responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so they can go through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT, so no custom scalar adapters from
     * the app take part.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Shortcut that always sends the document text and never asks for persisted queries:
     * autoPersistQueries false, withQueryDocument true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Top of the answer; createChatroom is null whenever the server returns null for it, which
     * RESPONSE_FIELDS allows.
     */
    data class Data(
        val createChatroom: CreateChatroom?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createChatroom?.marshaller())
        }

        companion object {
            /**
             * The single field takes its title argument by reference to the title variable rather
             * than by value; the fourth argument, true, marks the field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createChatroom", "createChatroom", mapOf("title" to mapOf("kind" to "Variable", "variableName" to "title")), true, null)
            )

            /**
             * readObject calls CreateChatroom.map with a reader for the nested object and yields
             * null, without calling it, when that object is null.
             */
            fun map(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { CreateChatroom.map(it) }
            )
        }
    }

    data class CreateChatroom(
        val __typename: String,
        val chat: Chat?
    ) {
        /**
         * Writes __typename first and then chat, at the same indexes that map reads them from.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], chat?.marshaller())
        }

        companion object {
            /**
             * __typename is declared non-null (false) and chat nullable (true); map below follows
             * the same split.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("chat", "chat", null, true, null)
            )

            /**
             * The !! turns a null __typename into a NullPointerException during mapping, so a
             * malformed answer fails instead of yielding a partial object; a null chat is kept as
             * null.
             */
            fun map(reader: ResponseReader): CreateChatroom = CreateChatroom(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { Chat.map(it) }
            )
        }
    }

    /**
     * Same shape as CreateChatroom one level down: a required __typename and a nullable room, read
     * and written in that order.
     */
    data class Chat(
        val __typename: String,
        val room: Room?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], room?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("room", "room", null, true, null)
            )

            fun map(reader: ResponseReader): Chat = Chat(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { Room.map(it) }
            )
        }
    }

    /**
     * Room has no field of its own beyond __typename; every chat room field is read as a whole by
     * ChatRoomEntityData from this same object.
     */
    data class Room(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes its fields into this same object, not under a nested key,
            // mirroring how map reads them.
            writer.writeFragment(fragments.chatroomFragment.marshaller())
        }

        data class Fragments(val chatroomFragment: ChatRoomEntityData)

        companion object {
            /**
             * The fragment entry reuses __typename as its key; readFragment hands the room's own
             * fields to ChatRoomEntityData.map.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The !! makes a room without the fragment's data fail the parse, so Fragments never
             * holds null.
             */
            fun map(reader: ResponseReader): Room = Room(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { ChatRoomEntityData.map(it) }!!)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "9299ce082f4934a38d4dd466497315481a689369d219d31aa753bb9ae90faa60"

        /**
         * Declares title as String! and pulls in ChatroomFragment together with every fragment it
         * nests: ChatMessageFragment, UserFragment, UserLocationFragment, CountryFragment and
         * ParentChatMessageFragment. The minifier strips whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation CreateChatroom(\$title: String!) {\n" +
        "  createChatroom(title: \$title) {\n" +
        "    __typename\n" +
        "    chat {\n" +
        "      __typename\n" +
        "      room {\n" +
        "        __typename\n" +
        "        ...ChatroomFragment\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ChatroomFragment on Chatroom {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  pin\n" +
        "  messages(limit: 1) {\n" +
        "    __typename\n" +
        "    list {\n" +
        "      __typename\n" +
        "      ...ChatMessageFragment\n" +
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
        "}"
        )

        /**
         * A single anonymous OperationName with the fixed name CreateChatroom, matching the name
         * in QUERY_DOCUMENT; name() returns it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateChatroom"
        }
    }
}
