/*
 * Maps a GraphQL statTeamMatch object into a score, a penalty score, an optional team and an
 * optional block of shot and possession statistics. Each class's companion map reads the fields in
 * its FIELDS order, and its marshaller writes them back in the same order. Team reads only
 * __typename itself and hands the same reader to Fragments, which parses the StatTeamChildFragment
 * spread from the same JSON object. On writing, Team's marshaller likewise lets the fragment write
 * its fields into the object it has just started.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Score and penaltyScore are required non-null ints, while team and stat are null when the server
 * returns no object for them.
 */
class StatTeamMatchSummaryFragment(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team?,
    val stat: Stat?
) {
    /**
     * Creates a fresh marshaller on each access, and its indices must stay aligned with FIELDS and
     * with map.
     */
    open val marshaller: ResponseFieldMarshaller
        get() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], score)
                writer.writeInt(FIELDS[2], penaltyScore)
                // Null team or stat passes a null marshaller, so that field is written as an
                // explicit null.
                writer.writeObject(FIELDS[3], team?.marshaller)
                writer.writeObject(FIELDS[4], stat?.marshaller)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatTeamMatchSummaryFragment) return false
        if (__typename != other.__typename) return false
        if (score != other.score) return false
        if (penaltyScore != other.penaltyScore) return false
        if (team != other.team) return false
        if (stat != other.stat) return false

        return true
    }

    /**
     * Worked example: if __typename hashed to 1, with score 2, penaltyScore 0 and both objects
     * null, the steps give 33, 1023, 31713 and 983103. Larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + score
        result = 31 * result + penaltyScore
        result = 31 * result + (team?.hashCode() ?: 0)
        result = 31 * result + (stat?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "StatTeamMatchSummaryFragment(__typename=$__typename, score=$score, penaltyScore=$penaltyScore, team=$team, stat=$stat)"

    /**
     * Named companion that serves as the reader-side factory for the whole tree, so nested classes
     * are reached only through their own mappers.
     */
    companion object StatTeamMatchSummaryFragmentMapper {
        // Response fields, in the order they are read and written
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("score", "score", null, false, null),
            ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
            ResponseField.forObject("team", "team", null, true, null),
            ResponseField.forObject("stat", "stat", null, true, null)
        )

        // GraphQL definition of this fragment
        private val QUERY_DOCUMENT: String = """
    |fragment StatTeamMatchSummaryFragment on statTeamMatch {
    |  __typename
    |  score
    |  penaltyScore
    |  team {
    |    __typename
    |    ...StatTeamChildFragment
    |  }
    |  stat {
    |    __typename
    |    shotsOnTarget
    |    shotsOffTarget
    |    ballPossession
    |  }
    |}
    """.trimMargin().trimIndent()

        /**
         * Reads the scalars first and then each nested object through readObject, which returns
         * null when the response has none.
         */
        fun map(reader: ResponseReader): StatTeamMatchSummaryFragment {
            val __typename = reader.readString(FIELDS[0])!!
            // score and penaltyScore are non-nullable in FIELDS, so a null from the reader throws
            // NullPointerException at the !!.
            val score = reader.readInt(FIELDS[1])!!
            val penaltyScore = reader.readInt(FIELDS[2])!!
            val team = reader.readObject<Team>(FIELDS[3]) { reader ->
                Team.map(reader)
            }
            val stat = reader.readObject<Stat>(FIELDS[4]) { reader ->
                Stat.map(reader)
            }
            return StatTeamMatchSummaryFragment(
                __typename = __typename,
                score = score,
                penaltyScore = penaltyScore,
                team = team,
                stat = stat
            )
        }
    }

    /**
     * Wraps a team object whose fields come from a fragment spread, keeping its __typename next to
     * the parsed fragment.
     */
    class Team(
        val __typename: String,
        val fragments: Fragments
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Delegates to the same writer, so the fragment's fields go into this team object
                // rather than a nested one.
                fragments.marshaller.marshal(writer)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Team) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()

            return result
        }

        override fun toString(): String = "Team(__typename=$__typename, fragments=$fragments)"

        companion object TeamMapper {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then passes the same reader, not a child reader, to Fragments.map,
             * because the spread fields sit at the same level in the JSON.
             */
            fun map(reader: ResponseReader): Team {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return Team(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Holds the parsed fragment spreads of Team; here there is exactly one, and it is
         * required.
         */
        class Fragments(
            val statTeamChildFragment: StatTeamChildFragment
        ) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statTeamChildFragment.marshaller())
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statTeamChildFragment != other.statTeamChildFragment) return false

                return true
            }

            override fun hashCode(): Int {
                var result = statTeamChildFragment.hashCode()

                return result
            }

            override fun toString(): String = "Fragments(statTeamChildFragment=$statTeamChildFragment)"

            companion object FragmentsMapper {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment hands the reader to StatTeamChildFragment.map; a null result throws
                 * at the !! below, so a Team never holds a missing fragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamChildFragment = reader.readFragment<StatTeamChildFragment>(FIELDS[0]) { reader2 ->
                        StatTeamChildFragment.map(reader2)
                    }
                    return Fragments(
                        statTeamChildFragment = statTeamChildFragment!!
                    )
                }
            }
        }
    }

    /**
     * Per-team match statistics; each count is nullable, so an absent statistic stays null rather
     * than becoming 0.
     */
    class Stat(
        val __typename: String,
        val shotsOnTarget: Int?,
        val shotsOffTarget: Int?,
        val ballPossession: Int?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeInt(FIELDS[1], shotsOnTarget)
                    writer.writeInt(FIELDS[2], shotsOffTarget)
                    writer.writeInt(FIELDS[3], ballPossession)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false
            if (__typename != other.__typename) return false
            if (shotsOnTarget != other.shotsOnTarget) return false
            if (shotsOffTarget != other.shotsOffTarget) return false
            if (ballPossession != other.ballPossession) return false

            return true
        }

        /**
         * Same hashing scheme as the outer class, with each null count adding 0, so a null
         * statistic and a 0 statistic hash alike yet equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (shotsOnTarget?.hashCode() ?: 0)
            result = 31 * result + (shotsOffTarget?.hashCode() ?: 0)
            result = 31 * result + (ballPossession?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String = "Stat(__typename=$__typename, shotsOnTarget=$shotsOnTarget, shotsOffTarget=$shotsOffTarget," +
                " ballPossession=$ballPossession)"

        companion object StatMapper {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("shotsOnTarget", "shotsOnTarget", null, true, null),
                ResponseField.forInt("shotsOffTarget", "shotsOffTarget", null, true, null),
                ResponseField.forInt("ballPossession", "ballPossession", null, true, null)
            )

            /**
             * Only __typename is forced non-null; the three counts are passed through as read,
             * including null.
             */
            fun map(reader: ResponseReader): Stat {
                val __typename = reader.readString(FIELDS[0])!!
                val shotsOnTarget = reader.readInt(FIELDS[1])
                val shotsOffTarget = reader.readInt(FIELDS[2])
                val ballPossession = reader.readInt(FIELDS[3])
                return Stat(
                    __typename = __typename,
                    shotsOnTarget = shotsOnTarget,
                    shotsOffTarget = shotsOffTarget,
                    ballPossession = ballPossession
                )
            }
        }
    }
}
