/*
 * Defines a GraphQL query with no variables that fetches the list of chatrooms, each selected
 * through the ChatroomFragment spread, and turns the JSON reply into typed objects. During parsing
 * Apollo gets ChatroomsQueryMapper from responseFieldMapper; it hands the reader to
 * Data.DataMapper, which reads the chatrooms list and builds each entry through
 * Chatroom.ChatroomMapper and Fragments.FragmentsMapper into a ChatRoomEntityData. The marshallers
 * walk the same tree the other way, writing each level back through a ResponseWriter. Each level
 * keeps a private FIELDS array that its mapper and marshaller both index by position, so reading
 * and writing stay aligned only while those positions stay in step.
 */
package app.comments2

import app.fragments.ChatRoomEntityData
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * The query takes no variables, so variables() returns the shared empty set. Data serves as both
 * the parsed and the wrapped type, so wrapData hands it back unchanged.
 */
class ChatroomsQuery : Query<ChatroomsQuery.Data, ChatroomsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_STRING

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The other parse overloads all end here: a ByteString is first written into a fresh okio
     * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ChatroomsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ChatroomsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ChatroomsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<ChatroomsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The default bodies pass autoPersistQueries false and withQueryDocument true, so the full
     * minified QUERY_STRING is sent and no persisted-query id is requested.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = NAME

    /**
     * Lets the caller pick the persisted-query and document flags directly; every
     * composeRequestBody overload ends in OperationRequestBodyComposer.compose with this
     * operation.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
    )

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ChatroomsQueryMapper()

    /**
     * Root of the response. chatrooms can be null as a whole and per element, which matches the
     * nullable forList entry in FIELDS.
     */
    class Data(val chatrooms: List<Chatroom?>?) : Operation.Data {
        // Writes the list under FIELDS[0]; a null element is passed on as writeObject(null) rather
        // than skipped.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeList(
                    FIELDS[0],
                    chatrooms
                ) { items, listItemWriter ->
                    items?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }

        override fun toString(): String =
            "Data(chatrooms=$chatrooms)"

        override fun equals(other: Any?): Boolean = when (other) {
            is Data -> chatrooms == other.chatrooms
            else -> false
        }

        override fun hashCode(): Int = chatrooms.hashCode()

        class DataMapper {
            // Each list element is read as an object and built by ChatroomMapper; when the server
            // sends null for chatrooms, the list itself comes back null.
            fun map(reader: ResponseReader): Data = Data(
                chatrooms = reader.readList<Chatroom>(FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Chatroom> { Chatroom.ChatroomMapper().map(it) }
                }
            )
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forList("chatrooms", "chatrooms", null, true, null)
            )
        }
    }

    /**
     * At this level only the typename is stored directly; the rest of the chatroom's data lives in
     * fragments, because the query selects it through the ChatroomFragment spread.
     */
    class Chatroom(val typename: String, val fragments: Fragments) {
        override fun toString(): String = "Chatroom(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean = when (other) {
            is Chatroom -> typename == other.typename && fragments == other.fragments
            else -> false
        }

        override fun hashCode(): Int = typename.hashCode() * 31 + fragments.hashCode()

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                // The fragment writes into the same writer rather than into a nested object, so
                // its fields sit beside __typename in one JSON object.
                fragments.marshaller().marshal(writer)
            }

        class ChatroomMapper {
            fun map(reader: ResponseReader): Chatroom {
                // The !! makes parsing throw a NullPointerException when __typename is missing, in
                // line with its non-null declaration in FIELDS.
                val __typename: String = reader.readString(FIELDS[0])!!
                // The fragment reads from the same reader, so it sees the same JSON object that
                // __typename came from.
                val fragments: Fragments = Fragments.FragmentsMapper().map(reader)
                return Chatroom(__typename, fragments)
            }
        }

        class Fragments(val chatroomFragment: ChatRoomEntityData) {
            override fun toString(): String = "Fragments(chatroomFragment=$chatroomFragment)"

            override fun equals(other: Any?): Boolean = when (other) {
                is Fragments -> chatroomFragment == other.chatroomFragment
                else -> false
            }

            override fun hashCode(): Int = chatroomFragment.hashCode()

            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer -> writer.writeFragment(chatroomFragment.marshaller()) }

            class FragmentsMapper {
                fun map(reader: ResponseReader): Fragments {
                    // ChatRoomEntityData.map does the actual field reading; the !! makes the parse
                    // fail if readFragment yields no fragment.
                    val chatroomFragment: ChatRoomEntityData =
                        reader.readFragment<ChatRoomEntityData>(FIELDS[0]) { reader ->
                            ChatRoomEntityData.map(reader)
                        }!!

                    return Fragments(chatroomFragment)
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Apollo obtains this through responseFieldMapper. A new stateless DataMapper is created on
     * each call.
     */
    class ChatroomsQueryMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.DataMapper().map(responseReader)
    }

    companion object {
        /**
         * Sent as the persisted-query id when a request body is composed with autoPersistQueries
         * set to true.
         */
        private const val OPERATION_ID: String =
            "51d82a3ed0be7512a72510c4f11a0f5172285e5275ac1c4db8fef46a68898379"

        private val NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ChatroomsQuery"
            }
        }

        /**
         * trimMargin removes the leading '|' margins, then minify collapses the whitespace. The
         * selection nests fragments down to messages, users, locations and countries, all of which
         * ChatRoomEntityData.map reads. messages(limit: 1) asks for a single message per room.
         */
        private val QUERY_STRING: String = QueryDocumentMinifier.minify(
            """
            |query ChatroomsQuery {
            |  chatrooms {
            |    __typename
            |    ...ChatroomFragment
            |  }
            |}
            |fragment ChatroomFragment on Chatroom {
            |  __typename
            |  id
            |  title
            |  pin
            |  messages(limit: 1) {
            |    __typename
            |    list {
            |      __typename
            |      ...ChatMessageFragment
            |    }
            |  }
            |}
            |fragment ChatMessageFragment on ChatMessage {
            |  __typename
            |  id
            |  chatId
            |  ctime
            |  text
            |  likesCount
            |  userReaction
            |  room {
            |    __typename
            |    title
            |  }
            |  user {
            |    __typename
            |    ...UserFragment
            |  }
            |  parentMessage {
            |    __typename
            |    ...ParentChatMessageFragment
            |  }
            |  isEdited
            |  isDeleted
            |}
            |fragment UserFragment on User {
            |  __typename
            |  id
            |  name
            |  avatar {
            |    __typename
            |    main
            |  }
            |  roles {
            |    __typename
            |    ID
            |  }
            |  daysRegistered
            |  banned {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ... on TemporaryUserBan {
            |        until
            |      }
            |      ... on PermanentUserBan {
            |        type
            |      }
            |    }
            |  }
            |  bio
            |  rating {
            |    __typename
            |    rating
            |    position
            |  }
            |  location {
            |    __typename
            |    ... UserLocationFragment
            |  }
            |}
            |fragment UserLocationFragment on UserLocation {
            |  __typename
            |  country {
            |    __typename
            |    ... CountryFragment
            |  }
            |  city
            |}
            |fragment CountryFragment on statCountry {
            |  __typename
            |  name
            |  code
            |  iso2
            |  actual
            |  picture(productType: TRIBUNA, format: PNG) {
            |    __typename
            |    main
            |    metaInfo {
            |      __typename
            |      width
            |      height
            |      size
            |    }
            |  }
            |}
            |fragment ParentChatMessageFragment on ChatMessage {
            |  __typename
            |  id
            |  chatId
            |  ctime
            |  text
            |  user {
            |    __typename
            |    ...UserFragment
            |  }
            |  isEdited
            |  isDeleted
            |}
       """.trimMargin()
        )
    }
}
