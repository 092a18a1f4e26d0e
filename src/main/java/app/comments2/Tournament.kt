/*
 * Holds a tournament entry: its type name, tournament details and an untyped list of matches, with
 * FIELDS describing these three response fields, each marked non-nullable.
 */
package app.comments2

import com.apollographql.apollo.api.*
import app.fragments.MatchEvents.Tournament as TournamentInfo

data class Tournament(
    val __typename: String,
    val tournament: TournamentInfo,
    val matches: List<Any>,
){
    companion object{
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false,null),
            ResponseField.forObject("tournament","tournament", null, false, null),
            ResponseField.forList("matches", "matches", null, false, null)
        )
    }
}
