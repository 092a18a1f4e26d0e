/*
 * Holds one team row of a standings table, with its id, name, logo and kit picture values and an
 * optional list of recent entries, and converts it to and from Apollo's response reader and
 * writer. The companion's map reads each value by index from the shared fields array and hands
 * nested objects to Logo.map, Kit.map and LastFive.map. The marshaller writes the same indices
 * back in the same order using the nested marshallers. Every field except lastFive is forced with
 * !!, so a null there throws a NullPointerException.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

data class StatTeamStandingFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val logo: Logo,
    val kit: Kit,
    val lastFive: List<LastFive?>?
) {
    /**
     * A new marshaller is built on every access; each write uses the same fields index that map
     * reads from, so reordering fields must change both places.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // The id field is built with forCustomType in fields, so this cast holds and the
                // value goes through the ID scalar's adapter rather than writeString.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                writer.writeString(fields[2], name)
                writer.writeObject(fields[3], logo.marshaller)
                writer.writeObject(fields[4], kit.marshaller)
                // A null lastFive list reaches writeList as null, and forEach is skipped; a null
                // item still gets a writeObject call with a null marshaller.
                writer.writeList(fields[5], lastFive) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller) }
                }
            }
        }

    /**
     * Holds the picture requested with format LOGO; main is the only value read from it.
     */
    data class Logo(
        val __typename: String,
        val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.writeString(fields[0], __typename)
                    writer.writeString(fields[1], main)
                }
            }

        companion object {
            /**
             * Order here fixes the indices used by both map and marshaller below.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            fun map(reader: ResponseReader): Logo {
                val typename = reader.readString(fields[0])!!
                val main = reader.readString(fields[1])!!

                return Logo(typename, main)
            }
        }
    }

    /**
     * Same shape as Logo, but filled from the picture requested with format KIT.
     */
    data class Kit(
        val __typename: String,
        val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.writeString(fields[0], __typename)
                    writer.writeString(fields[1], main)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            fun map(reader: ResponseReader): Kit {
                val typename = reader.readString(fields[0])!!
                val main = reader.readString(fields[1])!!

                return Kit(typename, main)
            }
        }
    }

    /**
     * One entry of the lastFive list, whose pointsDiff is read as a required Int.
     */
    data class LastFive(
        val __typename: String,
        val pointsDiff: Int
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], pointsDiff)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("pointsDiff", "pointsDiff", null, false, null)
            )

            fun map(reader: ResponseReader): LastFive {
                val typename = reader.readString(fields[0])!!
                val pointsDiff = reader.readInt(fields[1])!!

                return LastFive(typename, pointsDiff)
            }
        }
    }

    companion object {
        // GraphQL source of this fragment
        private const val fragmentSource =
            "fragment StatTeamStandingFragment on statTeam {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  logo: picture(format: LOGO, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  kit: picture(format: KIT, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  lastFive {\n" + "    __typename\n" + "    pointsDiff\n" + "  }\n" + "}"

        /**
         * Logo and kit both query the server field picture with different arguments, so each
         * response name is the alias and each field name is picture. lastFive is the only entry
         * marked optional, passing true where the others pass false.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType(
                "id", "id", null, false,
                CustomScalar.ID, null
            ),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject(
                "logo", "picture",
                mapOf(
                    "format" to "LOGO",
                    "productType" to "TRIBUNA"
                ), false, null
            ),
            ResponseField.forObject(
                "kit", "picture",
                mapOf(
                    "format" to "KIT",
                    "productType" to "TRIBUNA"
                ), false, null
            ),
            ResponseField.forList(
                "lastFive", "lastFive", null, true,
                null
            )
        )

        /**
         * Reads fields in index order; any required field coming back null makes the !! throw
         * rather than build a partial object.
         */
        fun map(reader: ResponseReader): StatTeamStandingFragment {
            val typename = reader.readString(fields[0])!!
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(fields[2])!!
            val logo = reader.readObject(fields[3]) { reader -> Logo.map(reader) }!!
            val kit = reader.readObject(fields[4]) { reader -> Kit.map(reader) }!!
            // No !! here, so a missing list yields a null lastFive and a null item stays null in
            // the list.
            val lastFive = reader.readList(fields[5]) { listItemReader ->
                listItemReader.readObject { reader ->
                    LastFive.map(reader)
                }
            }

            return StatTeamStandingFragment(typename, id, name, logo, kit, lastFive)
        }
    }
}
