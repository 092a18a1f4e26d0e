/*
 * Models one GraphQL Comment selection as immutable Kotlin data and converts it both ways with
 * Apollo's response reader and marshaller. Each class pairs a companion `fields` array with a
 * `map` that reads a response object field by field, and a `marshaller` that writes the same
 * fields back using the same indexes. Array order, constructor order and write order must
 * therefore stay aligned. Nested objects go through the nested class's own `map` or `marshaller`:
 * the parent object's concrete type picks one of three inline fragments, and the user embeds
 * UserShortInfoFragment. Required values are unwrapped with `!!`, so a null in any non-optional
 * field throws during mapping.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.ObjectClass
import api.graphql.VoteType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only parentObject, threadId and parentComment may be null. They are the three entries declared
 * optional in the companion `fields` array (indexes 7, 13 and 14); every other property comes from
 * a read followed by `!!`.
 */
data class CommentShortInfoFragment(
    val __typename: String,
    val id: String,
    val objectId: String,
    val objectClass: ObjectClass,
    val ctime: String,
    val text: String,
    val likesCount: Int,
    val parentObject: ParentObject?,
    val user: User,
    val userReaction: VoteType,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val threadCommentsCount: Int,
    val threadId: String?,
    val parentComment: ParentComment?
) {
    /**
     * Writes the fields in the same index order that `map` reads them. Index n in `fields` must
     * describe the property written with it, e.g. fields[6] is the Int field likesCount, so
     * inserting a field means shifting every later index in both methods.
     */
    fun marshaller() = ResponseFieldMarshaller {
        it.writeString(fields[0], __typename)
        // The cast holds because fields[1], [2] and [13] are built with forCustomType; pointing
        // one of these writes at another index would fail with ClassCastException.
        it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        it.writeCustom(fields[2] as ResponseField.CustomTypeField, objectId)
        // Enums are written as their rawValue string, the same string form that `map` reads back
        // through ObjectClass.fromRawValue and VoteType.safeValueOf.
        it.writeString(fields[3], objectClass.rawValue)
        it.writeString(fields[4], ctime)
        it.writeString(fields[5], text)
        it.writeInt(fields[6], likesCount)
        // A null parentObject passes a null marshaller, which matches the field's optional
        // declaration at index 7.
        it.writeObject(fields[7], parentObject?.marshaller())
        it.writeObject(fields[8], user.marshaller())
        it.writeString(fields[9], userReaction.rawValue)
        it.writeBoolean(fields[10], isEdited)
        it.writeBoolean(fields[11], isDeleted)
        it.writeInt(fields[12], threadCommentsCount)
        // threadId is nullable and is written as-is, so a null id stays null in the output.
        it.writeCustom(fields[13] as ResponseField.CustomTypeField, threadId)
        it.writeObject(fields[14], parentComment?.marshaller())
    }

    /**
     * Holds the polymorphic parent of the comment: its __typename plus one property per inline
     * fragment, each filled only when the response object is of that concrete type.
     */
    data class ParentObject(
        val __typename: String,
        val asNewsMin: AsNewsMin?,
        val asBlogPost: AsBlogPost?,
        val asChatroomMin: AsChatroomMin?
    ) {
        /**
         * Inline fragments write into the same object as __typename, not into nested objects; the
         * variants that are absent are passed as null marshallers.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeFragment(asNewsMin?.marshaller())
            it.writeFragment(asBlogPost?.marshaller())
            it.writeFragment(asChatroomMin?.marshaller())
        }

        companion object {
            // One inline fragment per concrete parent type, selected by __typename
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField
                    .forFragment(
                        "__typename",
                        "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("NewsMin")))
                    ),
                ResponseField
                    .forFragment(
                        "__typename",
                        "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("BlogPost")))
                    ),
                ResponseField
                    .forFragment(
                        "__typename",
                        "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("ChatroomMin")))
                    )
            )

            /**
             * The reader runs a fragment's lambda only when the response __typename satisfies that
             * entry's type condition. For an object with __typename "BlogPost", asBlogPost is set
             * and asNewsMin and asChatroomMin are null; a type matching none of the three yields
             * all three null.
             */
            fun map(reader: ResponseReader): ParentObject {
                return ParentObject(
                    reader.readString(fields[0])!!,
                    reader.readFragment(fields[1]) { AsNewsMin.map(it) },
                    reader.readFragment(fields[2]) { AsBlogPost.map(it) },
                    reader.readFragment(fields[3]) { AsChatroomMin.map(it) })
            }
        }
    }

    data class AsNewsMin(
        val __typename: String,
        val id: String,
        val title: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            it.writeString(fields[2], title)
        }

        companion object {
            /**
             * As in the other arrays here, position n is the value read and written at index n by
             * `map` and `marshaller`.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomScalar.ID,
                    null
                ),
                ResponseField.forString("title", "title", null, false, null)
            )

            /**
             * Every NewsMin field is required, so a missing id or title throws
             * NullPointerException from `!!` rather than producing a partial object.
             */
            fun map(reader: ResponseReader): AsNewsMin {
                return AsNewsMin(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(fields[2])!!
                )
            }
        }
    }

    data class AsBlogPost(
        val __typename: String,
        val id: String,
        val title: String,
        val description: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            it.writeString(fields[2], title)
            it.writeString(fields[3], description)
        }

        companion object {
            /**
             * The description entry uses response key "description" and schema field
             * "generatedDescription", mirroring the alias `description: generatedDescription` in
             * the fragment text. The value is therefore looked up under "description" in the
             * response.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomScalar.ID,
                    null
                ),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString(
                    "description",
                    "generatedDescription",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads four required values, with the id read as a String through the CustomScalar.ID
             * custom type; any null among them throws.
             */
            fun map(reader: ResponseReader): AsBlogPost {
                return AsBlogPost(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(fields[2])!!,
                    reader.readString(fields[3])!!
                )
            }
        }
    }

    /**
     * ChatroomMin selects only title and no id, so this variant cannot supply an identifier for
     * the parent.
     */
    data class AsChatroomMin(
        val __typename: String,
        val title: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], title)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null)
            )

            fun map(reader: ResponseReader): AsChatroomMin {
                return AsChatroomMin(
                    reader.readString(fields[0])!!,
                    reader.readString(fields[1])!!
                )
            }
        }
    }

    /**
     * The user's data lives in the shared UserShortInfoFragment, wrapped in Fragments; only
     * __typename is read directly here.
     */
    data class User(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment marshaller runs on the same writer, so the user-info fields are written
         * flat into the user object beside __typename.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            fragments.marshaller().marshal(it)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Fragments.map receives the same reader, so UserShortInfoFragment is parsed from the
             * user object itself rather than from a nested field.
             */
            fun map(reader: ResponseReader): User {
                return User(
                    reader.readString(fields[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        data class Fragments(
            val userShortInfoFragment: UserShortInfoFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                it.writeFragment(userShortInfoFragment.marshaller())
            }

            companion object {
                /**
                 * This fragment entry has no type condition, so nothing filters it by __typename
                 * before UserShortInfoFragment.map runs.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField
                        .forFragment(
                            "__typename",
                            "__typename",
                            null
                        )
                )

                /**
                 * The `!!` turns a null fragment result into an immediate NullPointerException,
                 * because User requires the embedded user info.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(fields[0]) { UserShortInfoFragment.map(it) }!!
                    )
                }
            }
        }
    }

    /**
     * Only the parent comment's id is selected, so a reply is linked to its parent without
     * carrying the parent's content.
     */
    data class ParentComment(
        val __typename: String,
        val id: String
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomScalar.ID,
                    null
                )
            )

            /**
             * Both fields are required once a parentComment object is present. An absent
             * parentComment is handled by the optional readObject in the outer map and never
             * reaches this method.
             */
            fun map(reader: ResponseReader): ParentComment {
                return ParentComment(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    companion object {
        /**
         * GraphQL text of the selection these classes mirror. Its field names, alias and inline
         * fragments correspond to the `fields` arrays, so editing it requires matching changes to
         * the arrays, to `map` and to `marshaller`.
         */
        private const val FRAGMENT_DEFINITION: String =
            "fragment CommentShortInfoFragment on Comment {\n"+
            "  __typename\n"+
            "  id\n"+
            "  objectId\n"+
            "  objectClass\n"+
            "  ctime\n"+
            "  text\n"+
            "  likesCount\n"+
            "  parentObject {\n"+
            "    __typename\n"+
            "    ... on NewsMin {\n"+
            "      id\n"+
            "      title\n"+
            "    }\n"+
            "    ... on BlogPost {\n"+
            "      id\n"+
            "      title\n"+
            "      description: generatedDescription\n"+
            "    }\n"+
            "    ... on ChatroomMin {\n"+
            "      title\n"+
            "    }\n"+
            "  }\n"+
            "  user {\n"+
            "    __typename\n"+
            "    ...UserShortInfoFragment\n"+
            "  }\n"+
            "  userReaction\n"+
            "  isEdited\n"+
            "  isDeleted\n"+
            "  threadCommentsCount\n"+
            "  threadId\n"+
            "  parentComment {\n"+
            "    __typename\n"+
            "    id\n"+
            "  }\n"+
            "}"

        /**
         * Fifteen descriptors, indexes 0 to 14, in constructor-parameter order. The fourth
         * argument marks whether a field may be null, and it is true only for parentObject,
         * threadId and parentComment.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomScalar.ID,
                null
            ),
            ResponseField.forCustomType(
                "objectId",
                "objectId",
                null,
                false,
                CustomScalar.ID,
                null
            ),
            ResponseField.forEnum(
                "objectClass",
                "objectClass",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "ctime",
                "ctime",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "text",
                "text",
                null,
                false,
                null
            ),
            ResponseField.forInt(
                "likesCount",
                "likesCount",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "parentObject",
                "parentObject",
                null,
                true,
                null
            ),
            ResponseField.forObject(
                "user",
                "user",
                null,
                false,
                null
            ),
            ResponseField.forEnum(
                "userReaction",
                "userReaction",
                null,
                false,
                null
            ),
            ResponseField.forBoolean(
                "isEdited",
                "isEdited",
                null,
                false,
                null
            ),
            ResponseField.forBoolean(
                "isDeleted",
                "isDeleted",
                null,
                false,
                null
            ),
            ResponseField.forInt(
                "threadCommentsCount",
                "threadCommentsCount",
                null,
                false,
                null
            ),
            ResponseField.forCustomType(
                "threadId",
                "threadId",
                null,
                true,
                CustomScalar.ID,
                null
            ),
            ResponseField.forObject(
                "parentComment",
                "parentComment",
                null,
                true,
                null
            )
        )

        /**
         * Reads a Comment object index by index, handing nested objects to ParentObject.map,
         * User.map and ParentComment.map. Enum fields arrive as strings and are converted by
         * ObjectClass.fromRawValue and VoteType.safeValueOf. A null likesCount or user throws at
         * its `!!`, while a null parentObject, threadId or parentComment becomes null in the
         * result.
         */
        fun map(reader: ResponseReader): CommentShortInfoFragment {
            return CommentShortInfoFragment(
                reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
                ObjectClass.fromRawValue(reader.readString(fields[3])!!),
                reader.readString(fields[4])!!,
                reader.readString(fields[5])!!,
                reader.readInt(fields[6])!!,
                reader.readObject(fields[7]) { ParentObject.map(it) },
                reader.readObject(fields[8]) { User.map(it) }!!,
                VoteType.safeValueOf(reader.readString(fields[9])!!),
                reader.readBoolean(fields[10])!!,
                reader.readBoolean(fields[11])!!,
                reader.readInt(fields[12])!!,
                reader.readCustomType<String>(fields[13] as ResponseField.CustomTypeField),
                reader.readObject(fields[14]) { ParentComment.map(it) }
            )
        }
    }
}
