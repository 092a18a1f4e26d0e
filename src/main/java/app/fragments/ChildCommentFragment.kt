/*
 * Turns a GraphQL comment response into an immutable data class and writes it back out through
 * Apollo. map reads each field from a ResponseReader using the FIELDS descriptors in a fixed
 * order. marshaller writes the same fields with the same descriptors, so an object read by map can
 * be written back in the same shape. The nested User and ParentComment types follow the same
 * pattern with their own FIELDS arrays, and User hands its remaining fields to UserFragment
 * through Fragments.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.VoteType

data class ChildCommentFragment(
    val __typename: String,
    val id: String,
    val objectId: String,
    val objectClass: ObjectClass,
    val ctime: String,
    val text: String,
    val likesCount: Int,
    val user: User,
    val parentComment: ParentComment?,
    val threadId: String?,
    val userReaction: VoteType,
    val isEdited: Boolean,
    val isDeleted: Boolean
) {
    companion object {
        /**
         * map and marshaller both use these positions, so inserting or reordering an entry shifts
         * every index they depend on. The fourth argument marks optional fields, and only
         * parentComment and threadId pass true.
         */
        private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forCustomType("objectId", "objectId", null, false, CustomScalar.ID, null),
            ResponseField.forEnum("objectClass", "objectClass", null, false, null),
            ResponseField.forString("ctime", "ctime", null, false, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forInt("likesCount", "likesCount", null, false, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forObject("parentComment", "parentComment", null, true, null),
            ResponseField.forCustomType("threadId", "threadId", null, true, CustomScalar.ID, null),
            ResponseField.forEnum("userReaction", "userReaction", null, false, null),
            ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
            ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null))

        /**
         * Every required field is forced with !!, so a missing value throws NullPointerException
         * instead of producing a partial object. parentComment and threadId are passed through and
         * may be null.
         */
        fun map(reader: ResponseReader): ChildCommentFragment {
            return ChildCommentFragment(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!,
                ObjectClass.Companion.fromRawValue(reader.readString(FIELDS[3])!!),
                reader.readString(FIELDS[4])!!,
                reader.readString(FIELDS[5])!!,
                reader.readInt(FIELDS[6])!!,
                reader.readObject(FIELDS[7]) { reader ->
                    User.map(reader)
                }!!,
                reader.readObject(FIELDS[8]) { reader ->
                    ParentComment.map(reader)
                },
                reader.readCustomType<String>(FIELDS[9] as ResponseField.CustomTypeField),
                VoteType.Companion.safeValueOf(reader.readString(FIELDS[10])!!),
                reader.readBoolean(FIELDS[11])!!,
                reader.readBoolean(FIELDS[12])!!
            )
        }

        private const val QUERY_TEXT = "fragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}"
    }

    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField while the array is typed
        // as plain ResponseField. It succeeds only because entries 1, 2 and 9 were built with
        // forCustomType.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, objectId)
        // Both enums are written as their raw string, the same string that map reads and converts
        // back into the enum.
        writer.writeString(FIELDS[3], objectClass.rawValue)
        writer.writeString(FIELDS[4], ctime)
        writer.writeString(FIELDS[5], text)
        writer.writeInt(FIELDS[6], likesCount)
        writer.writeObject(FIELDS[7], user.marshaller())
        // When parentComment is null, a null marshaller is passed, so the field is written as
        // null.
        writer.writeObject(FIELDS[8], parentComment?.marshaller())
        // threadId may also be null, and it goes through the same custom ID field type as id.
        writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, threadId)
        writer.writeString(FIELDS[10], userReaction.rawValue)
        writer.writeBoolean(FIELDS[11], isEdited)
        writer.writeBoolean(FIELDS[12], isDeleted)
    }

    data class User(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * The user's typename comes from FIELDS[0]. The same reader is then passed to
             * Fragments.map, so the UserFragment fields are read from this user object rather than
             * from a nested one.
             */
            fun map(reader: ResponseReader): User {
                return User(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment marshaller writes to this same writer, so its fields end up inside the
            // user object next to __typename.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val userFragment: UserFragment
        ) {
            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The single fragment descriptor has no type conditions. The !! throws if the
                 * reader returns no fragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader ->
                            UserFragment.map(reader)
                        }!!
                    )
                }
            }

            fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(userFragment.marshaller())
            }
        }
    }

    data class ParentComment(
        val __typename: String,
        val id: String
    ) {
        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null))

            /**
             * ParentComment carries only a typename and an id, both required and forced with !!.
             */
            fun map(reader: ResponseReader): ParentComment {
                return ParentComment(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }

        fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // This cast has the same requirement as the outer id: FIELDS[1] must have been built
            // with forCustomType.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }
    }
}
