/*
 * Reads a chat room of a GraphQL response and writes it back, with the nested Chats and ChatItem
 * following the same pattern. map fills each class from its RESPONSE_FIELDS by position, and
 * marshaller writes through those same entries in the same order. Each message is stored as a
 * ChatMessageFragment read from the item's own level.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The ChatroomFragment selection on Chatroom: id, title, the pin flag (pinned) and the latest
 * messages (chats, whose items are the message list).
 */
data class ChatRoomEntityData(
    val __typename: String,
    val id: String,
    val title: String,
    val pinned: Boolean,
    val chats: Chats?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is the ID custom scalar. The cast is needed because writeCustom takes a
        // CustomTypeField, and index 1 is declared with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeBoolean(RESPONSE_FIELDS[3], pinned)
        // chats may be null, and is then written as a null object.
        writer.writeObject(RESPONSE_FIELDS[4], chats?.marshaller())
    }

    data class Chats(
        val __typename: String,
        val items: List<ChatItem?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null entry is written as a null object, so its position survives a round trip.
            writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("list", "list", null, true, null)
            )

            /**
             * The list and its entries are both nullable, so a missing list stays null.
             */
            fun map(reader: ResponseReader): Chats = Chats(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject { ChatItem.map(it) } }
            )
        }
    }

    data class ChatItem(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The message fragment is required and writes its fields into this item's object.
            writer.writeFragment(fragments.chatMessage.marshaller())
        }

        data class Fragments(val chatMessage: ChatMessageFragment)

        companion object {
            /**
             * The fragment entry has no type condition, so it is read whatever the item's
             * __typename is.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The fragment's result is forced with !!, so an item without a message throws.
             */
            fun map(reader: ResponseReader): ChatItem = ChatItem(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { ChatMessageFragment.map(it) }!!)
            )
        }
    }

    companion object {
        /**
         * The response names differ from the property names: pin fills pinned, messages fills
         * chats, and Chats' list fills items. messages is requested with the argument limit set to
         * "1".
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forBoolean("pin", "pin", null, false, null),
            ResponseField.forObject("messages", "messages", mapOf("limit" to "1"), true, null)
        )

        /**
         * Only chats may be absent. A null id, title or pin throws at its !!.
         */
        fun map(reader: ResponseReader): ChatRoomEntityData = ChatRoomEntityData(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readBoolean(RESPONSE_FIELDS[3])!!,
            reader.readObject(RESPONSE_FIELDS[4]) { Chats.map(it) }
        )
    }
}
