/*
 * Converts one GraphQL player fragment between Apollo's response reader and writer and immutable
 * Kotlin values. Each class pairs a companion invoke(reader), which builds an instance, with
 * marshaller(), which writes it back. Both sides index the same companion FIELDS array, so
 * positions 0, 1, 2 and so on must match the order of the field definitions. Nested objects are
 * read by calling the nested class's own invoke inside readObject, so reading walks player,
 * avatar, each career, then its team. The private fragmentQuery string holds the fragment text
 * whose selection set these fields mirror.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatPlayerFullFragment(
        val __typename: String,
        val id: String,
        val firstName: String,
        val lastName: String,
        val position: String,
        val avatar: Avatar,
        val careers: List<Career?>?
) {
    /**
     * Writes the fields in FIELDS order. The avatar is written through its own marshaller, so
     * every nested object is written by the same scheme.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField. It holds because index 1
        // is built with forCustomType and CustomScalar.ID.
        it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        it.writeString(FIELDS[2], firstName)
        it.writeString(FIELDS[3], lastName)
        it.writeString(FIELDS[4], position)
        it.writeObject(FIELDS[5], avatar.marshaller())
        // If careers is null, the lambda does nothing. A null entry in the list is written as
        // writeObject(null), so list positions are kept.
        it.writeList(FIELDS[6], careers) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
        private val fragmentQuery = "fragment StatPlayerFullFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  position\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}"
        /**
         * Assigned in the companion init block, not inline. Indexes 0 to 6 are the positional
         * contract shared by invoke and marshaller.
         */
        private val FIELDS: Array<ResponseField>

        /**
         * Every field declared as non-optional is forced with !!, so a missing value throws
         * NullPointerException rather than yielding a partial object. Only careers, and nulls
         * inside it, may stay null.
         */
        operator fun invoke(reader: ResponseReader): StatPlayerFullFragment {
            return reader.run {
                StatPlayerFullFragment(
                        __typename = readString(FIELDS[0])!!,
                        id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                        firstName = readString(FIELDS[2])!!,
                        lastName = readString(FIELDS[3])!!,
                        position = readString(FIELDS[4])!!,
                        avatar = readObject<Avatar>(FIELDS[5]) { reader ->
                            Avatar(reader)
                        }!!,
                        careers = readList<Career>(FIELDS[6]) { listItemReader ->
                            listItemReader.readObject<Career> { reader ->
                                Career(reader)
                            }
                        }
                )
            }
        }

        /**
         * The fourth argument of each definition is the optional flag. Here it is true only for
         * careers, which matches the only nullable property.
         */
        init {
            FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forString("firstName", "firstName", null, false, null),
                    ResponseField.forString("lastName", "lastName", null, false, null),
                    ResponseField.forString("position", "position", null, false, null),
                    ResponseField.forObject("avatar", "avatar", null, false, null),
                    ResponseField.forList("careers", "careers", null, true, null)
            )
        }
    }

    /**
     * Holds the player's avatar. Both of its values are required, and each is read with !!.
     */
    data class Avatar(
            val __typename: String,
            val main: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(FIELDS[0], __typename)
            it.writeString(FIELDS[1], main)
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            operator fun invoke(reader: ResponseReader): Avatar {
                return reader.run {
                    Avatar(
                            __typename = readString(FIELDS[0])!!,
                            main = readString(FIELDS[1])!!
                    )
                }
            }

            init {
                FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("main", "main", null, false, null)
                )
            }
        }
    }

    /**
     * Holds one career entry. team may be absent, while active is a required Int.
     */
    data class Career(
            val __typename: String,
            val team: Team?,
            val active: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(FIELDS[0], __typename)
            // When team is null, a null object is written in its place instead of a marshaller.
            it.writeObject(FIELDS[1], team?.marshaller())
            it.writeInt(FIELDS[2], active)
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            operator fun invoke(reader: ResponseReader): Career {
                return reader.run {
                    // team is read without !!, so a null team object becomes a null property and
                    // does not fail.
                    Career(
                            __typename = readString(FIELDS[0])!!,
                            team = readObject<Team>(FIELDS[1]) { reader ->
                                Team(reader)
                            },
                            active = readInt(FIELDS[2])!!
                    )
                }
            }

            init {
                // team is the only optional field here. It must stay at index 1 to match both
                // readObject and writeObject.
                FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forObject("team", "team", null, true, null),
                        ResponseField.forInt("active", "active", null, false, null)
                )
            }
        }
    }

    /**
     * Holds the team of one career, identified by a custom ID scalar and a type string.
     */
    data class Team(
            val __typename: String,
            val id: String,
            val type: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(FIELDS[0], __typename)
            // Uses the same CustomTypeField cast as the player id. It relies on index 1 being
            // built with forCustomType.
            it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeString(FIELDS[2], type)
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            operator fun invoke(reader: ResponseReader): Team {
                return reader.run {
                    Team(
                            __typename = readString(FIELDS[0])!!,
                            id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                            type = readString(FIELDS[2])!!
                    )
                }
            }

            init {
                FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                        ResponseField.forString("type", "type", null, false, null)
                )
            }
        }
    }
}
