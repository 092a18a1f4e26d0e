/*
 * Describes the GetChatRoom query. The room id goes out as an ID variable, and the answer's chat
 * field is read into Chat, whose Fragments hold the whole room as ChatRoomEntityData. The same
 * ChatroomFragment text, with every fragment it nests, also appears in CreateChatroomMutation's
 * document, so both operations hand ChatRoomEntityData.map the same selection.
 * OperationRequestBodyComposer builds request bodies from queryDocument(), operationId() and
 * variables(). parse() runs SimpleOperationResponseParser, which calls responseFieldMapper() and
 * then Data.map and Chat.map, while the marshaller() methods write a parsed Data back in the order
 * map reads it.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.ChatRoomEntityData
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Reads one chat room by id, with its latest message, as a ChatroomFragment.
 */
class GetChatRoomQuery(
    val id: String
) : Query<GetChatRoomQuery.Data, GetChatRoomQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object; it reads id each time it
     * is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps insertion order; here it holds only id, as the raw string.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["id"] = id
            return result
        }

        // Written as the ID custom scalar, so the adapter registered for CustomScalar.ID in the
        // ScalarTypeAdapters handed to the composer writes the value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomScalar.ID, id)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The composer sends this id when a body is composed with autoPersistQueries on.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the one object built at construction, so every call sees the same id.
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
     * Reads the whole response, data and errors, with the given scalar adapters; both ByteString
     * overloads below end up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so they can go through the BufferedSource
     * overload.
     */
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
     * chat is null whenever the server returns null for it, which RESPONSE_FIELDS allows; callers
     * must handle that as no room read.
     */
    data class Data(
        val chat: Chat?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], chat?.marshaller())
        }

        companion object {
            /**
             * The chat field takes id by reference to the id variable and is marked nullable by
             * the fourth argument, true.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("chat", "chat", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null)
            )

            fun map(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { Chat.map(it) }
            )
        }
    }

    /**
     * Chat holds only __typename itself; the room's id, title, pin and message list all live
     * inside fragments.chatRoomEntityData.
     */
    data class Chat(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes its fields into this same object rather than under a nested key,
            // mirroring how map reads them.
            writer.writeFragment(fragments.chatRoomEntityData.marshaller())
        }

        data class Fragments(val chatRoomEntityData: ChatRoomEntityData)

        companion object {
            /**
             * The fragment entry reuses __typename as its key; readFragment hands the object's own
             * fields to ChatRoomEntityData.map.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The first !! fails the mapping on a null __typename, and the second fails it when
             * the fragment gives no data, so Fragments never holds null.
             */
            fun map(reader: ResponseReader): Chat = Chat(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { ChatRoomEntityData.map(it) }!!)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "aae64db901d78dd8dff2fc0fb31cf825b613e74a3ced8e332b158366b19b6866"

        /**
         * Selects chat(id:) and spreads ChatroomFragment, whose messages field is asked with limit
         * 1, along with every fragment that ChatroomFragment nests in turn.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetChatRoom(\$id: ID!) {\n" +
        "  chat(id: \$id) {\n" +
        "    __typename\n" +
        "    ...ChatroomFragment\n" +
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
         * A single anonymous OperationName with the fixed name GetChatRoom, matching
         * QUERY_DOCUMENT; name() returns it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetChatRoom"
        }
    }
}
