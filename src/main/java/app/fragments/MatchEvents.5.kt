package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

// Nested event types AsStatInjury, Player6, AsStatInjuryReturn, AsStatMatchEnded,
// Player7 and AsStatOffside, each with its mapper, marshaller and value equality.
class MatchEvents {

    /**
     * Only __typename must be present when mapping; matchTime, team and player may all be null.
     */
    data class AsStatInjury(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFive?
    ) {
        companion object Mapper {
            /**
             * map and marshaller read these entries by index, so reordering or inserting an entry
             * changes what both of them read and write.
             */
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.f("matchTime", "matchTime", null, true, null),
                    s_2.i("team", "team", null, true, null),
                    s_2.h("player", "player", null, true, null))

            fun map(reader: o_2): AsStatInjury {
                // The !! throws NullPointerException when the reader returns null, so a payload
                // without __typename fails the whole mapping.
                val __typename = reader.f(fields[0])!!
                val matchTime = reader.d(fields[1])
                val team = reader.f(fields[2])
                val player = reader.h(fields[3]) { PlayerFive.map(it) }
                return AsStatInjury(__typename = __typename, matchTime = matchTime, team = team,
                        player = player)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], matchTime)
                    writer.c(fields[2], team)
                    // A null player is passed on as null rather than skipped, so all four writer
                    // calls happen for every instance.
                    writer.d(fields[3], player?.marshaller())
                }
            }
        }
    }

    /**
     * Same shape as Player7 but a distinct type, so data-class equality never matches a Player7
     * instance.
     */
    data class Player6(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.i("__typename", "__typename", null, false, null))

            fun map(reader: o_2): Player6 {
                val __typename = reader.f(fields[0])!!
                // Fragments.map gets this same reader, so the fragment's fields come from this
                // player object, not from a nested one.
                val fragments = Fragments.map(reader)
                return Player6(__typename = __typename, fragments = fragments)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    // The fragment writes into the same writer right after __typename, mirroring
                    // how map shares the reader.
                    fragments.marshaller().a(writer)
                }
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object Mapper {
                private val fields: Array<s_2> = arrayOf(
                        s_2.e("__typename", "__typename", null))

                fun map(reader: o_2): Fragments {
                    // The result is forced non-null; a null from the reader here throws
                    // NullPointerException and aborts mapping the player.
                    val statPlayerFragment = reader.c(fields[0]) { StatPlayerFragment.map(it) }!!
                    return Fragments(statPlayerFragment = statPlayerFragment)
                }
            }

            fun marshaller(): n_2 {
                return object : n_2 {
                    override fun a(writer: p_2) {
                        writer.i(statPlayerFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            /**
             * Equality and hashCode rest only on statPlayerFragment, so change them together.
             * Fragments here means Player6.Fragments, so a Player7.Fragments holding an equal
             * fragment is not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false

                return true
            }

            override fun hashCode(): Int {
                var result = statPlayerFragment.hashCode()
                return result
            }
        }
    }

    /**
     * Differs from AsStatInjury only in its player type, Player6 instead of PlayerFive.
     */
    data class AsStatInjuryReturn(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player6?
    ) {
        companion object Mapper {
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.f("matchTime", "matchTime", null, true, null),
                    s_2.i("team", "team", null, true, null),
                    s_2.h("player", "player", null, true, null))

            fun map(reader: o_2): AsStatInjuryReturn {
                val __typename = reader.f(fields[0])!!
                val matchTime = reader.d(fields[1])
                val team = reader.f(fields[2])
                val player = reader.h(fields[3]) { Player6.map(it) }
                return AsStatInjuryReturn(__typename = __typename, matchTime = matchTime,
                        team = team, player = player)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], matchTime)
                    writer.c(fields[2], team)
                    writer.d(fields[3], player?.marshaller())
                }
            }
        }
    }

    data class AsStatMatchEnded(
        val __typename: String,
        val time: String
    ) {
        companion object Mapper {
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.i("time", "time", null, false, null))

            fun map(reader: o_2): AsStatMatchEnded {
                val __typename = reader.f(fields[0])!!
                // time is required as well; a missing value throws NullPointerException, unlike
                // the nullable fields of the other events.
                val time = reader.f(fields[1])!!
                return AsStatMatchEnded(__typename = __typename, time = time)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    writer.c(fields[1], time)
                }
            }
        }
    }

    /**
     * Separate copy of Player6; edits to its fields or mapping are not shared with Player6 and
     * must be made in both.
     */
    data class Player7(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.i("__typename", "__typename", null, false, null))

            fun map(reader: o_2): Player7 {
                val __typename = reader.f(fields[0])!!
                val fragments = Fragments.map(reader)
                return Player7(__typename = __typename, fragments = fragments)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    fragments.marshaller().a(writer)
                }
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object Mapper {
                private val fields: Array<s_2> = arrayOf(
                        s_2.e("__typename", "__typename", null))

                fun map(reader: o_2): Fragments {
                    val statPlayerFragment = reader.c(fields[0]) { StatPlayerFragment.map(it) }!!
                    return Fragments(statPlayerFragment = statPlayerFragment)
                }
            }

            fun marshaller(): n_2 {
                return object : n_2 {
                    override fun a(writer: p_2) {
                        writer.i(statPlayerFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            /**
             * Fragments here means Player7.Fragments, so it never equals a Player6.Fragments even
             * with the same fragment.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false

                return true
            }

            override fun hashCode(): Int {
                var result = statPlayerFragment.hashCode()
                return result
            }
        }
    }

    /**
     * Same layout and field order as AsStatInjuryReturn, with Player7 as the player type.
     */
    data class AsStatOffside(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player7?
    ) {
        companion object Mapper {
            private val fields: Array<s_2> = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.f("matchTime", "matchTime", null, true, null),
                    s_2.i("team", "team", null, true, null),
                    s_2.h("player", "player", null, true, null))

            fun map(reader: o_2): AsStatOffside {
                val __typename = reader.f(fields[0])!!
                val matchTime = reader.d(fields[1])
                val team = reader.f(fields[2])
                val player = reader.h(fields[3]) { Player7.map(it) }
                return AsStatOffside(__typename = __typename, matchTime = matchTime, team = team,
                        player = player)
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], matchTime)
                    writer.c(fields[2], team)
                    writer.d(fields[3], player?.marshaller())
                }
            }
        }
    }
}
