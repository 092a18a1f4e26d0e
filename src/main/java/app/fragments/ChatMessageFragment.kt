/*
 * Converts one chat message between Apollo's response reader and writer and immutable Kotlin
 * objects. The companion map reads the twelve top-level fields in FIELDS order, and hands the
 * nested room, user and parentMessage objects to the nested classes' own map functions. marshaller
 * writes the same fields back in the same order. User and ParentMessage each wrap a Fragments
 * holder, which reads a spread fragment (UserFragment or ParentChatMessageFragment) from that
 * nested object, so those fields are parsed by the other fragment classes.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.VoteType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * room and parentMessage are the only nullable properties, matching the only two descriptors
 * marked optional in FIELDS. Every other property is non-null, and map enforces this with !!.
 */
data class ChatMessageFragment (val __typename: String,val id: String,val chatId: String,val ctime: String,val text: String,val likesCount: Int,val userReaction: VoteType,val room: Room?,val user: User,val parentMessage: ParentMessage?,val isEdited: Boolean,val isDeleted: Boolean) {
    fun marshaller(): ResponseFieldMarshaller {
        // Writes follow FIELDS index order. If FIELDS is reordered, the indexes here and in map
        // must change with it, or values land under the wrong response names.
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // id and chatId are declared as CustomScalar.ID, so they need the CustomTypeField cast
            // and writeCustom instead of writeString.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, chatId)
            writer.writeString(FIELDS[3], ctime)
            writer.writeString(FIELDS[4], text)
            writer.writeInt(FIELDS[5], likesCount)
            // The enum is written as its rawValue string, the reverse of the safeValueOf lookup in
            // map.
            writer.writeString(FIELDS[6], userReaction.rawValue)
            // A null room gives a null marshaller, so the field is written as null. parentMessage
            // below works the same way.
            writer.writeObject(FIELDS[7], room?.marshaller())
            writer.writeObject(FIELDS[8], user.marshaller())
            writer.writeObject(FIELDS[9], parentMessage?.marshaller())
            writer.writeBoolean(FIELDS[10], isEdited)
            writer.writeBoolean(FIELDS[11], isDeleted)
        }
    }

    companion object {
        /**
         * The fourth argument of each descriptor is its nullable flag. It is true only for room
         * and parentMessage.
         */
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forCustomType("chatId", "chatId", null, false, CustomScalar.ID, null),
                ResponseField.forString("ctime", "ctime", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forInt("likesCount", "likesCount", null, false, null),
                ResponseField.forEnum("userReaction", "userReaction", null, false, null),
                ResponseField.forObject("room", "room", null, true, null),
                ResponseField.forObject("user", "user", null, false, null),
                ResponseField.forObject("parentMessage", "parentMessage", null, true, null),
                ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
                ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
        )
        /**
         * Selection text for this fragment. room asks only for title, which matches Room. user and
         * parentMessage use fragment spreads, which are read through the Fragments holders.
         */
        val FRAGMENT_DEFINITION = "fragment ChatMessageFragment on ChatMessage {\n" +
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
                "}"

        /**
         * Any missing non-null field throws a NullPointerException at its !!. A missing room or
         * parentMessage yields null instead.
         */
        fun map(reader: ResponseReader): ChatMessageFragment {
            val __typename = reader.readString(FIELDS[0])!!
            val messageId = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val chatId = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
            val createdTime = reader.readString(FIELDS[3])!!
            val text = reader.readString(FIELDS[4])!!
            val likesCount = reader.readInt(FIELDS[5])!!
            // The raw string must be present. safeValueOf then turns it into a VoteType.
            val userReaction = VoteType.safeValueOf(reader.readString(FIELDS[6])!!)
            val room = reader.readObject<Room>(FIELDS[7]) { reader -> Room.map(reader) }
            // A null user object aborts mapping here because the property is required.
            val user = reader.readObject<User>(FIELDS[8]) { reader -> User.map(reader) }!!
            val parentMessage = reader.readObject<ParentMessage>(FIELDS[9]) { reader -> ParentMessage.map(reader) }
            val edited = reader.readBoolean(FIELDS[10])!!
            val deleted = reader.readBoolean(FIELDS[11])!!
            return ChatMessageFragment(__typename, messageId, chatId, createdTime, text, likesCount, userReaction, room, user, parentMessage, edited, deleted)
        }
    }

    /**
     * Holds only the room fields chosen in FRAGMENT_DEFINITION: __typename and title.
     */
    data class Room (val __typename: String, val title: String ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], title)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, false, null)
            )

            /**
             * Both strings are required. A null title throws at the !!.
             */
            fun map(reader: ResponseReader): Room {
                val __typename = reader.readString(FIELDS[0])!!
                val title = reader.readString(FIELDS[1])!!
                return Room(__typename, title)
            }
        }
    }

    /**
     * Pairs the user object's __typename with the UserFragment fields read from that same object.
     */
    data class User (val __typename: String, val fragments: Fragments ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments.map, so
             * UserFragment reads its fields from this user object.
             */
            fun map(reader: ResponseReader): User {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return User(__typename, fragments)
            }
        }

        /**
         * Holds the spread UserFragment, which is kept separate from User's own fields.
         */
        data class Fragments (val userFragment: UserFragment ) {
            /**
             * writeFragment writes the UserFragment fields directly into the enclosing user
             * object, not as a nested field.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userFragment.marshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment descriptor has no type conditions. The !! requires the fragment
                 * read to return a value.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val userFragment = reader.readFragment<UserFragment>(FIELDS[0]) { reader -> UserFragment.map(reader) }!!
                    return Fragments(userFragment)
                }
            }
        }

    }

    /**
     * Built like User, but the spread here is ParentChatMessageFragment. Its nullability is
     * handled one level up in ChatMessageFragment.
     */
    data class ParentMessage (val __typename: String, val fragments: Fragments ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then lets Fragments.map read ParentChatMessageFragment from the
             * same parent-message object.
             */
            fun map(reader: ResponseReader): ParentMessage {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return ParentMessage(__typename, fragments)
            }
        }

        /**
         * Wraps the ParentChatMessageFragment read from a non-null parent message.
         */
        data class Fragments (val parentChatMessageFragment: ParentChatMessageFragment ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(parentChatMessageFragment.marshaller)
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! means a parent message whose fragment read returns null throws, even
                 * though the parent message itself is optional.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val parentChatMessageFragment = reader.readFragment<ParentChatMessageFragment>(FIELDS[0]) { reader -> ParentChatMessageFragment.map(reader) }!!
                    return Fragments(parentChatMessageFragment)
                }
            }
        }

    }

}
