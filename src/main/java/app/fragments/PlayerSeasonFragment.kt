/*
 * Converts one GraphQL fragment result between its wire form and a Kotlin data class: map pulls
 * each field from a ResponseReader through the companion's RESPONSE_FIELDS table, and marshaller
 * writes the same fields back through a ResponseFieldMarshaller. The nested Tournament class
 * follows the same pattern with its own two-field table, and the parent hands off to it for the
 * optional tournament object. Both directions index their table by position, so the table entries,
 * the reads and the writes must stay in the same order.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The PlayerSeasonFragment selection on statSeason: the season's names and its tournament's name.
 */
data class PlayerSeasonFragment(
    val __typename: String,
    val name: String,
    val shortName: String,
    val tournament: Tournament?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], shortName)
        // A null tournament is written as a null object, which matches the optional flag on its
        // field in the table.
        writer.writeObject(RESPONSE_FIELDS[3], tournament?.marshaller())
    }

    data class Tournament(
        val __typename: String,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Inside Tournament, RESPONSE_FIELDS resolves to this companion's two-entry table, not
             * the outer four-entry one, so index 1 here means name.
             */
            fun map(reader: ResponseReader): Tournament =
                Tournament(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = "fragment PlayerSeasonFragment on statSeason {\n" +
                "  __typename\n" +
                "  name\n" +
                "  shortName\n" +
                "  tournament {\n" +
                "    __typename\n" +
                "    name\n" +
                "  }\n" +
                "}"

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("shortName", "shortName", null, false, null),
            ResponseField.forObject("tournament", "tournament", null, true, null)
        )

        /**
         * The three strings are required, so a null for any of them throws NullPointerException.
         * Only the tournament is left nullable, so a response without one still maps.
         */
        fun map(reader: ResponseReader): PlayerSeasonFragment = PlayerSeasonFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject(RESPONSE_FIELDS[3]) { Tournament.map(it) }
        )
    }
}
