package app.comments2

import api.graphql.CustomScalar
import app.fragments.StatTeamFragment2

data class StatTeamQuery(
        val teamId: String) : f2.q_2<StatTeamQuery.Data, StatTeamQuery.Data, f2.o_2.c_2> {
    @Transient
    private val variables: f2.o_2.c_2 = object : f2.o_2.c_2() {
        override fun c(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $teamId variable declared in QUERY_DOCUMENT, which the
            // stat_team argument below also refers to by name.
            result["teamId"] = teamId
            return result
        }

        override fun b(): h2.f_2 {
            return object : h2.f_2 {
                override fun a(writer: h2.g_2) {
                    writer.d("teamId", CustomScalar.ID, teamId)
                }
            }
        }
    }

    override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: f2.u_2): et.f_2 = h2.h_2.a(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun d(): String = OPERATION_ID

    override fun b(): String = QUERY_DOCUMENT

    override fun f(): f2.o_2.c_2 = variables

    override fun a(): h2.m_2<Data> = object : h2.m_2<Data> {
        override fun a(responseReader: h2.o_2): StatTeamQuery.Data =
                StatTeamQuery.Data.Mapper().map(responseReader)
    }

    override fun c(ds: Data?): Data? = ds

    override fun name(): f2.p_2  = OPERATION_NAME

    data class Data(
            val statTeam: StatTeam?
    ) : f2.o_2.b_2 {
        override fun a(): h2.n_2 = object : h2.n_2 {
            override fun a(writer: h2.p_2) {
                writer.d(StatTeamQuery.Data.SELECTIONS[0], statTeam?.marshaller())
            }
        }

        override fun toString(): String = "Data(stat_team=$statTeam)"

        class Mapper {
            fun map(responseReader: h2.o_2): StatTeamQuery.Data {
                // statTeam can come back null because the Data field is nullable.
                val statTeam = responseReader.h(StatTeamQuery.Data.SELECTIONS[0]) { reader ->
                    StatTeamQuery.StatTeam.Mapper().map(reader)
                }

                return Data(statTeam)
            }
        }

        companion object {
            /**
             * The "id" argument is bound by name to the "teamId" variable, so renaming that
             * variable means changing this map and QUERY_DOCUMENT as well.
             */
            private val SELECTIONS: Array<f2.s_2> = arrayOf(f2.s_2.g.h("stat_team",
                    "stat_team",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "teamId")),
                    true, null))
        }
    }

    data class StatTeam(
            val typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): h2.n_2 = object : h2.n_2 {
            override fun a(writer: h2.p_2) {
                writer.c(StatTeamQuery.StatTeam.SELECTIONS[0], typename)
                // The fragment fields are written through the same writer after __typename,
                // matching the Mapper, which reads typename and then the fragments from one
                // reader.
                fragments.marshaller().a(writer)
            }
        }

        override fun toString(): String = "Stat_team(__typename=$typename, fragments=$fragments)"

        class Mapper {
            fun map(responseReader: h2.o_2): StatTeamQuery.StatTeam {
                // The !! throws NullPointerException if the response has no __typename.
                val typename = responseReader.f(StatTeamQuery.StatTeam.SELECTIONS[0])!!

                val fragments = StatTeamQuery.StatTeam.Fragments.Mapper().map(responseReader)

                return StatTeam(typename, fragments)
            }
        }

        companion object {
            private val SELECTIONS: Array<f2.s_2> = arrayOf(f2.s_2.g.i("__typename",
                    "__typename", null, false, null), f2.s_2.g.i("__typename", "__typename",
                    null, false, null))
        }

        data class Fragments(
                val statTeamFragment: StatTeamFragment2
        ) {
            fun marshaller(): h2.n_2 = object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.i(this@Fragments.statTeamFragment.marshaller())
                }
            }

            class Mapper {
                companion object {
                    private val SELECTIONS: Array<f2.s_2> = arrayOf(f2.s_2.g.e("__typename",
                            "__typename", null))
                }

                fun map(responseReader: h2.o_2): StatTeamQuery.StatTeam.Fragments {
                    // The !! throws NullPointerException if no fragment value is produced, since
                    // Fragments requires a non-null StatTeamFragment2.
                    val statTeamFragment = responseReader.c(StatTeamQuery.StatTeam.Fragments.Mapper.SELECTIONS[0]) { reader ->
                        StatTeamFragment2.Mapper().map(reader)
                    }!!

                    return Fragments(statTeamFragment)
                }
            }
        }
    }

    companion object {
        private const val OPERATION_ID: String =
                "b1ed44a0c2a72efdee4dba95be0c9d8a75d55a9e3e17185b5a0d6b7544cc8da1"

        /**
         * $teamId is used twice: as the stat_team id and inside StatSeasonFragment as the
         * one-element idTeams list, so each season's standing is limited to the requested team.
         */
        private val QUERY_DOCUMENT: String = h2.k_2.a("""query StatTeamQuery(${'$'}teamId: ID!) {
  stat_team(id: ${'$'}teamId) {
    __typename
    ... StatTeamFragment
  }
}
fragment StatTeamFragment on statTeam {
  __typename
  id
  homeTournament {
    __typename
    id
  }
  teamSeasons {
    __typename
    name
    seasons {
      __typename
      ... StatSeasonFragment
    }
  }
}
fragment StatSeasonFragment on statSeason {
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
}""")

        private val OPERATION_NAME: f2.p_2 = object : f2.p_2 {
            override fun name(): String {
                return "StatTeamQuery"
            }
        }
    }
}
