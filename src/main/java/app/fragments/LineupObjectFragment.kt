/*
 * Turns one statLineupLine GraphQL response object into a typed value and back: the companion's
 * invoke reads each field from a ResponseReader, and marshaller() writes the fields through a
 * writer at the same indices. Player is an optional nested object, and its Fragments wrapper reads
 * a StatPlayerFullFragment from that same player object. Each level keeps its own private
 * RESPONSE_FIELDS table, and that table's index order must match both its reader and its
 * marshaller.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LineupObjectFragment(
        val __typename: String,
        val jersey_number: String,
        val lineupStarting: Boolean,
        val lineupOrder: Int,
        val player: Player?
) {
    /**
     * The indices match the ones invoke reads. For the nullable player, the call to writeObject is
     * never skipped; a null player passes a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], jersey_number)
        writer.writeBoolean(RESPONSE_FIELDS[2], lineupStarting)
        writer.writeInt(RESPONSE_FIELDS[3], lineupOrder)
        writer.writeObject(RESPONSE_FIELDS[4], player?.marshaller())
    }

    data class Player(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment is written straight into this writer. Its fields therefore sit next to
            // __typename inside the same player object, not under a key of their own.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! on __typename throws if the response lacks it. Fragments is then built from
             * this same reader, so it sees the fields of the same player object.
             */
            operator fun invoke(reader: ResponseReader): Player = reader.run {
                Player(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
                val statPlayerFullFragment: StatPlayerFullFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statPlayerFullFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment(
                                "__typename",
                                "__typename",
                                null
                        )
                )

                /**
                 * The !! makes the fragment mandatory: if readFragment returns null, parsing fails
                 * here with a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            statPlayerFullFragment = readFragment<StatPlayerFullFragment>(RESPONSE_FIELDS[0]) { reader ->
                                StatPlayerFullFragment(reader)
                            }!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Indices 0 to 4 are the contract shared by invoke and marshaller. Only player is declared
         * optional (true), which matches its nullable property.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("jersey_number", "jersey_number", null, false, null),
                ResponseField.forBoolean("lineupStarting", "lineupStarting", null, false, null),
                ResponseField.forInt("lineupOrder", "lineupOrder", null, false, null),
                ResponseField.forObject("player", "player", null, true, null)
        )

        /**
         * This fragment spreads ...StatPlayerFullFragment, so any GraphQL document that sends this
         * text must also include that fragment's definition.
         */
        val FRAGMENT_DEFINITION: String = "fragment LineupObjectFragment on statLineupLine {\n" +
                "  __typename\n" +
                "  jersey_number\n" +
                "  lineupStarting\n" +
                "  lineupOrder\n" +
                "  player {\n" +
                "    __typename\n" +
                "    ...StatPlayerFullFragment\n" +
                "  }\n" +
                "}"

        /**
         * Every field except player is forced with !!. A missing __typename, jersey_number,
         * lineupStarting or lineupOrder throws a NullPointerException, while a missing player
         * simply stays null.
         */
        operator fun invoke(reader: ResponseReader): LineupObjectFragment = reader.run {
            LineupObjectFragment(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    jersey_number = readString(RESPONSE_FIELDS[1])!!,
                    lineupStarting = readBoolean(RESPONSE_FIELDS[2])!!,
                    lineupOrder = readInt(RESPONSE_FIELDS[3])!!,
                    player = readObject<Player>(RESPONSE_FIELDS[4]) { reader ->
                        Player(reader)
                    }
            )
        }
    }
}
