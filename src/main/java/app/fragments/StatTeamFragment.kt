/*
 * Models a team from a GraphQL response shaped by the StatTeamFragment definition: the team id, an
 * optional home tournament, and optional team seasons whose seasons each carry a
 * StatSeasonFragment read from the same object. The companion map functions descend the tree from
 * StatTeamFragment to HomeTournament and TeamSeason, from TeamSeason to Season, and from Season to
 * Fragments, which delegates to StatSeasonFragment.map. The marshaller functions rebuild the same
 * tree through a ResponseFieldMarshaller, and each class's private fields array supplies the
 * indices both directions rely on. Equality and hashing are structural throughout, so trees read
 * from identical responses compare equal.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

/**
 * homeTournament and teamSeasons are nullable because their fields are marked optional; typename
 * and id must be present.
 */
class StatTeamFragment(
    val typename: String,
    val id: String,
    val homeTournament: HomeTournament?,
    val teamSeasons: List<TeamSeason?>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            responseWriter ->
                responseWriter.writeString(fields[0], typename)
                // The cast throws ClassCastException if fields[1] is not built as an ResponseField.CustomTypeField, so
                // the field and this call change together.
                responseWriter.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                // A null homeTournament gives a null marshaller, so the object is written as null
                // rather than raising an error.
                responseWriter.writeObject(fields[2], homeTournament?.marshaller())
                // Each team season is written as a nested object
                responseWriter.writeList(fields[3], teamSeasons) {
                    value, listItemWriter ->
                    if (value != null) {
                        // Null entries are written as null objects rather than skipped, so list
                        // positions survive a round trip.
                        for (v in value) {
                            listItemWriter.writeObject(v?.marshaller())
                        }
                    }
                }
            }
    }

    /**
     * A tournament reference holding only its typename and ID, both required.
     */
    class HomeTournament {
        val typename: String
        val id: String

        constructor(typename: String, id: String) {
            this.typename = typename
            this.id = id
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                responseWriter ->
                responseWriter.writeString(fields[0], typename)
                // Inside this nested class, fields resolves to HomeTournament's own companion
                // array, not the outer one. Index 1 here is therefore this class's ID field.
                responseWriter.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            /**
             * typename is read as nullable and forced only when the object is built, whereas id is
             * forced at read time. A missing value in either throws NullPointerException.
             */
            fun map(reader: ResponseReader): HomeTournament {
                val typename = reader.readString(fields[0])
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                return HomeTournament(typename!!, id)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HomeTournament) {
                return false
            }

            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        /**
         * Folds the two compared fields with a multiplier of 31. For example, a typename hash of 2
         * and an id hash of 5 give 31*2+5 = 67.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "HomeTournament(__typename=$typename, id=$id)"
        }
    }

    /**
     * One named group of seasons. typename and name are required, while the seasons list may be
     * absent.
     */
    class TeamSeason {
        val typename: String
        val name: String
        val seasons: List<Season?>?

        constructor(typename:String, name:String, seasons:List<Season?>?) {
            this.typename = typename
            this.name = name
            this.seasons = seasons
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                responseWriter ->
                    responseWriter.writeString(fields[0], typename)
                    responseWriter.writeString(fields[1], name)
                    // Uses the same list rule as teamSeasons: items are written in order, and null
                    // ones are written as null objects.
                    responseWriter.writeList(fields[2], seasons) {
                        value, listItemWriter ->
                        if (value != null) {
                            for (v in value) {
                                listItemWriter.writeObject(v?.marshaller())
                            }
                        }
                    }
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("seasons", "seasons", null, true, null)
            )

            fun map(reader: ResponseReader):TeamSeason {
                val typename = reader.readString(fields[0])
                val name = reader.readString(fields[1])
                // Each list item is read as an object and mapped by Season.map. An item may come
                // back null, which yields List<Season?>.
                val seasons = reader.readList(fields[2]) { listItemReader ->
                    listItemReader.readObject {
                        reader -> Season.map(reader)
                    }
                }

                return TeamSeason(typename!!, name!!, seasons)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TeamSeason) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (seasons != other.seasons) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + name.hashCode()
            // A null seasons list adds 0, consistent with equals treating two null lists as equal.
            result = 31 * result + (seasons?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TeamSeason(__typename=$typename, name=$name, seasons=$seasons)"
        }
    }

    /**
     * Keeps its own typename alongside the fragment data, both taken from the same response
     * object.
     */
    class Season {
        val typename: String
        val fragments: Fragments

        constructor(typename: String, fragments: Fragments) {
            this.typename = typename
            this.fragments = fragments
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                responseWriter ->
                    responseWriter.writeString(fields[0], typename)
                    // The fragment fields are written into the same object
                    fragments.marshaller().marshal(responseWriter)
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.map receives this same reader rather than a nested one, so
             * StatSeasonFragment reads its fields from the season object itself.
             */
            fun map(reader: ResponseReader): Season {
                val typename = reader.readString(fields[0])
                val fragments = Fragments.map(reader)

                return Season(typename!!, fragments)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Season) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Season(__typename=$typename, fragments=$fragments)"

        }

        /**
         * Holds the one fragment spread on a season, StatSeasonFragment, which is required.
         */
        class Fragments {
            val statSeasonFragment: StatSeasonFragment

            constructor(statSeasonFragment: StatSeasonFragment) {
                this.statSeasonFragment = statSeasonFragment
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { responseWriter -> responseWriter.writeFragment(statSeasonFragment.marshaller()) }
            }

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes a season without readable StatSeasonFragment data throw
                 * NullPointerException instead of returning a Fragments without it.
                 */
                fun map(reader: ResponseReader): Fragments {
                    // Reads the StatSeasonFragment spread from the current object
                    val statSeasonFragment = reader.readFragment(fields[0]) {
                        reader -> StatSeasonFragment.map(reader)
                    }!!

                    return Fragments(statSeasonFragment)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (statSeasonFragment != other.statSeasonFragment) {
                    return false
                }
                return true
            }

            /**
             * Uses the fragment's own hash, matching equals, which compares only that field.
             */
            override fun hashCode(): Int {
                return statSeasonFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statSeasonFragment=$statSeasonFragment)"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatTeamFragment) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // Nested values use their own equals. teamSeasons compares element by element in order, so
        // reordered seasons make the teams unequal.
        if (homeTournament != other.homeTournament) {
            return false
        }
        if (teamSeasons != other.teamSeasons) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (homeTournament?.hashCode() ?: 0)
        // Null optional fields add 0, so a team without a tournament or seasons still gets a
        // stable hash.
        result = 31 * result + (teamSeasons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatTeamFragment(__typename=$typename, id=$id, homeTournament=$homeTournament, teamSeasons=$teamSeasons)"
    }

    companion object {
        /**
         * Fixes the indices used by map and marshaller: 0 typename, 1 id as an ID custom scalar, 2
         * homeTournament (optional) and 3 teamSeasons (optional list).
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forObject("homeTournament", "homeTournament", null, true, null),
            ResponseField.forList("teamSeasons", "teamSeasons", null, true, null)
        )

        /**
         * Query text whose selections mirror the fields arrays of this class and its nested
         * classes. The spread inside seasons is what Season.Fragments reads through
         * StatSeasonFragment.
         */
        private val fragmentDefinition = "fragment StatTeamFragment on statTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  homeTournament {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "  teamSeasons {\n" +
                "    __typename\n" +
                "    name\n" +
                "    seasons {\n" +
                "      __typename\n" +
                "      ... StatSeasonFragment\n" +
                "    }\n" +
                "  }\n" +
                "}"
        /**
         * Reads the fields in the fields order. typename and id are forced with !!, so either one
         * missing throws NullPointerException, while an absent homeTournament or teamSeasons stays
         * null.
         */
        fun map(reader: ResponseReader): StatTeamFragment {
            val typename = reader.readString(fields[0])
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val homeTournament = reader.readObject(fields[2]) {
                reader -> HomeTournament.map(reader)
            }
            val teamSeasons = reader.readList(fields[3]) { listItemReader ->
                listItemReader.readObject {
                    reader -> TeamSeason.map(reader)
                }
            }
            return StatTeamFragment(typename!!, id, homeTournament, teamSeasons)
        }
    }


}
