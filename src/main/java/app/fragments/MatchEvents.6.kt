package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

/**
 * Each nested type pairs a marshaller with a companion invoke that both walk the same
 * RESPONSE_FIELDS entries, so the two sides stay symmetric.
 */
class MatchEvents {

    /**
     * Only __typename is non-nullable here; period and periodType stay null when the reader
     * returns null for them.
     */
    data class AsStatPeriodStart(
        val __typename: String,
        val period: Int?,
        val periodType: String?,
    ) {
        /**
         * Writes follow RESPONSE_FIELDS index order, the same order invoke reads them; reordering
         * the array changes both sides at once.
         */
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], period)
                writer.c(RESPONSE_FIELDS[2], periodType)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("period", "period", null, true, null),
                s_2.i("periodType", "periodType", null, true, null)
            )

            operator fun invoke(reader: o_2): AsStatPeriodStart {
                // The !! throws NullPointerException when __typename comes back null, so a
                // response without it fails here rather than building a partial object.
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                val period = reader.d(RESPONSE_FIELDS[1])
                val periodType = reader.f(RESPONSE_FIELDS[2])
                return AsStatPeriodStart(__typename, period, periodType)
            }
        }
    }

    data class Player8(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go to the same writer as __typename, not to a nested object, so
                // they sit alongside it at this level.
                fragments.marshaller().a(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o_2): Player8 {
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                // Fragments is built from the same reader as this object, so the fragment's fields
                // are read at this level rather than from a child.
                val fragments = Fragments(reader)
                return Player8(__typename, fragments)
            }
        }

        /**
         * statPlayerFragment is non-nullable; the !! in invoke makes a null result from the reader
         * throw instead of producing an empty Fragments.
         */
        data class Fragments(
            val statPlayerFragment: StatPlayerFragment,
        ) {
            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    writer.i(statPlayerFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: o_2): Fragments {
                    // The lambda's reader parameter shadows the outer one, so StatPlayerFragment
                    // is built from whatever reader c passes in.
                    val statPlayerFragment = reader.c<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatPlayerFragment(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }
    }

    /**
     * player is nullable and is read with its own Player8 factory; a null player leaves the other
     * fields intact.
     */
    data class AsStatShotOnTarget(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player8?,
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], matchTime)
                writer.c(RESPONSE_FIELDS[2], team)
                // A missing player passes null to d rather than skipping the call, so the field is
                // still written at index 3.
                writer.d(RESPONSE_FIELDS[3], player?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("matchTime", "matchTime", null, true, null),
                s_2.i("team", "team", null, true, null),
                s_2.h("player", "player", null, true, null)
            )

            operator fun invoke(reader: o_2): AsStatShotOnTarget {
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                val matchTime = reader.d(RESPONSE_FIELDS[1])
                val team = reader.f(RESPONSE_FIELDS[2])
                val player = reader.h<Player8>(RESPONSE_FIELDS[3]) { reader ->
                    Player8(reader)
                }
                return AsStatShotOnTarget(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Player9 has the same shape as Player8 but is a separate type, so AsStatShotOffTarget and
     * AsStatShotOnTarget can change independently.
     */
    data class Player9(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().a(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o_2): Player9 {
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Player9(__typename, fragments)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment,
        ) {
            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    writer.i(statPlayerFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: o_2): Fragments {
                    val statPlayerFragment = reader.c<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatPlayerFragment(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }
    }

    data class AsStatShotOffTarget(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player9?,
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], matchTime)
                writer.c(RESPONSE_FIELDS[2], team)
                // As with the on-target shot, a null player still writes index 3, with a null
                // value.
                writer.d(RESPONSE_FIELDS[3], player?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("matchTime", "matchTime", null, true, null),
                s_2.i("team", "team", null, true, null),
                s_2.h("player", "player", null, true, null)
            )

            operator fun invoke(reader: o_2): AsStatShotOffTarget {
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                val matchTime = reader.d(RESPONSE_FIELDS[1])
                val team = reader.f(RESPONSE_FIELDS[2])
                val player = reader.h<Player9>(RESPONSE_FIELDS[3]) { reader ->
                    Player9(reader)
                }
                return AsStatShotOffTarget(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Only __typename and matchTime are carried; matchTime may be null.
     */
    data class AsStatVideoAssistantReferee(
        val __typename: String,
        val matchTime: Int?,
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], matchTime)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("matchTime", "matchTime", null, true, null)
            )

            operator fun invoke(reader: o_2): AsStatVideoAssistantReferee {
                val __typename = reader.f(RESPONSE_FIELDS[0])!!
                val matchTime = reader.d(RESPONSE_FIELDS[1])
                return AsStatVideoAssistantReferee(__typename, matchTime)
            }
        }
    }
}
