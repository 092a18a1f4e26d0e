/*
 * Reads one CurrentTournament element of a response list by passing the list item to
 * CurrentTournamentReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.CurrentTournament
import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentTournamentListItemReader : Function1<ResponseReader.ListItemReader, CurrentTournament> {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrentTournament = reader.readObject(CurrentTournamentReader)
}
