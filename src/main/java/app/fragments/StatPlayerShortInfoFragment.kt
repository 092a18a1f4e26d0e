/*
 * Converts a statPlayer GraphQL object, with its avatar and its list of careers, between a
 * ResponseReader and a typed value, and back out through a marshaller. The nested Avatar, Career
 * and Team classes all follow one pattern: a private RESPONSE_FIELDS table, a companion invoke
 * that reads fields by index, and a marshaller that writes them at the same indices. Reading goes
 * from the top-level invoke into Avatar, then into each Career, then into that career's Team.
 * Writing follows the same path through the nested marshallers.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatPlayerShortInfoFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val lastName: String,
        val avatar: Avatar,
        val careers: List<Career?>?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is a custom scalar, so writeCustom needs the field cast to CustomTypeField. The cast
        // holds because index 1 is built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], lastName)
        writer.writeObject(RESPONSE_FIELDS[4], avatar.marshaller())
        // Both the list and its entries may be null. A null list writes no items, and a null entry
        // still calls writeObject with null. For example, careers = [c, null] writes c's object
        // and then a null item.
        writer.writeList(RESPONSE_FIELDS[5], careers) { list, listItemWriter ->
            list?.forEach { listItem ->
                listItemWriter.writeObject(listItem?.marshaller())
            }
        }
    }

    data class Avatar(
            val __typename: String,
            val main: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // main is required, so any change that lets main be null would also need the !! in
            // invoke below to go.
            writer.writeString(RESPONSE_FIELDS[1], main)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("main", "main", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Avatar = reader.run {
                Avatar(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        main = readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    data class Career(
            val __typename: String,
            val active: Int,
            val team: Team?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], active)
            // team is optional, so a null team passes a null marshaller.
            writer.writeObject(RESPONSE_FIELDS[2], team?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("active", "active", null, false, null),
                    ResponseField.forObject("team", "team", null, true, null)
            )

            /**
             * active is forced with !!, so a missing active throws. team comes from the nullable
             * readObject and is left null when absent.
             */
            operator fun invoke(reader: ResponseReader): Career = reader.run {
                Career(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        active = readInt(RESPONSE_FIELDS[1])!!,
                        team = readObject<Team>(RESPONSE_FIELDS[2]) { reader ->
                            Team(reader)
                        }
                )
            }
        }
    }

    data class Team(
            val __typename: String,
            val type: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("type", "type", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Team = reader.run {
                Team(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        type = readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        /**
         * Each index here is shared with both invoke and marshaller. avatar is declared
         * non-optional (false) to match its non-null property, while careers is optional (true) to
         * match List<Career?>?.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forObject("avatar", "avatar", null, false, null),
                ResponseField.forList("careers", "careers", null, true, null)
        )

        /**
         * This selection mirrors the nested classes field for field. Adding a field here also
         * needs matching entries in that class's RESPONSE_FIELDS, constructor, invoke and
         * marshaller.
         */
        val FRAGMENT_DEFINITION: String = "fragment StatPlayerShortInfoFragment on statPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  lastName\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  careers {\n" +
                "    __typename\n" +
                "    active\n" +
                "    team {\n" +
                "      __typename\n" +
                "      type\n" +
                "    }\n" +
                "  }\n" +
                "}"

        /**
         * id goes through the custom-type path and is taken as a String. avatar is forced with !!,
         * so a null avatar throws, while careers may come back null.
         */
        operator fun invoke(reader: ResponseReader): StatPlayerShortInfoFragment = reader.run {
            StatPlayerShortInfoFragment(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = readString(RESPONSE_FIELDS[2])!!,
                    lastName = readString(RESPONSE_FIELDS[3])!!,
                    avatar = readObject<Avatar>(RESPONSE_FIELDS[4]) { reader ->
                        Avatar(reader)
                    }!!,
                    careers = readList<Career>(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject<Career> { reader ->
                            Career(reader)
                        }
                    }
            )
        }
    }
}
