/*
 * Converts a GraphQL fragment on statSeason between Apollo response readers and writers and
 * immutable Kotlin data classes. Each class has a companion map that reads a ResponseReader into
 * an instance and a marshaller that writes the instance back. Both directions index into that
 * companion's private fields array, so the array order is what keeps reads and writes aligned.
 * Parsing runs top-down: StatSeasonFragment.map reads its scalars, then hands sub-readers to
 * Tournament.map and TeamStanding.map, which maps each Total entry.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatSeasonFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val tournament: Tournament,
        val teamStanding: TeamStanding
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(StatSeasonFragment.fields[0], this.__typename)
            // The cast holds because fields[1] was built with forCustomType and CustomScalar.ID,
            // so id goes through the custom scalar path rather than writeString.
            writer.writeCustom(StatSeasonFragment.fields[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(StatSeasonFragment.fields[2], this.name)
            // Nested objects write themselves by passing their own marshallers, so the field
            // indexes used here belong only to the outer array.
            writer.writeObject(StatSeasonFragment.fields[3], this.tournament.marshaller())
            writer.writeObject(StatSeasonFragment.fields[4], this.teamStanding.marshaller())
        }
    }

    /**
     * Holds only the tournament's typename and id, as selected in the fragment.
     */
    data class Tournament(
            val __typename: String,
            val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatSeasonFragment.Tournament.fields[0], this.__typename)
                writer.writeCustom(StatSeasonFragment.Tournament.fields[1] as ResponseField.CustomTypeField, this.id)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null))

            /**
             * Reads in the same index order that marshaller writes, so a change to fields must
             * keep both in step.
             */
            fun map(reader: ResponseReader): Tournament {
                // Every field is declared non-null, so the not-null assertion throws
                // NullPointerException on a missing value instead of building a partial object.
                val __typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                return Tournament(
                        __typename = __typename,
                        id = id
                )
            }
        }

    }

    data class TeamStanding(
            val __typename: String,
            val total: List<Total?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatSeasonFragment.TeamStanding.fields[0], this.__typename)
                // The lambda receives this.total as list; each entry becomes one list item, so [a,
                // null] writes two items, the second a null object, and positions are kept.
                writer.writeList(StatSeasonFragment.TeamStanding.fields[1], this.total) { list,
                                                                                          listItemWriter ->
                    if (list != null) {
                        for (swag in list) {
                            listItemWriter.writeObject(if (swag != null) swag.marshaller() else null)
                        }
                    }
                }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("total", "total", null, false, null))

            fun map(reader: ResponseReader): TeamStanding {
                val __typename = reader.readString(fields[0])!!
                // readList passes each element's reader to the lambda; readObject yields a Total,
                // or null for a null element, which matches List<Total?>.
                val total = reader.readList(fields[1]) { listItemReader ->
                    listItemReader.readObject {
                        Total.map(it)
                    }
                }
                return TeamStanding(
                        __typename = __typename,
                        total = total!!
                )
            }
        }

    }

    /**
     * One entry of the standing's total list, carrying just its group name.
     */
    data class Total(
            val __typename: String,
            val groupName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatSeasonFragment.Total.fields[0], this.__typename)
                writer.writeString(StatSeasonFragment.Total.fields[1], this.groupName)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("groupName", "groupName", null, false, null))

            fun map(reader: ResponseReader): Total {
                val __typename = reader.readString(fields[0])!!
                val groupName = reader.readString(fields[1])!!
                return Total(
                        __typename = __typename,
                        groupName = groupName
                )
            }
        }
    }

    companion object {
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("tournament", "tournament", null, false, null),
                ResponseField.forObject("teamStanding", "teamStanding", mapOf("idTeams" to listOf(mapOf("kind" to "Variable",
                        "variableName" to "teamId"))), false, null))

        /**
         * The outer entry point: scalars are read first, then each object field with a sub-reader.
         */
        fun map(reader: ResponseReader): StatSeasonFragment {
            val __typename = reader.readString(fields[0])!!
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(fields[2])!!
            // readObject hands the nested reader to Tournament.map; its nullable result is
            // asserted when the instance is built.
            val tournament = reader.readObject(fields[3]) {
                Tournament.map(it)
            }
            // Same pattern for teamStanding, whose arguments come from fields[4].
            val teamStanding = reader.readObject(fields[4]) {
                TeamStanding.map(it)
            }
            return StatSeasonFragment(
                    __typename = __typename,
                    id = id,
                    name = name,
                    tournament = tournament!!,
                    teamStanding = teamStanding!!
            )
        }

        // GraphQL source of this fragment
        private val queryDocument =
                """fragment StatSeasonFragment on statSeason {
  __typename
  id
  name
  tournament {
    __typename
    id
  }
  teamStanding(idTeams: [${'$'}teamId]) {
    __typename
    total {
      __typename
      groupName
    }
  }
}"""
    }
}
