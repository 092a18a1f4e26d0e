/*
 * Maps the StatSeasonParentFragment fragment: a season's id plus an optional list of matches
 * filtered by the teamId variable, with each match carrying the fields of StatMatchFragment. map
 * reads the season and then each list item through Match.map. Match.map reads __typename and
 * passes the same reader to Fragments.map, so the StatMatchFragment fields come from that same
 * match object. marshaller mirrors this, writing the fragment fields into the match's own writer
 * rather than as a nested object.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatSeasonParentFragment (
    val __typename: String,
    val id: String,
    val matches: List<Match?>?
) {
    fun marshaller() = ResponseFieldMarshaller {
        it.writeString(selections[0], __typename)
        it.writeCustom(selections[1] as ResponseField.CustomTypeField, id)
        // Each item's marshaller is written in list order. A null item passes a null marshaller to
        // writeObject.
        it.writeList(selections[2], matches) { value, listItemWriter -> value?.forEach {
            listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
        private val selections = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                                ResponseField.forList("matches", "matches", mapOf("idTeam" to mapOf("kind" to "Variable",
                                                                                                "variableName" to "teamId")), true, null))
        private val queryDocument = "fragment StatSeasonParentFragment on statSeason {\n" +
                "  __typename\n" +
                "  id\n" +
                "  matches(idTeam: \$teamId) {\n" +
                "    __typename\n" +
                "    ...StatMatchFragment\n" +
                "  }\n" +
                "}"

        /**
         * No !! on readList, so a missing list stays null, and items the reader yields as null
         * stay null in the list.
         */
        fun map(reader: ResponseReader) = StatSeasonParentFragment(
            __typename = reader.readString(selections[0])!!,
            id = reader.readCustomType<Any>(selections[1] as ResponseField.CustomTypeField)!! as String,
            matches = reader.readList(selections[2]) { listItemReader -> listItemReader.readObject<Match> { Match.map(it) } }
        )
    }

    data class Match (
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(selections[0], __typename)
            // The fragment fields go into the same writer as __typename, so they sit flat in the
            // match object instead of nested under it.
            fragments.marshaller().marshal(it)
        }

        companion object {
            /**
             * The two entries are identical. Only index 0 is read or written in this class.
             */
            private val selections = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader) = Match(
                __typename = reader.readString(selections[0])!!,
                fragments = Fragments.map(reader)
            )
        }

        data class Fragments (val statMatchFragment: StatMatchFragment) {
            fun marshaller() = ResponseFieldMarshaller {
                it.writeFragment(statMatchFragment.marshaller())
            }

            companion object {
                /**
                 * The fragment selection is keyed on __typename. readFragment hands the reader to
                 * StatMatchFragment.FACTORY.map, and the !! throws if that yields null.
                 */
                private val selections = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader) = Fragments(
                    statMatchFragment = reader.readFragment<StatMatchFragment>(selections[0]) { StatMatchFragment.FACTORY.map(it) }!!
                )
            }
        }
    }

}
