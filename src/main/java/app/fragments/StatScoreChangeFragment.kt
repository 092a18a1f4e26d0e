package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

/**
 * map and marshaller address fields by index into FIELDS, so entries 0 to 5 must stay in the order
 * __typename, period, matchTime, team, goalScorer, assist.
 */
data class StatScoreChangeFragment(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
) {
    companion object {
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.i("__typename", "__typename", null, false, null),
            s_2.f("period", "period", null, true, null),
            s_2.f("matchTime", "matchTime", null, true, null),
            s_2.i("team", "team", null, true, null),
            s_2.h("goalScorer", "goalScorer", null, true, null),
            s_2.h("assist", "assist", null, true, null)
        )

        private val QUERY_DOCUMENT: String = "fragment StatScoreChangeFragment on statScoreChange {\n" +
                   "  __typename\n" +
                   "  period\n" +
                   "  matchTime\n" +
                   "  team\n" +
                   "  goalScorer {\n" +
                   "    __typename\n" +
                   "    ... StatPlayerFragment\n" +
                   "  }\n" +
                   "  assist {\n" +
                   "    __typename\n" +
                   "    ... StatPlayerFragment\n" +
                   "  }\n" +
                   "}"

        /**
         * Only __typename is required, and the !! throws if it is null. Every other field,
         * including both player objects, may be absent and stays null.
         */
        fun map(responseReader: o_2): StatScoreChangeFragment {
            val typename = responseReader.f(FIELDS[0])!!
            val period = responseReader.d(FIELDS[1])
            val matchTime = responseReader.d(FIELDS[2])
            val team = responseReader.f(FIELDS[3])
            // goalScorer and assist use separate classes of identical shape, each wrapping a
            // StatPlayerFragment read from its own nested object.
            val goalScorer = responseReader.h(FIELDS[4]) { reader ->
                GoalScorer.map(reader)
            }
            val assist = responseReader.h(FIELDS[5]) { reader ->
                Assist.map(reader)
            }
            return StatScoreChangeFragment(typename, period, matchTime, team, goalScorer, assist)
        }
    }

    /**
     * Writes fields in the same order that map reads them. A null goalScorer or assist passes null
     * in place of a marshaller.
     */
    fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
            writer.c(FIELDS[0], __typename)
            writer.g(FIELDS[1], period)
            writer.g(FIELDS[2], matchTime)
            writer.c(FIELDS[3], team)
            writer.d(FIELDS[4], goalScorer?.marshaller())
            writer.d(FIELDS[5], assist?.marshaller())
        }
    }

    data class GoalScorer(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(responseReader: o_2): GoalScorer {
                val typename = responseReader.f(FIELDS[0])!!
                // Fragments is mapped from the same reader, so StatPlayerFragment fields are read
                // from the goalScorer object itself.
                val fragments = Fragments.map(responseReader)
                return GoalScorer(typename, fragments)
            }
        }

        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(FIELDS[0], __typename)
                fragments.marshaller().a(writer)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object {
                private val FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(responseReader: o_2): Fragments {
                    // The !! throws if this read returns null, so a present goalScorer always
                    // carries a StatPlayerFragment.
                    val statPlayerFragment = responseReader.c(FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }

            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    // this@Fragments picks the enclosing data class rather than the anonymous
                    // writer object.
                    writer.i(this@Fragments.statPlayerFragment.marshaller())
                }
            }
        }
    }

    data class Assist(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(responseReader: o_2): Assist {
                val typename = responseReader.f(FIELDS[0])!!
                // As with GoalScorer, the fragment is read from this same assist object.
                val fragments = Fragments.map(responseReader)
                return Assist(typename, fragments)
            }
        }

        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(FIELDS[0], __typename)
                fragments.marshaller().a(writer)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object {
                private val FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(responseReader: o_2): Fragments {
                    // Same rule as GoalScorer: a present assist whose StatPlayerFragment read
                    // returns null throws here.
                    val statPlayerFragment = responseReader.c(FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }

            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    writer.i(this@Fragments.statPlayerFragment.marshaller())
                }
            }
        }
    }
}
