/*
 * Converts a GraphQL Reaction fragment from an Apollo response into a tree of Kotlin data classes,
 * and writes that tree back out. Each class pairs a marshaller() with a Mapper.map(), and both
 * look up the same private fields array by index. The order of each array therefore ties reading
 * and writing together. Nested objects are built by passing child mappers into readObject
 * callbacks. The user's fields come through a fragment spread that UserFragment handles. Every
 * field is declared non-null and read with !!, so a missing value throws instead of producing a
 * partial object.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.FeedItemType
import api.graphql.VoteType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ReactFragment(
    val __typename: String,
    val objectClass: FeedItemType,
    val objectID: String,
    val reactionType: VoteType,
    val user: User,
    val object_: Object_
) {
    /**
     * Enums are written as their rawValue strings, which is the form map() turns back into enums
     * with safeValueOf.
     */
    fun marshaller() = ResponseFieldMarshaller {
        it.writeString(ReactFragment.fields[0], __typename)
        it.writeString(ReactFragment.fields[1], objectClass.rawValue)
        it.writeString(ReactFragment.fields[2], objectID)
        it.writeString(ReactFragment.fields[3], reactionType.rawValue)
        it.writeObject(ReactFragment.fields[4], user.marshaller())
        it.writeObject(ReactFragment.fields[5], object_.marshaller())
    }

    companion object Mapper {
        /**
         * Indices 0 to 5 are shared by map() and marshaller(), so reordering these entries changes
         * which value goes with which key on both paths.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("objectClass", "objectClass", null, false, null),
            ResponseField.forString("objectID", "objectID", null, false, null),
            ResponseField.forEnum("reactionType", "reactionType", null, false, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forObject("object", "object", null, false, null)
        )

        // GraphQL source of this fragment
        private val FRAGMENT_DEFINITION: String =
            "fragment ReactFragment on Reaction {\n  __typename\n  objectClass\n  objectID\n  reactionType\n  user {\n    __typename\n    ... UserFragment\n  }\n  object {\n    __typename\n    id\n    class\n    likeCount\n  }\n}"

        /**
         * Each !! throws a NullPointerException when the reader returns null for a required field,
         * so the object is never built with gaps.
         */
        fun map(reader: ResponseReader) = ReactFragment(
            __typename = reader.readString(fields[0])!!,
            objectClass = FeedItemType.safeValueOf(reader.readString(fields[1])!!),
            objectID = reader.readString(fields[2])!!,
            reactionType = VoteType.safeValueOf(reader.readString(fields[3])!!),
            user = reader.readObject<User>(fields[4]) { User.Mapper.map(it) }!!,
            object_ = reader.readObject<Object_>(fields[5]) { Object_.Mapper.map(it) }!!
        )
    }

    data class Object_(
        val __typename: String,
        val id: String,
        val class_: String,
        val likeCount: Int
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(ReactFragment.Object_.fields[0], __typename)
            // The id is declared as the CustomScalar.ID custom type, so both write and read cast
            // fields[1] to CustomTypeField; declaring it with forString would make that cast
            // throw.
            it.writeCustom(ReactFragment.Object_.fields[1] as ResponseField.CustomTypeField, id)
            it.writeString(ReactFragment.Object_.fields[2], class_)
            it.writeInt(ReactFragment.Object_.fields[3], likeCount)
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("class", "class", null, false, null),
                ResponseField.forInt("likeCount", "likeCount", null, false, null)
            )

            /**
             * The fields are read in array order, and likeCount goes through readInt, matching the
             * writeInt used in marshaller().
             */
            fun map(reader: ResponseReader) = ReactFragment.Object_(
                __typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                class_ = reader.readString(fields[2])!!,
                likeCount = reader.readInt(fields[3])!!
            )
        }
    }

    data class User(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(ReactFragment.User.fields[0], __typename)
            // The fragment writes into the same writer as __typename rather than into a nested
            // object, which mirrors map() reading the fragment from the same reader.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val userFragment: UserFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                it.writeFragment(userFragment.marshaller())
            }

            companion object Mapper {
                /**
                 * The single fragment entry is keyed on __typename, and readFragment uses it to
                 * pick up UserFragment's fields.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader) = ReactFragment.User.Fragments(
                    userFragment = reader.readFragment<UserFragment>(fields[0]) {
                        UserFragment.map(it)
                    }!!
                )
            }
        }

        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.Mapper.map receives this same reader, so UserFragment reads its fields
             * from the user object itself rather than from a child object.
             */
            fun map(reader: ResponseReader) = ReactFragment.User(
                __typename = reader.readString(fields[0])!!,
                fragments = Fragments.Mapper.map(reader)
            )
        }
    }
}
