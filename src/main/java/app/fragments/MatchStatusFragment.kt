/*
 * Holds one match record read from a GraphQL response: its status, optional home and away sides
 * that each hold an optional team, and a required season. Each class keeps a private companion
 * fields array that describes its selections by index. map reads a ResponseReader in that index
 * order and recurses into the nested classes' map, while toMarshaller writes the same indices back
 * and nests the children's marshallers. The top-level map is the entry point, and QUERY_DOCUMENT
 * carries the matching fragment text, so the selections, the fields arrays, map and toMarshaller
 * must change together.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

/**
 * Every id in this tree is held as a String, even though its field is declared with
 * CustomScalar.ID.
 */
data class MatchStatusFragment(
    val __typename: String,
    val id: String,
    val status: String,
    val home: Home?,
    val away: Away?,
    val season: Season
) {
    /**
     * Nothing is written until the caller invokes the returned lambda with a writer, and the
     * writes go out in index order 0 to 5. A null home or away passes null in place of a nested
     * marshaller, while season is non-null and is always nested.
     */
    fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // The cast holds because fields[1] is built by forCustomType, which routes the ID
            // scalar through the custom-type path instead of writeString.
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            writer.writeString(fields[2], status)
            writer.writeObject(fields[3], home?.toMarshaller())
            writer.writeObject(fields[4], away?.toMarshaller())
            writer.writeObject(fields[5], season.toMarshaller())
        }
    }

    /**
     * Wraps an optional Team, mirroring the home { team { ... } } selection in QUERY_DOCUMENT.
     */
    data class Home(
        val __typename: String,
        val team: Team?
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], team?.toMarshaller())
            }
        }

        companion object {
            /**
             * Index 0 and index 1 are the positions that map and toMarshaller use, and the true
             * flag on team marks it as optional, matching Team?.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("team", "team", null, true, null)
            )

            /**
             * The lambda parameter named reader shadows the outer reader inside readObject, which
             * this suppression silences.
             */
            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Home {
                return reader.run {
                    // If __typename reads as null, the !! throws a NullPointerException, whereas
                    // team simply stays null when readObject yields null.
                    Home(
                        readString(fields[0])!!,
                        readObject(fields[1]) { reader ->
                            Team.map(
                                reader
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Mirrors Home but refers to Team1 instead of Team. Team and Team1 have identical fields and
     * code, so a change to one should be copied to the other.
     */
    data class Away(
        val __typename: String,
        val team: Team1?
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], team?.toMarshaller())
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("team", "team", null, true, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Away {
                return reader.run {
                    Away(
                        readString(fields[0])!!,
                        readObject(fields[1]) { reader ->
                            Team1.map(
                                reader
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Unlike home and away, season is non-null in the parent, so the whole match cannot be built
     * without one.
     */
    data class Season(
        val __typename: String,
        val id: String
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Season {
                // Both reads are forced with !!, so a missing __typename or id makes the mapping
                // fail instead of producing a partial Season.
                return reader.run {
                    Season(
                        readString(fields[0])!!,
                        readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                    )
                }
            }
        }
    }

    /**
     * The home side's team is reduced to its typename and id, and the type argument String on
     * readCustomType fixes the Kotlin type of id.
     */
    data class Team(
        val __typename: String,
        val id: String
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Team {
                return reader.run {
                    Team(
                        readString(fields[0])!!,
                        readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                    )
                }
            }
        }
    }

    /**
     * The away side's team has the same shape and logic as Team.
     */
    data class Team1(
        val __typename: String,
        val id: String
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Team1 {
                return reader.run {
                    Team1(
                        readString(fields[0])!!,
                        readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Array order defines the indices the reader and writer use: 0 is __typename, 1 is id, 2
         * is status, 3 is home, 4 is away and 5 is season. Home and away are flagged optional
         * (true) and season is not, matching the constructor's nullability.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("status", "status", null, false, null),
            ResponseField.forObject("home", "home", null, true, null),
            ResponseField.forObject("away", "away", null, true, null),
            ResponseField.forObject("season", "season", null, false, null)
        )

        /**
         * The fragment applies to the server type statMatch. Its nesting and selections, including
         * __typename at every level, correspond one to one with the fields arrays of this class
         * and its nested classes.
         */
        val QUERY_DOCUMENT: String = "fragment MatchStatusFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  status\n" +
                "  home {\n" +
                "    __typename\n" +
                "    team {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "  }\n" +
                "  away {\n" +
                "    __typename\n" +
                "    team {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "  }\n" +
                "  season {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"

        @Suppress("NAME_SHADOWING")
        fun map(reader: ResponseReader): MatchStatusFragment {
            // Arguments are positional, so the read order must follow the constructor. The season
            // result is forced with !!, so a null season throws, whereas a null home or away is
            // kept as null.
            return reader.run {
                MatchStatusFragment(
                    readString(fields[0])!!,
                    readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    readString(fields[2])!!,
                    readObject(fields[3]) { reader ->
                        Home.map(
                            reader
                        )
                    },
                    readObject(fields[4]) { reader ->
                        Away.map(
                            reader
                        )
                    },
                    readObject(fields[5]) { reader -> Season.map(reader) }!!)
            }
        }
    }
}
