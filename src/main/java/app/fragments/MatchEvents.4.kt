package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2

class MatchEvents(private val matchId: String) {

    /**
     * A substitution event. Every field except __typename may be null, and map fills a null for
     * any that the response leaves out.
     */
    class AsStatSubstitution(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val playerIn: PlayerInRef?,
        val playerOut: PlayerOutRef?
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.c(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0], __typename)
                writer.g(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1], matchTime)
                writer.c(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2], team)
                // A null playerIn passes null to the writer, so the field is written as null
                // rather than left out.
                writer.d(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3], playerIn?.marshaller())
                writer.d(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4], playerOut?.marshaller())
            }
        }

        /**
         * Every field takes part, including __typename. Two events with the same data but
         * different type names are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatSubstitution) return false
            if (__typename != other.__typename) return false
            if (matchTime != other.matchTime) return false
            if (team != other.team) return false
            if (playerIn != other.playerIn) return false
            if (playerOut != other.playerOut) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Int.hashCode() returns the value itself and a null adds 0. So matchTime = 0 and
            // matchTime = null hash alike, and equals still tells them apart.
            result = 31 * result + (matchTime?.hashCode() ?: 0)
            result = 31 * result + (team?.hashCode() ?: 0)
            result = 31 * result + (playerIn?.hashCode() ?: 0)
            result = 31 * result + (playerOut?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AsStatSubstitution(__typename=$__typename, matchTime=$matchTime, team=$team, playerIn=$playerIn, playerOut=$playerOut)"
        }

        companion object {
            /**
             * The s_2 factory matches the reader and writer calls: i pairs with f/c for strings, f
             * pairs with d/g for ints, and h pairs with h/d for nested objects. A field whose type
             * changes needs all three changed together.
             */
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("matchTime", "matchTime", null, true, null),
                s_2.i("team", "team", null, true, null),
                s_2.h("playerIn", "playerIn", null, true, null),
                s_2.h("playerOut", "playerOut", null, true, null)
            )

            /**
             * Each entry is read at the FIELDS index the marshaller writes it to. Reordering
             * FIELDS moves both sides at once, but a new field needs a matching read here and a
             * matching write there.
             */
            fun map(reader: o_2): app.fragments.MatchEvents.AsStatSubstitution {
                // Only the fields declared with false as their fourth s_2 argument are unwrapped
                // with !!. A response without __typename throws a NullPointerException here
                // instead of producing a half-filled object.
                val __typename = reader.f(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0])!!
                val matchTime = reader.d(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1])
                val team = reader.f(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2])
                val playerIn =
                    reader.h<app.fragments.MatchEvents.PlayerInRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerInRef.map(
                            reader
                        )
                    }
                val playerOut =
                    reader.h<app.fragments.MatchEvents.PlayerOutRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerOutRef.map(
                            reader
                        )
                    }
                return app.fragments.MatchEvents.AsStatSubstitution(__typename, matchTime, team, playerIn, playerOut)
            }
        }
    }

    /**
     * A break event. time and both scores are required and non-null, while period and periodType
     * may be absent.
     */
    class AsStatBreakStart(
        val __typename: String,
        /**
         * Started time
         */
        val time: String,
        /**
         * Period of time's index as an integer
         */
        val period: Int?,
        /**
         * Period of match's name
         */
        val periodType: String?,
        /**
         * Home team's total score
         */
        val homeScore: Int,
        /**
         * Away team's total score
         */
        val awayScore: Int
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.c(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[0], __typename)
                writer.c(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[1], time)
                writer.g(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[2], period)
                writer.c(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[3], periodType)
                writer.g(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[4], homeScore)
                writer.g(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[5], awayScore)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatBreakStart) return false
            if (__typename != other.__typename) return false
            if (time != other.time) return false
            if (period != other.period) return false
            if (periodType != other.periodType) return false
            if (homeScore != other.homeScore) return false
            if (awayScore != other.awayScore) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + (period?.hashCode() ?: 0)
            result = 31 * result + (periodType?.hashCode() ?: 0)
            // The scores are non-null Ints, so they are added as they are. With result r,
            // homeScore 2 and awayScore 1 give 31 * (31 * r + 2) + 1.
            result = 31 * result + homeScore
            result = 31 * result + awayScore
            return result
        }

        override fun toString(): String {
            return "AsStatBreakStart(__typename=$__typename, time=$time, period=$period, periodType=$periodType, homeScore=$homeScore, awayScore=$awayScore)"
        }

        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("time", "time", null, false, null),
                s_2.f("period", "period", null, true, null),
                s_2.i("periodType", "periodType", null, true, null),
                s_2.f("homeScore", "homeScore", null, false, null),
                s_2.f("awayScore", "awayScore", null, false, null)
            )

            /**
             * The reads follow the same index order as marshaller, from 0 through 5.
             */
            fun map(reader: o_2): app.fragments.MatchEvents.AsStatBreakStart {
                val __typename = reader.f(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[0])!!
                val time = reader.f(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[1])!!
                val period = reader.d(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[2])
                val periodType = reader.f(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[3])
                // homeScore and awayScore are declared non-optional in FIELDS, so a missing score
                // throws a NullPointerException here rather than defaulting to 0.
                val homeScore = reader.d(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[4])!!
                val awayScore = reader.d(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[5])!!
                return app.fragments.MatchEvents.AsStatBreakStart(__typename, time, period, periodType, homeScore, awayScore)
            }
        }
    }

    /**
     * A player wrapper whose data sits in a StatPlayerFragment spread over the same object. It is
     * used as the corner kick's player.
     */
    class PlayerFour(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.c(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0], __typename)
                // The fragment's fields are written straight into this writer, beside __typename,
                // not under a key of their own. This mirrors how map reads them from the parent
                // reader.
                fragments.marshaller().a(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFour) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player4(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            /**
             * statPlayerFragment writes its own fields through writer.i, so they land in the
             * caller's writer.
             */
            fun marshaller(): n_2 {
                return n_2 { writer ->
                    writer.i(statPlayerFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return statPlayerFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            companion object {
                /**
                 * s_2.e declares the fragment entry, keyed on __typename and with no optional
                 * flag, unlike the s_2.i/f/h fields.
                 */
                private val FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(reader: o_2): Fragments {
                    // The !! makes a missing fragment throw a NullPointerException here.
                    // PlayerFour is never built without a statPlayerFragment.
                    val statPlayerFragment = reader.c<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFour.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.Companion.MAPPER.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
            /**
             * Only FIELDS[0] is read in map. The fragment keys come from Fragments.FIELDS.
             */
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: o_2): app.fragments.MatchEvents.PlayerFour {
                val __typename = reader.f(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0])!!
                // The fragment fields are read from this same reader, not from a nested object, so
                // the spread shares the parent's keys. Fragments.map must run against the reader
                // passed into this map, not one opened on a child field.
                val fragments = app.fragments.MatchEvents.PlayerFour.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFour(__typename, fragments)
            }
        }
    }

    /**
     * A corner-kick event. player is optional, and when it is present it carries a full
     * StatPlayerFragment.
     */
    class AsStatCornerKick(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFour?
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.c(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[0], __typename)
                writer.g(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[1], matchTime)
                writer.c(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[2], team)
                // A null player writes null for the field.
                writer.d(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[3], player?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatCornerKick) return false
            if (__typename != other.__typename) return false
            if (matchTime != other.matchTime) return false
            if (team != other.team) return false
            if (player != other.player) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (matchTime?.hashCode() ?: 0)
            result = 31 * result + (team?.hashCode() ?: 0)
            result = 31 * result + (player?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AsStatCornerKick(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"
        }

        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.f("matchTime", "matchTime", null, true, null),
                s_2.i("team", "team", null, true, null),
                s_2.h("player", "player", null, true, null)
            )

            fun map(reader: o_2): app.fragments.MatchEvents.AsStatCornerKick {
                val __typename = reader.f(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[0])!!
                val matchTime = reader.d(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[1])
                val team = reader.f(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[2])
                val player =
                    reader.h<app.fragments.MatchEvents.PlayerFour>(
                        app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[3]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerFour.map(
                            reader
                        )
                    }
                return app.fragments.MatchEvents.AsStatCornerKick(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Same shape and read/write rules as PlayerFour, also backed by StatPlayerFragment.
     */
    class PlayerFive(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.c(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0], __typename)
                fragments.marshaller().a(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFive) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player5(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            fun marshaller(): n_2 {
                return n_2 { writer ->
                    writer.i(statPlayerFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return statPlayerFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            companion object {
                private val FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(reader: o_2): Fragments {
                    val statPlayerFragment = reader.c<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFive.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.Companion.MAPPER.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: o_2): app.fragments.MatchEvents.PlayerFive {
                val __typename = reader.f(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0])!!
                // Reads the fragment from the same reader as __typename, as in PlayerFour.map.
                val fragments = app.fragments.MatchEvents.PlayerFive.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFive(__typename, fragments)
            }
        }
    }

}
