/*
 * Converts a per-match team fragment between Apollo responses and a data class: a type name, an
 * optional team object, score and penaltyScore. map reads the top-level fields by index and passes
 * the team object to Team.map. Team.map reads the team's type name, then hands the same reader to
 * Fragments.map to build the spread StatTeamChildFragment. marshaller follows the reverse path,
 * nesting the Team and Fragments marshallers so that the child fragment's fields are written
 * inside the team object. At every level, map and marshaller must use the same RESPONSE_FIELDS
 * indices.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchFragment(
        val __typename: String,
        val team: Team?,
        val score: Int,
        val penaltyScore: Int
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null team is written as a null object, which the nullable team descriptor allows.
            writer.writeObject(RESPONSE_FIELDS[1], team?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[2], score)
            writer.writeInt(RESPONSE_FIELDS[3], penaltyScore)
        }
    }

    data class Team(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The child fragment writes its fields into the team's own writer rather than a
                // further nested object, which mirrors the fragment spread inside team in the
                // query text.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val statTeamChildFragment: StatTeamChildFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statTeamChildFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment runs StatTeamChildFragment.map against the team's reader, and the
                 * trailing !! turns a null result into a NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamChildFragment = reader.readFragment<StatTeamChildFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatTeamChildFragment.map(reader)
                    }!!
                    return Fragments(
                            statTeamChildFragment = statTeamChildFragment
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Team {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments.map receives the team's reader, so the child fragment's fields are
                // read from the team object itself.
                val fragments = Fragments.map(reader)
                return Team(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String =
                "fragment StatTeamMatchFragment on statTeamMatch {\n" +
                "  __typename\n" +
                "  team {\n" +
                "    __typename\n" +
                "    ...StatTeamChildFragment\n" +
                "  }\n" +
                "  score\n" +
                "  penaltyScore\n" +
                "}"

        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("team", "team", null, true, null),
                ResponseField.forInt("score", "score", null, false, null),
                ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null)
        )

        fun map(reader: ResponseReader): StatTeamMatchFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // readObject hands the lambda a reader scoped to the nested team object. There is no
            // !! here, so a null team leaves the property null instead of throwing.
            val team = reader.readObject<Team>(RESPONSE_FIELDS[1]) { reader ->
                Team.map(reader)
            }
            // score and penaltyScore are declared required, so !! throws if either is missing;
            // penaltyScore is read even when no penalties occurred.
            val score = reader.readInt(RESPONSE_FIELDS[2])!!
            val penaltyScore = reader.readInt(RESPONSE_FIELDS[3])!!
            return StatTeamMatchFragment(
                    __typename = __typename,
                    team = team,
                    score = score,
                    penaltyScore = penaltyScore
            )
        }
    }
}
