/*
 * Reads a score-change record (period, match time, team, and an optional scorer and assisting
 * player) from Apollo response readers, and writes it back through response writers. map reads the
 * six FIELDS in index order and turns the two nested objects into GoalScorer and Assist. Each of
 * these reads its typename and then passes the same reader to its own Fragments.map to get a
 * StatPlayerFragment. marshaller writes in the same order. GoalScorer and Assist follow an
 * identical read and write path, so a change to one side's handling has to be matched in the
 * other.
 */
package app.fragments

import fragments.StatPlayerFragment
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

data class StatScoreChangeFragment(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
) {
    companion object {
        /**
         * Only __typename is required; the other five entries are nullable. map and marshal use
         * fixed indices into this array, so reordering it would shift every read and write.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("period", "period", null, true, null),
            ResponseField.forInt("matchTime", "matchTime", null, true, null),
            ResponseField.forString("team", "team", null, true, null),
            ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
            ResponseField.forObject("assist", "assist", null, true, null)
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
         * Example: a record with period 2, no matchTime and no assist gives
         * StatScoreChangeFragment(typename, 2, null, team, goalScorer, null). At this level, only
         * a null __typename throws, through !!.
         */
        fun map(responseReader: ResponseReader): StatScoreChangeFragment {
            val typename = responseReader.readString(FIELDS[0])!!
            val period = responseReader.readInt(FIELDS[1])
            val matchTime = responseReader.readInt(FIELDS[2])
            val team = responseReader.readString(FIELDS[3])
            // The reader result is nullable, so an absent scorer leaves goalScorer null rather
            // than failing.
            val goalScorer = responseReader.readObject(FIELDS[4]) { reader ->
                GoalScorer.map(reader)
            }
            val assist = responseReader.readObject(FIELDS[5]) { reader ->
                Assist.map(reader)
            }
            return StatScoreChangeFragment(typename, period, matchTime, team, goalScorer, assist)
        }
    }

    /**
     * Null properties are written as null, including through the safe calls on goalScorer and
     * assist, so a value built by map writes back with the same nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], period)
            writer.writeInt(FIELDS[2], matchTime)
            writer.writeString(FIELDS[3], team)
            writer.writeObject(FIELDS[4], goalScorer?.marshaller())
            writer.writeObject(FIELDS[5], assist?.marshaller())
        }
    }

    data class GoalScorer(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The player fragment is read from this same reader because its fields sit inside the
             * goalScorer object, not under a key of their own.
             */
            fun map(responseReader: ResponseReader): GoalScorer {
                val typename = responseReader.readString(FIELDS[0])!!
                val fragments = Fragments.map(responseReader)
                return GoalScorer(typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a missing StatPlayerFragment into an exception, so every GoalScorer
                 * that is built carries player data.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    val statPlayerFragment = responseReader.readFragment(FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // this@Fragments names the enclosing data class; a bare this here would refer
                    // to the anonymous marshaller object.
                    writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
                }
            }
        }
    }

    data class Assist(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same steps as GoalScorer.map: the typename first, then the player fragment from the
             * same object.
             */
            fun map(responseReader: ResponseReader): Assist {
                val typename = responseReader.readString(FIELDS[0])!!
                val fragments = Fragments.map(responseReader)
                return Assist(typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The typename is written before the fragment fields, in the order map reads them.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * As with the scorer, a null fragment result fails through !! instead of producing
                 * an Assist without player data.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    val statPlayerFragment = responseReader.readFragment(FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The player fragment's marshaller writes directly into the assist object's
                    // writer.
                    writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
                }
            }
        }
    }
}
