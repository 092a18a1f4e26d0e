/*
 * Defines a GraphQL subscription to chat messages for the Apollo client, together with the typed
 * tree that its responses are read into and written back from. Apollo first takes the request body
 * from composeRequestBody, which is built from the minified document, the operation name and the
 * operation id. Incoming JSON goes through parse, then responseFieldMapper, then Data.map, which
 * reads down through Chat and Room into the ChatRoomEntityData fragment. Each node's companion
 * fields array lists the ResponseField entries that its map and marshaller read and write by
 * index. The marshallers write the same tree back out, in the same order.
 */
package app.comments2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragments.ChatRoomEntityData
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The subscription takes no variables, so the generic input and output data types are both Data.
 */
class ChatroomsSubscription :
    Subscription<ChatroomsSubscription.Data, ChatroomsSubscription.Data, Operation.Variables> {

    /**
     * Returns the minified text built once in the companion object, not the raw multi-line string.
     */
    override fun queryDocument(): String {
        return document
    }

    /**
     * Returns the parsed data unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the shared empty Variables, because the document declares no variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Passes both flags through unchanged, so the caller decides whether the id, the document text
     * or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ChatroomsResponseMapper()
    }

    /**
     * Keeps no state of its own; each call hands the reader to Data.map.
     */
    class ChatroomsResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            return Data.map(reader)
        }
    }

    /**
     * Every parse overload ends up here: the ByteString overloads first copy the bytes into an
     * okio Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ChatroomsSubscription.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ChatroomsSubscription.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ChatroomsSubscription.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<ChatroomsSubscription.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both short forms pass autoPersistQueries = false and withQueryDocument = true, so they
     * always send the full document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Fixed identifier for this operation, returned unchanged on every call.
     */
    override fun operationId(): String {
        return "a2746edfc4c470d73ba728e10781f15fff60e5a8a8ad51834ff19fde26cf2a18"
    }

    /**
     * Root of the response; chat must always be present.
     */
    data class Data(val chat: Chat) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes chat under fields[0], the same field that map reads.
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(fields[0], chat.toMarshaller())
            }
        }

        companion object {
            /**
             * The argument map sends msgType as a one-element list, matching chat(msgType:
             * [CHAT_MESSAGE]) in the document; the false marks the field as not optional.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "chat",
                    "chat",
                    mapOf(
                        "msgType" to listOf("CHAT_MESSAGE")
                    ),
                    false,
                    null
                )
            )

            /**
             * The lambda runs only for a present object, and the trailing !! makes a null chat
             * throw a NullPointerException instead of building Data.
             */
            fun map(reader: ResponseReader): Data {
                val chat = reader.readObject(
                    fields[0]
                ) {
                    return@readObject Chat.map(
                        it
                    )
                }!!
                return Data(chat)
            }
        }
    }

    /**
     * room is nullable, matching the optional flag on fields[1].
     */
    data class Chat(val __typename: String, val room: Room?) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(fields[0], __typename)
                // A null room passes null to writeObject, because the safe call skips
                // toMarshaller.
                writer.writeObject(fields[1], room?.toMarshaller())
            }
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("room", "room", null, true, null)
            )

            fun map(reader: ResponseReader): Chat {
                // __typename is required, so a missing value throws here.
                val __typename = reader.readString(fields[0])!!
                // No !! here, so an absent room stays null in Chat.
                val room = reader.readObject(
                    fields[1]
                ) {
                    return@readObject Room.map(it)
                }
                return Chat(__typename, room)
            }
        }
    }

    /**
     * Room holds no fields of its own besides __typename; its content comes from the fragment.
     */
    data class Room(val __typename: String, val fragments: Fragments) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(fields[0], __typename)
                // The fragment writes into the same writer, so its fields end up on the room
                // object itself, not on a nested object.
                fragments.toMarshaller().marshal(writer)
            }
        }

        /**
         * Wraps the ChatRoomEntityData read from the room object.
         */
        data class Fragments(val chatroomFragment: ChatRoomEntityData) {
            fun toMarshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(
                        this.chatroomFragment.marshaller())
                }
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment from the same reader that Room.map uses, so the fragment sees
                 * the room's own fields.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val chatroomFragment =
                        reader.readFragment<ChatRoomEntityData>(
                            fields[0]
                        ) {
                            // The !! makes a missing fragment fail the whole parse.
                            return@readFragment ChatRoomEntityData.map(
                                it
                            )
                        }!!
                    return Fragments(chatroomFragment)
                }
            }
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then hands the same reader to Fragments.map, in the order
             * that Room.toMarshaller writes them.
             */
            fun map(reader: ResponseReader): Room {
                val __typename = reader.readString(fields[0])!!
                val fragments = Room.Fragments.map(reader)
                return Room(__typename, fragments)
            }
        }
    }

    companion object {
        /**
         * The subscription text is sent together with every fragment it spreads, including the
         * nested ones, and is minified once when the class is first used.
         */
        private val document =
            QueryDocumentMinifier.minify("""subscription ChatroomsSubscription {
  chat(msgType: [CHAT_MESSAGE]) {
    __typename
    room {
      __typename
      ...ChatroomFragment
    }
  }
}
fragment ChatroomFragment on Chatroom {
  __typename
  id
  title
  pin
  messages(limit: 1) {
    __typename
    list {
      __typename
      ...ChatMessageFragment
    }
  }
}
fragment ChatMessageFragment on ChatMessage {
  __typename
  id
  chatId
  ctime
  text
  likesCount
  userReaction
  room {
    __typename
    title
  }
  user {
    __typename
    ...UserFragment
  }
  parentMessage {
    __typename
    ...ParentChatMessageFragment
  }
  isEdited
  isDeleted
}
fragment UserFragment on User {
  __typename
  id
  name
  avatar {
    __typename
    main
  }
  roles {
    __typename
    ID
  }
  daysRegistered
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
  bio
  rating {
    __typename
    rating
    position
  }
  location {
    __typename
    ... UserLocationFragment
  }
}
fragment UserLocationFragment on UserLocation {
  __typename
  country {
    __typename
    ... CountryFragment
  }
  city
}
fragment CountryFragment on statCountry {
  __typename
  name
  code
  iso2
  actual
  picture(productType: SPORTAPP, format: PNG) {
    __typename
    main
    metaInfo {
      __typename
      width
      height
      size
    }
  }
}
fragment ParentChatMessageFragment on ChatMessage {
  __typename
  id
  chatId
  ctime
  text
  user {
    __typename
    ...UserFragment
  }
  isEdited
  isDeleted
}""")

        /**
         * The name matches the one in the document.
         */
        private val operationName = object : OperationName {
            override fun name(): String {
                return "ChatroomsSubscription"
            }
        }
    }
}
