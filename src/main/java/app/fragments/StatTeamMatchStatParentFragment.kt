/*
 * Maps a GraphQL fragment response on a statTeamMatch object into nested data classes and writes
 * it back out. Reading starts at the outer map, which reads the required __typename and then the
 * nullable team and stat objects. Each nested map reads its own __typename and hands the same
 * object to a child fragment's map through readFragment. Writing mirrors this: each marshaller
 * writes __typename first and then lets the child fragment write its fields into the same writer.
 * Each map and marshaller picks fields from its FIELDS array by index, so entry order must match
 * the code.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class StatTeamMatchStatParentFragment(
        val __typename: String,
        val team: Team?,
        val stat: Stat?
) {
    data class Team(
            val __typename: String,
            val fragments: Fragments
    ) {
        /**
         * Holds the StatTeamChildFragment that is parsed from the same JSON object as Team, not
         * from a nested object under its own key.
         */
        data class Fragments(
                val statTeamChildFragment: StatTeamChildFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(statTeamChildFragment.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a null from readFragment into a NullPointerException, so a team
                 * object the child fragment cannot be read from fails the whole map.
                 */
                fun map(reader: ResponseReader) = Fragments(
                        statTeamChildFragment = reader.readFragment(FIELDS[0]) { reader: ResponseReader ->
                            StatTeamChildFragment.map(reader)
                        }!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(FIELDS[0], this.__typename)
                // The fragment writes into the same writer, so its fields sit beside __typename
                // rather than under a separate key.
                this.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is declared non-optional, so a missing value fails at the !! before the
             * fragment is read.
             */
            fun map(reader: ResponseReader) = Team(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.map(reader)
            )
        }
    }

    data class Stat(
            val __typename: String,
            val fragments: Fragments
    ) {
        /**
         * Same pattern as Team.Fragments, but it wraps StatTeamMatchStatFragment read from the
         * stat object.
         */
        data class Fragments(
                val statTeamMatchStatFragment: StatTeamMatchStatFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(statTeamMatchStatFragment.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * As in Team.Fragments, a null from readFragment makes the !! throw and aborts the
                 * whole map.
                 */
                fun map(reader: ResponseReader) = Fragments(
                        statTeamMatchStatFragment = reader.readFragment(FIELDS[0]) { reader: ResponseReader ->
                            StatTeamMatchStatFragment.map(reader)
                        }!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then reads the fragment from the same reader.
             */
            fun map(reader: ResponseReader) = Stat(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.map(reader)
            )
        }
    }

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(FIELDS[0], this.__typename)
            // team and stat are declared optional, so a null member hands writeObject a null
            // marshaller instead of throwing here.
            writer.writeObject(FIELDS[1], this.team?.marshaller())
            writer.writeObject(FIELDS[2], this.stat?.marshaller())
        }
    }

    companion object {
        /**
         * GraphQL text of this fragment, whose selection of __typename, team and stat matches the
         * outer FIELDS entries.
         */
        private val DOCUMENT = "fragment StatTeamMatchStatParentFragment on statTeamMatch {\n" +
                "  __typename\n" +
                "  team {\n" +
                "    __typename\n" +
                "    ...StatTeamChildFragment\n" +
                "  }\n" +
                "  stat {\n" +
                "    __typename\n" +
                "    ...StatTeamMatchStatFragment\n" +
                "  }\n" +
                "}"

        /**
         * Indices 0, 1 and 2 are the positions that map and marshaller use, so reordering these
         * entries would mix up the fields.
         */
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("team", "team", null, true, null),
                ResponseField.forObject("stat", "stat", null, true, null)
        )

        /**
         * team and stat stay null when readObject yields nothing for them, while a null __typename
         * throws at the !!.
         */
        fun map(reader: ResponseReader) = StatTeamMatchStatParentFragment(
                __typename = reader.readString(FIELDS[0])!!,
                team = reader.readObject(FIELDS[1]) { reader: ResponseReader -> Team.map(reader) },
                stat = reader.readObject(FIELDS[2]) { reader: ResponseReader -> Stat.map(reader) }
        )
    }
}
