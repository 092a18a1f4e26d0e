/*
 * Models the StatSeasonChildFragment GraphQL fragment on statSeason, including a nested tournament
 * object whose body comes from another fragment, and moves it between Apollo response data and
 * Kotlin objects. Reading runs map, then Tournament.map, then Fragments.map, then
 * TournamentSeasonMatchFragment.map. Writing mirrors that chain through the nested marshallers.
 * Each level indexes its own RESPONSE_FIELDS array, so array order and index use must agree at
 * every level.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatSeasonChildFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val tournament: Tournament
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is a custom scalar (CustomScalar.ID), so the field must be cast to
            // CustomTypeField for writeCustom, which converts the stored String through the
            // scalar's adapter.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // The tournament's own marshaller writes its fields inside the tournament entry rather
            // than at this level.
            writer.writeObject(RESPONSE_FIELDS[3], tournament.marshaller())
        }
    }

    companion object {

        val FRAGMENT_DEFINITION = "fragment StatSeasonChildFragment on statSeason {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  tournament {\n" +
                "    __typename\n" +
                "    ...TournamentSeasonMatchFramgnet\n" +
                "  }\n" +
                "}"

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forObject("tournament", "tournament", null, false, null))

        fun map(reader: ResponseReader): StatSeasonChildFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The ID scalar is read back as a String, and !! throws if it is absent.
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(RESPONSE_FIELDS[2])!!
            // The lambda's reader is scoped to the tournament object and shadows the outer one, so
            // Tournament.map sees only nested fields.
            val tournament = reader.readObject<Tournament>(RESPONSE_FIELDS[3]) {
                reader -> Tournament.map(reader)
            }!!
            return StatSeasonChildFragment(__typename, id, name, tournament)

        }
    }

    data class Tournament(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go through this same writer rather than a nested object, because
                // a fragment spread's fields belong to the tournament object itself.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): Tournament {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments.map reads from the same reader that supplied __typename, since the
                // spread fragment shares the enclosing object's fields.
                val fragments = Fragments.map(reader)
                return Tournament(__typename, fragments)

            }
        }

        data class Fragments(
                val tournamentSeasonMatchFramgnet: TournamentSeasonMatchFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(tournamentSeasonMatchFramgnet.marshaller()) }
            }

            companion object {

                /**
                 * The single entry is a fragment field keyed on __typename, through which
                 * readFragment reads TournamentSeasonMatchFragment from the tournament object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // The lambda receives the reader for the fragment, and !! throws if
                    // readFragment returns null.
                    val tournamentSeasonMatchFramgnet = reader.readFragment<TournamentSeasonMatchFragment>(RESPONSE_FIELDS[0]) {
                        reader -> TournamentSeasonMatchFragment.map(reader)
                    }!!
                    return Fragments(tournamentSeasonMatchFramgnet)

                }
            }
        }

    }

}
