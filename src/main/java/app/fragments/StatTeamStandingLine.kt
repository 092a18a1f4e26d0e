/*
 * Converts one row of a team standings table between a GraphQL response and a Kotlin value. map
 * reads __typename, eight counters and current_outcome in responseFields order, then reads the
 * nested team object through Team.map. marshaller writes the same fields at the same indices. Team
 * reads its own __typename and passes the reader on to Fragments.map, which parses the spread
 * StatTeamStandingFragment from that same team object. Every field is non-optional, so a null from
 * the reader at any level stops parsing with an exception.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamStandingLine (
    val __typename: String,
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val current_outcome: String,
    val team: Team
){
    /**
     * Writes all eleven fields at indices 0 through 10. It ends with team as a nested object,
     * whose own marshaller writes __typename and the spread fragment inside it.
     */
    fun marshaller(): ResponseFieldMarshaller{
        return ResponseFieldMarshaller{
            it.writeString(responseFields[0], __typename)

            it.writeInt(responseFields[1], rank)

            it.writeInt(responseFields[2], played)

            it.writeInt(responseFields[3], win)

            it.writeInt(responseFields[4], draw)

            it.writeInt(responseFields[5], loss)

            it.writeInt(responseFields[6], goalsFor)

            it.writeInt(responseFields[7], goalsAgainst)

            it.writeInt(responseFields[8], points)

            it.writeString(responseFields[9], current_outcome)

            it.writeObject(responseFields[10], team.marshaller())
        }
    }

    companion object{
        /**
         * These positions are the contract between map and marshaller: index 1 is rank through
         * index 8 points, index 9 is current_outcome and index 10 is team. Swapping two forInt
         * entries would still compile but would put values into the wrong fields.
         */
        @JvmStatic
        val responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("rank", "rank", null, false, null), ResponseField.forInt("played", "played", null, false, null), ResponseField.forInt("win", "win", null, false, null), ResponseField.forInt("draw", "draw", null, false, null), ResponseField.forInt("loss", "loss", null, false, null), ResponseField.forInt("goalsFor", "goalsFor", null, false, null), ResponseField.forInt("goalsAgainst", "goalsAgainst", null, false, null), ResponseField.forInt("points", "points", null, false, null), ResponseField.forString("current_outcome", "current_outcome", null, false, null), ResponseField.forObject("team", "team", null, false, null))

        /**
         * The text targets the type statTeamStandingLine. Its team selection spreads
         * StatTeamStandingFragment, which Team.Fragments carries.
         */
        @JvmStatic
        val fragmentDefinition: String = "fragment StatTeamStandingLine on statTeamStandingLine {\n  __typename\n  rank\n  played\n  win\n  draw\n  loss\n  goalsFor\n  goalsAgainst\n  points\n  current_outcome\n  team {\n    __typename\n    ...StatTeamStandingFragment\n  }\n}"

        /**
         * Each read ends in !!, so a missing or null value in any of the eleven fields throws a
         * NullPointerException rather than producing a partial line. The counters are stored
         * exactly as read, with no cross-checks: a row with win 5, draw 2, loss 1 and played 9 is
         * accepted as is.
         */
        fun map(responseReader: ResponseReader): StatTeamStandingLine {
            val __typename = responseReader.readString(StatTeamStandingLine.responseFields[0])!!
            val rank = responseReader.readInt(StatTeamStandingLine.responseFields[1])!!
            val played = responseReader.readInt(StatTeamStandingLine.responseFields[2])!!
            val win = responseReader.readInt(StatTeamStandingLine.responseFields[3])!!
            val draw = responseReader.readInt(StatTeamStandingLine.responseFields[4])!!
            val loss = responseReader.readInt(StatTeamStandingLine.responseFields[5])!!
            val goalsFor = responseReader.readInt(StatTeamStandingLine.responseFields[6])!!
            val goalsAgainst = responseReader.readInt(StatTeamStandingLine.responseFields[7])!!
            val points = responseReader.readInt(StatTeamStandingLine.responseFields[8])!!
            val current_outcome = responseReader.readString(StatTeamStandingLine.responseFields[9])!!
            // readObject opens the nested team object and hands Team.map a reader limited to that
            // object. A null result throws through the !! below.
            val team = responseReader.readObject<Team>(StatTeamStandingLine.responseFields[10]) {

                Team.map(it)
            }!!

            return StatTeamStandingLine(__typename = __typename, rank = rank, played = played, win = win, draw = draw, loss = loss, goalsFor = goalsFor, goalsAgainst = goalsAgainst, points = points, current_outcome = current_outcome, team = team)
        }
    }


    /**
     * The team of a standings row. It holds its __typename plus the StatTeamStandingFragment
     * fields read from the same object.
     */
    data class Team(
        val __typename: String,
        val fragments: Fragments
    ){
        fun marshaller(): ResponseFieldMarshaller{
            return ResponseFieldMarshaller{
                it.writeString(responseFields[0], __typename)

                // Fragments writes into the same object as __typename, so the team object carries
                // both without an extra level of nesting.
                fragments.marshaller().marshal(it)
            }
        }

        companion object{
            /**
             * Only index 0 is used by Team. The fields of the spread are read through
             * Fragments.responseFields.
             */
            @JvmStatic
            val responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(responseReader: ResponseReader): Team {
                val __typename = responseReader.readString(Team.responseFields[0])!!
                // the fragment spread is read from the same object
                val fragments = Fragments.map(responseReader)

                return Team(__typename = __typename, fragments = fragments)
            }
        }



        data class Fragments(
            val statTeamStandingFragment: StatTeamStandingFragment
        ){
            fun marshaller(): ResponseFieldMarshaller{
                return ResponseFieldMarshaller{
                    // Hands the fragment's own marshaller to writeFragment, so
                    // StatTeamStandingFragment decides which fields go into the team object.
                    it.writeFragment(statTeamStandingFragment.marshaller)
                }
            }

            companion object{
                @JvmStatic
                val responseFields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Reads StatTeamStandingFragment from the team object's reader. A null result
                 * throws through !!, so every Team holds fragment data.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    val statTeamStandingFragment = responseReader.readFragment<StatTeamStandingFragment>(Fragments.responseFields[0]) {
                        StatTeamStandingFragment.map(it)
                    }!!

                    return Fragments(statTeamStandingFragment = statTeamStandingFragment)
                }
            }

        }
    }
}
