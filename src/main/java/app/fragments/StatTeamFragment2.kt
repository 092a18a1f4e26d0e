package app.fragments

import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2

/**
 * Value holder for the StatTeamFragment selection. Equality and hash cover all four properties,
 * and the two lists compare element by element.
 */
class StatTeamFragment2(
    val typename: String,
    val id: String,
    val homeTournament: HomeTournament?,
    val teamSeasons: List<TeamSeason?>?
) {
    fun marshaller(): n_2 {
        return n_2 {
            responseWriter ->
                responseWriter.c(fields[0], typename)
                // The cast throws ClassCastException if fields[1] is not built as an s_2.d_2, so
                // the field and this call change together.
                responseWriter.h(fields[1] as s_2.d_2, id)
                responseWriter.d(fields[2], homeTournament?.marshaller())
                // Each team season is written as a nested object
                responseWriter.f(fields[3], teamSeasons) {
                    value, listItemWriter ->
                    if (value != null) {
                        // Null entries are passed on as null, so list positions and length are
                        // kept. A null list writes no items.
                        for (v in value) {
                            listItemWriter.a(v?.marshaller())
                        }
                    }
                }
            }
    }

    class HomeTournament {
        val typename: String
        val id: String

        constructor(typename: String, id: String) {
            this.typename = typename
            this.id = id
        }

        fun marshaller(): n_2 {
            return n_2 {
                responseWriter ->
                responseWriter.c(fields[0], typename)
                responseWriter.h(fields[1] as s_2.d_2, id)
            }
        }

        companion object {
            private val fields = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.b("id", "id", null, false, CustomScalar.ID, null)
            )

            fun map(reader: o_2): HomeTournament {
                val typename = reader.f(fields[0])
                // Both values are required, and a null from the reader throws
                // NullPointerException.
                val id = reader.b<String>(fields[1] as s_2.d_2)!!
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

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "HomeTournament(__typename=$typename, id=$id)"
        }
    }

    class TeamSeason {
        val typename: String
        val name: String
        val seasons: List<Season?>?

        constructor(typename:String, name:String, seasons:List<Season?>?) {
            this.typename = typename
            this.name = name
            this.seasons = seasons
        }

        fun marshaller(): n_2 {
            return n_2 {
                responseWriter ->
                    responseWriter.c(fields[0], typename)
                    responseWriter.c(fields[1], name)
                    responseWriter.f(fields[2], seasons) {
                        value, listItemWriter ->
                        if (value != null) {
                            for (v in value) {
                                listItemWriter.a(v?.marshaller())
                            }
                        }
                    }
            }
        }

        companion object {
            private val fields = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("name", "name", null, false, null),
                s_2.g("seasons", "seasons", null, true, null)
            )

            fun map(reader: o_2):TeamSeason {
                val typename = reader.f(fields[0])
                val name = reader.f(fields[1])
                // seasons is nullable, and each item is read by Season.map on the item's own
                // reader.
                val seasons = reader.g(fields[2]) { listItemReader ->
                    listItemReader.a {
                        reader -> Season.map(reader)
                    }
                }

                // Only seasons may be null, and a missing typename or name throws.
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
            // A null seasons list adds 0. With seasons null, the result is 31 * (31 *
            // typename.hashCode() + name.hashCode()).
            result = 31 * result + (seasons?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TeamSeason(__typename=$typename, name=$name, seasons=$seasons)"
        }
    }

    class Season {
        val typename: String
        val fragments: Fragments

        constructor(typename: String, fragments: Fragments) {
            this.typename = typename
            this.fragments = fragments
        }

        fun marshaller(): n_2 {
            return n_2 {
                responseWriter ->
                    responseWriter.c(fields[0], typename)
                    // The fragment fields are written into the same object
                    fragments.marshaller().a(responseWriter)
            }
        }

        companion object {
            /**
             * map reads only fields[0]. The fragment spread is read through Fragments' own fields.
             */
            private val fields = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: o_2): Season {
                val typename = reader.f(fields[0])
                // This uses the same reader as the Season object, because the fragment's fields
                // live beside __typename, not under a child key.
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

        class Fragments {
            val statSeasonFragment: StatSeasonFragment

            constructor(statSeasonFragment: StatSeasonFragment) {
                this.statSeasonFragment = statSeasonFragment
            }

            fun marshaller(): n_2 {
                // The fragment is written into the enclosing object's writer, matching how map
                // reads it from the enclosing reader.
                return n_2 { responseWriter -> responseWriter.i(statSeasonFragment.marshaller()) }
            }

            companion object {
                private val fields = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(reader: o_2): Fragments {
                    // Reads the StatSeasonFragment spread from the current object
                    val statSeasonFragment = reader.c(fields[0]) {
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

            override fun hashCode(): Int {
                // This equals the hash of the single wrapped fragment, which keeps it consistent
                // with equals.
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
        if (other !is StatTeamFragment2) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (id != other.id) {
            return false
        }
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
        // A null homeTournament or teamSeasons adds 0, so two fragments that differ only by null
        // and absent lists hash alike, as equals also treats them.
        result = 31 * result + (homeTournament?.hashCode() ?: 0)
        result = 31 * result + (teamSeasons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatTeamFragment(__typename=$typename, id=$id, homeTournament=$homeTournament, teamSeasons=$teamSeasons)"
    }

    companion object {
        /**
         * Both marshaller and map index this array by position, so its order must stay __typename,
         * id, homeTournament, teamSeasons.
         */
        private val fields = arrayOf(
            s_2.i("__typename", "__typename", null, false, null),
            s_2.b("id", "id", null, false, CustomScalar.ID, null),
            s_2.h("homeTournament", "homeTournament", null, true, null),
            s_2.g("teamSeasons", "teamSeasons", null, true, null)
        )

        /**
         * Its selections mirror the fields arrays of this class and its nested classes, so a
         * change to one must be matched in the other.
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
        fun map(reader: o_2): StatTeamFragment2 {
            val typename = reader.f(fields[0])
            // A missing id throws NullPointerException here rather than producing a fragment
            // without one.
            val id = reader.b<String>(fields[1] as s_2.d_2)!!
            // homeTournament is declared nullable in fields, so no null assertion follows.
            val homeTournament = reader.h(fields[2]) {
                reader -> HomeTournament.map(reader)
            }
            val teamSeasons = reader.g(fields[3]) { listItemReader ->
                listItemReader.a {
                    reader -> TeamSeason.map(reader)
                }
            }
            // A null __typename throws NullPointerException, while a null homeTournament or
            // teamSeasons is kept as null.
            return StatTeamFragment2(typename!!, id, homeTournament, teamSeasons)
        }
    }


}
